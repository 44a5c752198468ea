package com.drabevan.module.smart_connect.utils

object BitUtils {
    /** Bit [index] (0 = lowest) of [b], as 0 or 1. */
    @JvmStatic
    fun getBitValue2(b: Byte, index: Int): Int = (b.toInt() shr index) and 1

    /** [b] with bit [index] (0 = lowest) set to [value] (0 or 1). */
    @JvmStatic
    fun setBitValue(b: Byte, index: Int, value: Byte): Byte {
        val mask = 1 shl index
        return (if (value.toInt() == 0) b.toInt() and mask.inv() else b.toInt() or mask).toByte()
    }

    /** The bits of [bytes], 8 per byte, highest bit first, bytes in order. */
    @JvmStatic
    fun bit2String(bytes: ByteArray): String = buildString {
        for (b in bytes) {
            for (i in 7 downTo 0) append((b.toInt() shr i) and 1)
        }
    }
}
