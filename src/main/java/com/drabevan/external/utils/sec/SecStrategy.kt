package com.drabevan.external.utils.sec

import android.content.Context
import java.security.GeneralSecurityException

/**
 * 加密解密策略接口
 */
interface SecStrategy {
    /**
     * 初始化，可选
     */
    fun init(context: Context)

    /**
     * 加密
     */
    @Throws(GeneralSecurityException::class, IllegalArgumentException::class)
    fun encrypt(plaintext: String, associatedData: String): String

    /**
     * 解密
     */
    @Throws(GeneralSecurityException::class, IllegalArgumentException::class)
    fun decrypt(ciphertext: String, associatedData: String): String?
}
