/*
 * Listener for device access outcomes: a failure code and message, or a result.
 */
package com.drabevan.module.smart_connect.icallback

interface IDeviceAccessListener {
    fun accessFail(code: Int, message: String)

    fun accessResult(result: String?)
}
