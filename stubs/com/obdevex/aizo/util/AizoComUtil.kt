// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.aizo.util

import com.obdevex.aizo.ext.toLongBig
import java.util.Calendar

object AizoComUtil {
    /**
     * Six bytes (year-2000, month, day, hour, minute, second) give the local time in ms; an
     * eight-byte field is a big-endian ms timestamp.
     */
    @JvmStatic
    fun getTimeLong(bytes: ByteArray): Long {
        if (bytes.size != 6) return bytes.toLongBig()
        val v = bytes.map { it.toInt() and 0xFF }
        return Calendar.getInstance().apply {
            set(2000 + v[0], v[1] - 1, v[2], v[3], v[4], v[5])
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
