package com.drabevan.external.http

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the extra headers in insertion-safe concurrent storage; DefaultInterceptorStrategy adds
 * them to each request.
 */
class HttpExtraConfigManager : IHttpExtraConfigManager {
    override val httpExtraHeaders: MutableMap<String, String> = ConcurrentHashMap()

    override fun addHttpExtraHeader(key: String, value: String) {
        httpExtraHeaders[key] = value
    }

    override fun removeHttpExtraHeader(key: String) {
        httpExtraHeaders.remove(key)
    }
}
