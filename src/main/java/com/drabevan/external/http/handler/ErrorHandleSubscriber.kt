/*
 * Base SingleObserver that sends every error to the handler factory read once from the given
 * RxErrorHandler at construction; onSubscribe ignores the Disposable.
 */
package com.drabevan.external.http.handler

import com.drabevan.arms.repository.http.handler.ErrorHandlerFactory
import com.drabevan.arms.repository.http.handler.RxErrorHandler

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * [SingleObserver]，出错时交给 [ErrorHandlerFactory] 统一处理
 */
abstract class ErrorHandleSubscriber<T>(rxErrorHandler: RxErrorHandler?) : SingleObserver<T> {
    private val mHandlerFactory: ErrorHandlerFactory?

    override fun onError(t: Throwable) {
        // With a null RxErrorHandler or factory, the error is dropped without any handling.
        mHandlerFactory?.handleError(t)
    }

    override fun onSubscribe(d: Disposable) {}

    init {
        mHandlerFactory = rxErrorHandler?.handlerFactory
    }
}
