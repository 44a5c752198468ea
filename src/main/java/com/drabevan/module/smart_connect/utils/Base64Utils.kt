package com.drabevan.module.smart_connect.utils

import android.util.Base64

/**
 * Base64 text encoding of UTF-8 strings (for values kept in preferences).
 */
object Base64Utils {
    @JvmStatic
    fun encrypt(text: String?): String? =
        text?.let { Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP) }

    /** null when [text] is null or not Base64. */
    @JvmStatic
    fun decrypt(text: String?): String? = text?.let {
        runCatching { String(Base64.decode(it, Base64.NO_WRAP), Charsets.UTF_8) }.getOrNull()
    }
}
