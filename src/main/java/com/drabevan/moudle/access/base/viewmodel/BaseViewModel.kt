/*
 * Collects RxJava subscriptions in one CompositeDisposable and clears them when the view model is
 * cleared. It also exposes the module-wide app as a Context.
 */
package com.drabevan.moudle.access.base.viewmodel

import android.content.Context
import com.drabevan.arms.base.viewmodel.AutoDisposeViewModel
import com.drabevan.moudle.access.app
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : AutoDisposeViewModel() {
    val disposes: CompositeDisposable = CompositeDisposable()

    protected fun getApplicationContext(): Context {
        return app
    }

    /**
     * A member extension, so it can only be called where this view model is the receiver. The
     * disposable is then disposed in onCleared.
     */
    fun Disposable.autoDispose() {
        disposes.add(this)
    }

    @JvmName("autoDisposeOf")
    fun autoDispose(disposable: Disposable) = disposable.autoDispose()

    override fun onCleared() {
        super.onCleared()
        disposes.clear()
    }
}
