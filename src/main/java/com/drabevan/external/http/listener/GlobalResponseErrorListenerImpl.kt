/*
 * Global response-error hook that passes only ApiException instances on to a private conversion
 * step; the class is open so subclasses can override the handling.
 */
package com.drabevan.external.http.listener

import android.content.Context
import com.drabevan.arms.repository.http.listener.GlobalResponseErrorListener
import com.drabevan.external.http.exception.ApiException

open class GlobalResponseErrorListenerImpl: GlobalResponseErrorListener {
    override fun handleResponseError(context: Context, t: Throwable) {
        // Any other Throwable falls through here with no handling.
        if (t is ApiException) {
            //转换
            convertStatusCode(t)
        }
    }

    /**
     * 统一全局异常处理
     */
    private fun convertStatusCode(apiException: ApiException) {
    }


}
