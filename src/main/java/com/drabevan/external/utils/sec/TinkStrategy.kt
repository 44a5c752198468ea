/*
 * Implements SecStrategy with Tink AEAD. Text is UTF-8 encoded, sealed with an AES256-GCM key and
 * returned as Base64, and decryption reverses those steps. The keyset lives in SharedPreferences
 * through AndroidKeysetManager, which loads it, or creates it on first use, each time the aead
 * property is read. init registers Tink's configuration ahead of encrypt and decrypt calls.
 * Encryption failures surface as GeneralSecurityException, while decryption failures come back as
 * null.
 */
package com.drabevan.external.utils.sec

import android.content.Context
import android.text.TextUtils
import com.google.crypto.tink.Aead
import com.google.crypto.tink.CleartextKeysetHandle
import com.google.crypto.tink.JsonKeysetReader
import com.google.crypto.tink.JsonKeysetWriter
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.drabevan.arms.lifecycle.delegate.app
import com.drabevan.external.utils.EncodeUtils
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException

/**
 * 基于 Tink AEAD 的加密解密策略
 */
class TinkStrategy : SecStrategy {

    /**
     * The keyset is stored under TINK_KEYSET_NAME inside the preferences file PREF_FILE_NAME. Both
     * names derive from the package name, so each application id gets its own keyset.
     */
    private val PREF_FILE_NAME = app.packageName + ".pref"
    private val TINK_KEYSET_NAME = app.packageName + ".set"
    private val MASTER_KEY_URI = "android-keystore://" + app.packageName + "_m_key"

    /**
     * The backing field is never read. Every access rebuilds the keyset handle from preferences
     * and derives a fresh Aead primitive from it.
     */
    private var aead: Aead? = null
        get() : Aead? {
            val keysetHandle = getOrGenerateNewKeysetHandle(app)
            return keysetHandle?.getPrimitive(Aead::class.java)
        }

    override fun init(context: Context) {
        // 初始化 Tink
        try {
            // Registers all Tink primitives, including the AEAD that getPrimitive needs. A failure
            // here is only printed and does not stop init.
            TinkConfig.register() // 全部
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun encrypt(plaintext: String, associatedData: String): String {
        // Empty input returns an empty string without touching the key, so empty plaintext never
        // produces a ciphertext.
        if (TextUtils.isEmpty(plaintext)) return ""

        var ciphertext = plaintext
        try {
            val message: ByteString = ByteString.copyFrom(plaintext.toByteArray(StandardCharsets.UTF_8))
            // Empty associated data is passed to Tink as null. Otherwise its UTF-8 bytes are bound
            // to the ciphertext and must be supplied again, unchanged, to decrypt.
            ciphertext = if (TextUtils.isEmpty(associatedData)) {
                EncodeUtils.base64Encode2String(
                    aead?.encrypt(
                        message.toByteArray(),
                        null
                    )
                )
            } else {
                EncodeUtils.base64Encode2String(
                    aead?.encrypt(
                        message.toByteArray(),
                        associatedData.toByteArray(StandardCharsets.UTF_8)
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Non-security exceptions are wrapped, so callers only need to catch
            // GeneralSecurityException, matching the throws declaration on Sec.encrypt.
            throw if (e is GeneralSecurityException) e else GeneralSecurityException(e)
        }
        return ciphertext
    }

    override fun decrypt(ciphertext: String, associatedData: String): String? {
        var plaintext: String? = null
        try {
            // If the Base64 decode returns null, decryption is skipped and plaintext stays null.
            plaintext = EncodeUtils.base64Decode(ciphertext)?.let {
                val decryptData: ByteArray?
                if (TextUtils.isEmpty((associatedData))) {
                    // The same empty-to-null rule as encrypt applies. A ciphertext made with
                    // associated data only decrypts when the identical string is given here.
                    decryptData = aead?.decrypt(it, null)
                } else {
                    decryptData = aead?.decrypt(it, associatedData.toByteArray(StandardCharsets.UTF_8))
                }

                decryptData?.let {
                    String(it, StandardCharsets.UTF_8)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a wrong key, altered ciphertext or mismatched associated data,
            // is printed and reported as null instead of thrown.
            plaintext = null
        }
        return plaintext
    }


    /**
     * 通过 KeySet 数据生成句柄
     * AES256_GCM AES256_GCM_RAW
     * AES256_GCM_HKDF_1MB AES128_GCM_HKDF_4KB
     * AES256_GCM_HKDF_4KB AES128_GCM_HKDF_1MB
     */
    private fun getOrGenerateNewKeysetHandle(context: Context): KeysetHandle? = AndroidKeysetManager
        .Builder()
        .withSharedPref(context, TINK_KEYSET_NAME, PREF_FILE_NAME)
        .withKeyTemplate(KeyTemplates.get("AES256_GCM"))
        .build()
        .keysetHandle


    /**
     * 通过 KeySet 文件来生成句柄
     */
    private fun getKeysetHandle(keyset: File): KeysetHandle {
        val keysetHandle: KeysetHandle
        if (keyset.exists()) {
            keysetHandle = CleartextKeysetHandle.read(
                JsonKeysetReader.withFile(keyset)
            )
        } else {
            keysetHandle = KeysetHandle.generateNew(
                AesGcmKeyManager.aes256GcmTemplate()
            )
            CleartextKeysetHandle.write(keysetHandle, JsonKeysetWriter.withFile(keyset))
        }
        return keysetHandle
    }
}
