package com.drabevan.external.utils

import java.security.MessageDigest

object EncryptUtils {
    /**
     * Upper-case hex MD5 of the UTF-8 bytes of [data]; "" for null or empty input.
     */
    @JvmStatic
    fun encryptMD5ToString(data: String?): String {
        if (data.isNullOrEmpty()) return ""
        return MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02X".format(it) }
    }
}
