package com.drabevan.arms.repository.utils

/**
 * URL 编码判断工具
 */
object UrlEncoderUtils {

    /**
     * True when [str] holds at least one "%XX" escape (X a hex digit).
     */
    @JvmStatic
    fun hasUrlEncoded(str: String): Boolean {
        var i = 0
        while (i < str.length) {
            if (str[i] == '%' && i + 2 < str.length &&
                isValidHexChar(str[i + 1]) && isValidHexChar(str[i + 2])
            ) {
                return true
            }
            i++
        }
        return false
    }

    private fun isValidHexChar(c: Char): Boolean = c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'
}
