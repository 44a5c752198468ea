package com.drabevan.arms.repository.http.handler

import android.content.Context
import com.drabevan.arms.repository.http.listener.GlobalResponseErrorListener

/**
 * Rx 错误处理: holds the [ErrorHandlerFactory] that ErrorHandleSubscriber passes errors to.
 */
class RxErrorHandler(context: Context, listener: GlobalResponseErrorListener) {
    val handlerFactory: ErrorHandlerFactory = ErrorHandlerFactory(context, listener)
}
