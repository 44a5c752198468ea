// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.aizo.sdk.callback

interface AizoDeviceConnectCallback {
    fun connect()
    fun disconnect()
    fun connectError(throwable: Throwable, code: Int)
}
