/*
 * Receives a push client id; the empty default body makes overriding optional.
 */
package com.drabevan.api.push

interface IPushReport {
    fun pushClientId(clientId: String) {}
}
