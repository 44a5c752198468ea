/*
 * Extension helpers that slice, join and reformat byte arrays and turn them into numbers, hex,
 * binary text or decoded strings. Each function works only on its arguments and keeps no shared
 * state. Sizes are read as big-endian ("Big") or little-endian ("Small"), and only the "Endian"
 * variants sign-extend.
 */
package com.obdevex.aizo.ext

import com.obdevex.aizo.ble.ext.alog
import com.obdevex.aizo.ble.ext.alogB
import java.util.Locale

/**
 * Cuts consecutive chunks whose sizes come from itemPosi, skipping any size of zero or less; a
 * null receiver gives an empty list. Example: 5 bytes with [3, 0, 2] give a 3-byte chunk and a
 * 2-byte chunk.
 */
fun ByteArray?.split(itemPosi: IntArray): MutableList<ByteArray> {
    val bytes = mutableListOf<ByteArray>()
    var posiStart = 0
    this?.let { itemPosi.forEach f@{ posi ->
        if (posi <= 0) return@f
        val canRead = ByteArray(posi)
        System.arraycopy(this, posiStart, canRead, 0, canRead.size)
        posiStart += posi
        bytes.add(canRead)
    }}
    return bytes
}

fun ByteArray.split(itemMaxLength: Int): MutableList<ByteArray> {
    val bytes = mutableListOf<ByteArray>()
    var posiStart = 0
    try {
        val length = this.size
        // Rounds up so a shorter tail gets its own chunk; example: 10 bytes with max 4 give 3
        // groups of 4, 4 and 2.
        val group = (length / itemMaxLength) + if (length % itemMaxLength > 0) 1 else 0
        for (i in 0 until group) {
            var canReadMaxLength = if (i != group - 1) itemMaxLength else length % itemMaxLength
            // An exact multiple leaves a remainder of 0, so the last chunk takes the full length.
            if (canReadMaxLength == 0) canReadMaxLength = itemMaxLength
            if (canReadMaxLength <= 0) continue
            val canRead = ByteArray(canReadMaxLength)
            System.arraycopy(this, posiStart, canRead, 0, canRead.size)
            posiStart += canReadMaxLength
            bytes.add(canRead)
        }
    }catch (throwable : Throwable){
        throwable.alog()
        bytes.clear()
    }
    return bytes
}

/**
 * Adds each byte as an unsigned value, so [0xFF, 0x01] sums to 256; null or empty input gives 0.
 */
fun ByteArray?.checkSum(): Long {
    var sum = 0L
    if (!this.isNullOrEmpty()) {
        for (element in this) {
            sum += byteArrayOf(element).toIntBig()
        }
    }
    sum.alogB("checkSum:")
    return sum
}

/**
 * Writes two uppercase hex digits per byte, spaced by default: [0x0A, 0xFF] gives "0A FF", or
 * "0AFF" when isAddNone is false.
 */
fun ByteArray.toHex(isAddNone: Boolean = true): String {
    val stringBuffer = StringBuffer()
    for (i in indices) {
        if (i != 0 && isAddNone)
            stringBuffer.append(" ")
        val hex = Integer.toHexString(get(i).toInt() and 0xFF).let{ hex ->
            if (hex.length == 1) "0$hex" else hex
        }.uppercase(Locale.getDefault())
        stringBuffer.append(hex)
    }
    return stringBuffer.toString()
}

/**
 * Builds an unsigned big-endian value without sign extension: [0x01, 0x02] gives 258, while
 * toIntSmall gives 513.
 */
fun ByteArray.toIntBig(): Int {
    var result = 0
    for (i in indices)
        result += (get(i).toInt() and 0xFF) shl (8 * (size - 1 - i))
    return result
}

fun ByteArray.toIntSmall(): Int {
    var result = 0
    for (i in indices)
        result += (get(i).toInt() and 0xFF) shl (8 * i)
    return result
}

fun ByteArray.toLongBig(): Long {
    var result = 0L
    for (i in indices)
        result += (get(i).toLong() and 0xFF) shl (8 * (size - 1 - i))
    return result
}

fun ByteArray.toLongSmall(): Long {
    var result = 0L
    for (i in indices)
        result += (get(i).toLong() and 0xFF) shl (8 * i)
    return result
}

fun ByteArray.toIntBigEndian(): Int {
    require(size in 1..4) { "ByteArray length must be 1-4 bytes" }
    var result = 0
    for (i in indices)
        result = result or ((get(i).toInt() and 0xFF) shl (8 * (size - 1 - i)))
    // sign-extend when the most significant byte is negative
    if (size < 4 && (get(0).toInt() and 0x80) != 0)
        result = result or (-1 shl (size * 8))
    return result
}

fun ByteArray.toIntSmallEndian(): Int {
    require(isNotEmpty() && size in 1..4) { "ByteArray length must be 1-4 bytes" }
    var result = 0
    repeat(size) { i -> result = result or ((get(i).toInt() and 0xFF) shl (8 * i)) }
    // sign-extend when the most significant (last) byte is negative
    if (isNotEmpty() && size < 4 && (last().toInt() and 0x80) != 0)
        result = result or (-1 shl (size * 8))
    return result
}

fun ByteArray.toLongBigEndian(): Long {
    require(size in 1..8) { "ByteArray length must be 1-8 bytes" }
    var result = 0L
    for (i in indices)
        result = result or ((get(i).toLong() and 0xFF) shl (8 * (size - 1 - i)))
    // Same sign extension as the Int version, filling the bits above size * 8 with ones.
    if (size < 8 && (get(0).toInt() and 0x80) != 0)
        result = result or (-1L shl (size * 8))
    return result
}

fun ByteArray.toLongSmallEndian(): Long {
    require(size in 1..8) { "ByteArray length must be 1-8 bytes" }
    var result = 0L
    for (i in indices)
        result = result or ((get(i).toLong() and 0xFF) shl (8 * i))
    if (size < 8 && isNotEmpty() && (last().toInt() and 0x80) != 0)
        result = result or (-1L shl (size * 8))
    return result
}

/**
 * Concatenates the arrays into target in order, skipping empty ones; target must have room for
 * their combined length.
 */
fun Array<ByteArray>.sequCopy(target: ByteArray) {
    var lastLength = 0
    forEach {
        if (it.isEmpty())
            return@forEach
        System.arraycopy(it, 0, target, lastLength, it.size)
        lastLength += it.size
    }
}

fun ByteArray.toBinaryString():String{
    val buffer = StringBuffer()
    forEach {
        buffer.append(it.toBinaryString())
    }
    return buffer.toString()
}

/**
 * Pads the binary text to 8 characters with spaces, then turns them into zeros, so 5 becomes
 * "00000101".
 */
fun Byte.toBinaryString(): String = with(StringBuffer()){
    append(String.format("%8s", Integer.toBinaryString(this@toBinaryString.toInt() and 0xFF)))
    replace(" ".toRegex(),"0")
}

/**
 * Gives null when the receiver is null, when parse throws, or when parse itself returns null.
 */
inline fun <reified T>ByteArray?.tryParse(parse: ByteArray.()->T?):T? {
    return this?.runCatching { parse(this) }?.getOrNull()
}

/**
 * Swaps the bytes in each pair and drops a trailing odd byte: [1, 2, 3] becomes [2, 1].
 */
fun ByteArray.pixelSmall():ByteArray{
    val bytes = ByteArray(size / 2 * 2)
    for (index in 0 until (size / 2)) {
        bytes[index * 2] = this[index * 2 + 1]
        bytes[index * 2 + 1] = this[index * 2]
    }
    return bytes
}

fun ByteArray.unicodeDecodeBig():String {
    val buffer = StringBuffer()
    for (index in 0 until (size / 2)) {
        val value = ByteArray(2)
        System.arraycopy(this, index * 2, value, 0, value.size)
        value.toIntBig().toHexString().also {
            if (it == "0" || it == "00") return@also
            buffer.append("\\u${value.toIntBig().toHexString()}")
        }
    }
    return buffer.toString().unicodeDecode()
}

fun ByteArray.unicodeDecodeSmall():String {
    val buffer = StringBuffer()
    for (index in 0 until (size / 2)) {
        val value = ByteArray(2)
        System.arraycopy(this, index * 2, value, 0, value.size)
        value.toIntSmall().toHexString().also {
            if (it == "0" || it == "00") return@also
            buffer.append("\\u${value.toIntSmall().toHexString()}")
        }
    }
    return buffer.toString().unicodeDecode()
}

/**
 * Keeps the first maxLength bytes or left-pads with zeros, so [0xAB] with maxLength 3 gives [0, 0,
 * 0xAB]. A maxLength of zero or less returns the same array.
 */
fun ByteArray.toBytesLength(maxLength: Int = 0): ByteArray {
    return if (maxLength > 0) {
        if (maxLength <= size)
            ByteArray(maxLength).also { System.arraycopy(this, 0, it, 0, maxLength) }
        else
            ByteArray(maxLength).also { System.arraycopy(this, 0, it, maxLength - size, size) }
    } else
        this
}
