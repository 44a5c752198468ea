/*
 * Forwards each throwable, together with the context given at construction, to the global response
 * error listener, and adds no handling of its own.
 */
package com.drabevan.arms.repository.http.handler

import android.content.Context
import com.drabevan.arms.repository.http.listener.GlobalResponseErrorListener

/**
 * Hands every error to the app's [GlobalResponseErrorListener].
 */
class ErrorHandlerFactory(
    private val mContext: Context,
    private val mResponseErrorListener: GlobalResponseErrorListener
) {
    fun handleError(throwable: Throwable) {
        mResponseErrorListener.handleResponseError(mContext, throwable)
    }
}
