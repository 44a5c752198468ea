// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.be

/** Request/answer exchange with the ring over BLE. No ring is linked here, so no answer comes. */
object BtHelper {
    const val BT_RESPONSE_WAIT_TIME: Long = 5000L

    @JvmStatic
    @JvmOverloads
    fun requestHex(cmd: ByteArray, ackCmd: ByteArray, waitTime: Long = BT_RESPONSE_WAIT_TIME, tag: String = ""): ByteArray? = null
}
