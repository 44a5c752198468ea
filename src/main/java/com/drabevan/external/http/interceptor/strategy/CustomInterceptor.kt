/*
 * Holds one process-wide IInterceptorStrategy set by init and routes each request through it.
 * Until init runs, intercept returns requests unchanged, and a later init call replaces the
 * strategy.
 */
package com.drabevan.external.http.interceptor.strategy

import kotlin.properties.Delegates
import okhttp3.Request

/**
 * 自定义拦截器
 *
 */
object CustomInterceptor {

    /**
     * Reading this before init throws, which the isInit check prevents.
     */
    private var interceptorStrategy : IInterceptorStrategy by Delegates.notNull()
    private var isInit = false

    /**
     * 初始化拦截策略
     * @param strategy IInterceptorStrategy
     */
    fun init(strategy: IInterceptorStrategy): IInterceptorStrategy {
        this.interceptorStrategy = strategy
        this.isInit = true
        return interceptorStrategy
    }

    /**
     * 拦截
     * @param request Request
     * @return Request
     */
    fun intercept(request: Request) : Request {
        return if (isInit) {
            interceptorStrategy.intercept(request)
        }
        else {
            request
        }
    }
}
