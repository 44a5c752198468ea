package com.drabevan.module.smart_connect.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object JdkHmacUtils {
    /** HMAC-SHA256 of [data] under [key]; null when the key is null or empty. */
    @JvmStatic
    fun HmacSHA256(data: ByteArray, key: ByteArray?): ByteArray? {
        if (key == null || key.isEmpty()) return null
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(data)
    }
}
