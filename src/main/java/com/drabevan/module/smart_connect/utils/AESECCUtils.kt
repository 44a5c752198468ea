package com.drabevan.module.smart_connect.utils

import org.bouncycastle.crypto.agreement.ECDHBasicAgreement
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.engines.AESEngine
import org.bouncycastle.crypto.generators.HKDFBytesGenerator
import org.bouncycastle.crypto.modes.CCMBlockCipher
import org.bouncycastle.crypto.params.AEADParameters
import org.bouncycastle.crypto.params.ECDomainParameters
import org.bouncycastle.crypto.params.ECPrivateKeyParameters
import org.bouncycastle.crypto.params.ECPublicKeyParameters
import org.bouncycastle.crypto.params.HKDFParameters
import org.bouncycastle.crypto.params.KeyParameter
import org.bouncycastle.jce.ECNamedCurveTable
import org.bouncycastle.jce.provider.BouncyCastleProvider
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.ECGenParameterSpec
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * The BLE join's crypto: P-256 key pairs and ECDH, HKDF-SHA256 key derivation and AES-CCM with a
 * 4-byte MIC.
 */
object AESECCUtils {
    private const val CURVE = "secp256r1"
    private const val MIC_BITS = 32
    private const val HKDF_LENGTH = 64
    private val provider = BouncyCastleProvider()
    private val spec = ECNamedCurveTable.getParameterSpec(CURVE)
    private val domain = ECDomainParameters(spec.curve, spec.g, spec.n, spec.h)

    /** A new P-256 key pair (Bouncy Castle keys); null when the platform cannot make one. */
    @JvmStatic
    fun getECCKeyPair(): KeyPair? = runCatching {
        KeyPairGenerator.getInstance("EC", provider).apply { initialize(ECGenParameterSpec(CURVE)) }.generateKeyPair()
    }.getOrNull()

    /**
     * The 32-byte ECDH secret of the remote public key (an encoded point, or raw X||Y of 64 bytes)
     * and the local private scalar.
     */
    @JvmStatic
    fun generateSharedKey(remotePublicKey: ByteArray, localPrivateKey: ByteArray): ByteArray? = runCatching {
        val encoded = if (remotePublicKey.size == 64) byteArrayOf(0x04) + remotePublicKey else remotePublicKey
        val pub = ECPublicKeyParameters(spec.curve.decodePoint(encoded), domain)
        val priv = ECPrivateKeyParameters(BigInteger(1, localPrivateKey), domain)
        val agreement = ECDHBasicAgreement().apply { init(priv) }
        val secret = agreement.calculateAgreement(pub).toByteArray()
        // fixed 32 bytes: strip a sign byte or left-pad
        when {
            secret.size > 32 -> secret.copyOfRange(secret.size - 32, secret.size)
            secret.size < 32 -> ByteArray(32 - secret.size) + secret
            else -> secret
        }
    }.getOrNull()

    /** 64 bytes of HKDF-SHA256 key material from [ikm], [salt] and [info]; null without ikm. */
    @JvmStatic
    fun getSecretKey(ikm: ByteArray?, salt: ByteArray?, info: ByteArray?): SecretKey? {
        if (ikm == null || ikm.isEmpty()) return null
        val out = ByteArray(HKDF_LENGTH)
        HKDFBytesGenerator(SHA256Digest()).apply { init(HKDFParameters(ikm, salt, info)) }.generateBytes(out, 0, out.size)
        return SecretKeySpec(out, "HKDF")
    }

    /** AES-CCM ciphertext followed by the 4-byte MIC. */
    @JvmStatic
    fun encryptAESCCM(key: ByteArray, aad: ByteArray?, nonce: ByteArray, data: ByteArray): ByteArray? =
        ccm(true, key, aad, nonce, data)

    /**
     * Checks the MIC of AES-CCM [data] (ciphertext + MIC) and returns the plaintext followed by
     * that 4-byte MIC, as long as the input (callers drop the last 4 bytes); throws when the MIC
     * does not match.
     */
    @JvmStatic
    fun decryptAESCCM(key: ByteArray, aad: ByteArray?, nonce: ByteArray, data: ByteArray): ByteArray =
        ccm(false, key, aad, nonce, data) + data.copyOfRange(data.size - MIC_BITS / 8, data.size)

    private fun ccm(encrypt: Boolean, key: ByteArray, aad: ByteArray?, nonce: ByteArray, data: ByteArray): ByteArray {
        val cipher = CCMBlockCipher.newInstance(AESEngine.newInstance())
        cipher.init(encrypt, AEADParameters(KeyParameter(key), MIC_BITS, nonce, aad))
        val out = ByteArray(cipher.getOutputSize(data.size))
        val len = cipher.processBytes(data, 0, data.size, out, 0)
        val total = len + cipher.doFinal(out, len)
        return out.copyOf(total)
    }
}
