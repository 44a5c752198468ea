package com.drabevan.external.http

/**
 * Extra HTTP headers the host app adds to every SDK request.
 */
interface IHttpExtraConfigManager {
    val httpExtraHeaders: MutableMap<String, String>

    fun addHttpExtraHeader(key: String, value: String)

    fun removeHttpExtraHeader(key: String)
}
