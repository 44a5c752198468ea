/*
 * Strategy that passes requests through untouched, adding no headers or Sign.
 */
package com.drabevan.external.http.interceptor.strategy

import okhttp3.Request

/**
 * 忽略签名的拦截策略, 原样返回请求
 *
 */
class SignIgnoreStrategy: IInterceptorStrategy {

    override fun intercept(request: Request):Request {
        return request
    }
}
