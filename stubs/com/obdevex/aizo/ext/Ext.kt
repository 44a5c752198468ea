// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.aizo.ext

/** Either a value or nothing, for if/else chains written as expressions. */
sealed class BooleanExt<out T>
class Success<T>(val data: T) : BooleanExt<T>()
object OtherWise : BooleanExt<Nothing>()

/** Chunks of the given lengths taken in order, as split(IntArray). */
fun ByteArray.split(first: Int, vararg rest: Int): MutableList<ByteArray> = split(intArrayOf(first, *rest))

fun List<String>.getListStringByIndex(index: Int, defalt: String): String = getOrNull(index) ?: defalt

fun Byte.toBoolean(): Boolean = toInt() != 0

fun String?.toIntDefault(defalt: Int): Int = this?.trim()?.toIntOrNull() ?: defalt

/** "AABBCCDDEEFF" or "aa:bb:..." gives "AA:BB:CC:DD:EE:FF"; anything else is returned upper-cased. */
fun String.toMac(): String {
    val hex = replace(":", "").replace("-", "").uppercase()
    if (hex.length != 12) return uppercase()
    return hex.chunked(2).joinToString(":")
}

/** Big-endian bytes of the low [length] bytes of this value. */
fun Int.toByteBig(length: Int): ByteArray = ByteArray(length) { i -> (this shr (8 * (length - 1 - i))).toByte() }

@OptIn(kotlin.contracts.ExperimentalContracts::class)
fun ByteArray?.isNullOrEmpty(): Boolean {
    kotlin.contracts.contract { returns(false) implies (this@isNullOrEmpty != null) }
    return this == null || this.isEmpty()
}

/** Lower-case hex without padding, as Integer.toHexString. */
fun Int.toHexString(): String = Integer.toHexString(this)

/** Turns "\u4f60\u597d" escapes into their characters; other text is kept. */
fun String.unicodeDecode(): String {
    val out = StringBuilder()
    var i = 0
    while (i < length) {
        if (startsWith("\\u", i) && i + 2 < length) {
            var end = i + 2
            while (end < length && end < i + 6 && this[end].isLetterOrDigit() && this[end].lowercaseChar() in "0123456789abcdef") end++
            if (end > i + 2) {
                out.append(substring(i + 2, end).toInt(16).toChar())
                i = end
                continue
            }
        }
        out.append(this[i])
        i++
    }
    return out.toString()
}
