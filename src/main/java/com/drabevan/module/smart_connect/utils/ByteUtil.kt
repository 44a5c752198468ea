package com.drabevan.module.smart_connect.utils

/**
 * Integers to and from bytes; "Little" = lowest byte first, "Big" = highest byte first.
 */
object ByteUtil {
    /** Unsigned 16-bit value of the first two bytes (one byte is read as its own value). */
    @JvmStatic
    fun bytesToIntLittle2(bytes: ByteArray): Int {
        var value = 0
        for (i in 0 until minOf(2, bytes.size)) value = value or ((bytes[i].toInt() and 0xFF) shl (8 * i))
        return value
    }

    /** The low 16 bits of [value] as two bytes. */
    @JvmStatic
    fun intToBytesLittle2(value: Int): ByteArray =
        byteArrayOf((value and 0xFF).toByte(), (value shr 8 and 0xFF).toByte())

    /** Four bytes from [offset] (fewer when the array ends) as a big-endian int. */
    @JvmStatic
    fun bytesToIntBig(bytes: ByteArray, offset: Int): Int {
        var value = 0
        for (i in offset until minOf(offset + 4, bytes.size)) value = (value shl 8) or (bytes[i].toInt() and 0xFF)
        return value
    }

    @JvmStatic
    fun intToBytesBig(value: Int): ByteArray = byteArrayOf(
        (value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte()
    )

    /** Up to eight bytes from [offset] as a little-endian long. */
    @JvmStatic
    fun bytesToLongLittle(bytes: ByteArray, offset: Int): Long {
        var value = 0L
        for (i in offset until minOf(offset + 8, bytes.size)) {
            value = value or ((bytes[i].toLong() and 0xFF) shl (8 * (i - offset)))
        }
        return value
    }

    @JvmStatic
    fun longToBytesLittle(value: Long): ByteArray = ByteArray(8) { (value shr (8 * it)).toByte() }
}
