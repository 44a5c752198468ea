package com.drabevan.external.http.interceptor.strategy

import okhttp3.Request

/**
 * OKHttp添加拦截策略
 */
interface IInterceptorStrategy {

    /**
     * 拦截
     */
    fun intercept(request: Request):Request
}
