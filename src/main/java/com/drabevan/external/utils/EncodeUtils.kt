package com.drabevan.external.utils

import android.util.Base64

object EncodeUtils {
    /** Base64 (no wrap) text of [input]; "" for null or empty input. */
    @JvmStatic
    fun base64Encode2String(input: ByteArray?): String {
        if (input == null || input.isEmpty()) return ""
        return Base64.encodeToString(input, Base64.NO_WRAP)
    }

    /** Bytes of the Base64 text [input]; null for null or malformed input. */
    @JvmStatic
    fun base64Decode(input: String?): ByteArray? {
        if (input == null) return null
        return try {
            Base64.decode(input, Base64.NO_WRAP)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
