/*
 * Picks a request-rewriting strategy from the sign_type header, runs the request through
 * CustomInterceptor with that strategy, strips sign_type from the rewritten request and forwards
 * it. Because every branch removes the header, it serves only as a local routing marker and is not
 * sent on.
 */
package com.drabevan.external.http.interceptor

import com.drabevan.external.http.interceptor.strategy.CustomInterceptor
import com.drabevan.external.http.interceptor.strategy.DefaultInterceptorStrategy
import com.drabevan.external.http.interceptor.strategy.SignIgnoreStrategy
import com.drabevan.external.http.interceptor.strategy.UnifiedAccountInterceptorStrategy

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求拦截器
 * 按 header 中的 sign_type 选择不同的拦截策略（策略模式）
 */
open class RequestInterceptor : Interceptor {

    companion object {
        const val IS_NEED_TOKEN = "isNeedUserIdAndToken"
        const val USER_TYPE_2C = 0
        const val USER_TYPE_2B = 1
        const val SYS_TYPE = 1
        const val ACCOUNT_CATEGORY_NORMAL = 0
        const val ACCOUNT_CATEGORY_FACILITATOR = 1
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A missing or empty header selects AQARA, e.g. a request without sign_type gets the
        // default strategy.
        val signType = request.header(SIGN_TYPE).let {
            if (it.isNullOrEmpty()) {
                AQARA
            } else {
                it
            }
        }
        return when (signType) {
            AQARA -> {
                // CustomInterceptor.init takes the strategy and returns an object whose intercept
                // produces the rewritten request.
                val newRequest = CustomInterceptor.init(DefaultInterceptorStrategy()).intercept(request)
                chain.proceed(newRequest.newBuilder().removeHeader(SIGN_TYPE).build())
            }
            UNIFIED_ACCOUNT -> {
                val newRequest = CustomInterceptor.init(UnifiedAccountInterceptorStrategy()).intercept(request)
                chain.proceed(newRequest.newBuilder().removeHeader(SIGN_TYPE).build())
            }
            // UBOX has the same value as SIGN_IGNORE, so ubox-tagged requests also land here.
            SIGN_IGNORE -> {
                val newRequest = CustomInterceptor.init(SignIgnoreStrategy()).intercept(request)
                chain.proceed(newRequest.newBuilder().removeHeader(SIGN_TYPE).build())
            }
            else -> {
                val newRequest = CustomInterceptor.init(DefaultInterceptorStrategy()).intercept(request)
                chain.proceed(newRequest.newBuilder().removeHeader(SIGN_TYPE).build())
            }
        }
    }

}
