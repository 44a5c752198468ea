/*
 * Callback that reports an error as a numeric code with a message.
 */
package com.drabevan.external.callback

/**
 * Lumi内部回调
 */
interface ILumiErrorCallback {
    fun onError(errCode: Int, errMsg: String)
}
