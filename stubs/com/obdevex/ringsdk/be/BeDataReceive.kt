// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.be

object BeDataReceive {
    /** True when every byte is 0 or 0xFF (the ring's "no data"), or the array is empty. */
    @JvmStatic
    fun isAllNull2(bytes: ByteArray?): Boolean = bytes == null || bytes.all { it == 0.toByte() || it == 0xFF.toByte() }
}
