package com.drabevan.external.http.interceptor.strategy

/**
 * The "Operate-Platform" header values of the unified-account API.
 */
enum class OperatePlatform(val value: Int) {
    BIG_PROJECT(1)
}
