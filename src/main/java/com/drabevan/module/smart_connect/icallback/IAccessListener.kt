package com.drabevan.module.smart_connect.icallback

/**
 * Progress of a device join: connected to the device, the join's result, or its failure.
 */
interface IAccessListener {
    fun connectSuccess() {}

    fun accessResult(result: String)

    fun accessFail(code: Int, message: String)
}
