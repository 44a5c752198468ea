/*
 * Holds one SecStrategy in a process-wide object and forwards encrypt and decrypt to it, so
 * callers get static calls while the algorithm is chosen once in init.
 */
package com.drabevan.external.utils.sec

import android.content.Context
import java.security.GeneralSecurityException
import kotlin.jvm.JvmStatic

/**
 * <p>
 * 快速上手：
 * 1. Sec.encrypt("admin")
 * 2. Sec.decrypt("xcvnjedbfjsbdfkbdkfjk")
 * <p>
 */
object Sec {

    /**
     * Calling encrypt or decrypt before init throws UninitializedPropertyAccessException, because
     * this lateinit field is unset until then.
     */
    private lateinit var secStrategy: SecStrategy

    @JvmStatic
    fun init(context: Context, secStrategy: SecStrategy) {
        this.secStrategy = secStrategy
        this.secStrategy.init(context)
    }

    /**
     * 加密
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun encrypt(plaintext: String, associatedData: String = ""): String {
        return secStrategy.encrypt(plaintext, associatedData)
    }

    /**
     * 解密
     */
    @JvmStatic
    fun decrypt(ciphertext: String, associatedData: String = ""): String? {
        // Empty associatedData is the default here, and the strategy decides how it is treated.
        return secStrategy.decrypt(ciphertext, associatedData)
    }

}
