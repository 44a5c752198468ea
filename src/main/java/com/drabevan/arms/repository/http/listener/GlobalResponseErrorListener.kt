/*
 * Defines the callback run after a network request fails; EMPTY is a listener that ignores both
 * the context and the throwable and does nothing.
 */
package com.drabevan.arms.repository.http.listener

import android.content.Context

/**
 * 全局网络响应错误监听
 */

interface GlobalResponseErrorListener {

    companion object {
        /**
         * 不做任何处理
         */
        val EMPTY: GlobalResponseErrorListener = object :GlobalResponseErrorListener {
            override fun handleResponseError(context: Context, t: Throwable) {}
        }
    }

    /**
     * 请求发生错误后会执行的操作
     *
     * @param context 上下文
     * @param t       异常
     */
    fun handleResponseError(context: Context, t: Throwable)
}
