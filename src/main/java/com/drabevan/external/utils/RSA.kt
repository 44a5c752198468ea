/*
 * Encrypts a string with RSA using the public key from a certificate asset. It splits the input
 * into chunks, encrypts each with PKCS#1 padding and Base64-encodes the joined ciphertext. encrypt
 * loads the certificate, and getCert sets the shared keyLength as a side effect, which
 * splitString's chunk size then depends on.
 */
package com.drabevan.external.utils

import android.util.Base64
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.external.utils.log.Logs
import java.io.InputStream
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.interfaces.RSAPublicKey
import javax.crypto.Cipher
import kotlin.jvm.JvmStatic

object RSA {
    /**
     * Set by getCert from the certificate's modulus; it is 0 until a certificate has been read.
     */
    private var keyLength = 0

    private val ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding"
    private val CERT_TYPE = "X.509"
    private val CER_NAME = "evririo.cer"

    @Throws(CertificateException::class)
    private fun getCert(inputStream: InputStream): Certificate {
        val certificateFactory = CertificateFactory.getInstance("X.509")
        val certificate = certificateFactory.generateCertificate(inputStream)
        val rsaPublicKey = certificate.publicKey as RSAPublicKey
        // Example: a 2048-bit modulus gives 2048 / 16 = 128, so encrypt splits its input into 128
        // - 11 = 117 character chunks.
        keyLength = rsaPublicKey.modulus.bitLength() / 16
        return certificate
    }

    /**
     * Cuts data into len-sized pieces with a shorter last piece: "abcdefghij" with len 4 gives
     * "abcd", "efgh", "ij". Empty data gives an empty array, and len must be positive or the
     * division fails.
     */
    private fun splitString(data: String, len: Int): Array<String?> {
        val fullPieces = data.length / len
        val remainder = data.length % len
        var lastPiece = 0
        if (remainder != 0) {
            lastPiece = 1
        }
        val strings = arrayOfNulls<String>(fullPieces + lastPiece)
        for (i in strings.indices) {
            val subString: String
            if (i == strings.size - 1 && remainder != 0) {
                subString = data.substring(i * len, i * len + remainder)
            } else {
                subString = data.substring(i * len, i * len + len)
            }
            strings[i] = subString
        }
        return strings
    }

    @Throws(Exception::class)
    @JvmStatic
    fun encrypt(str: String): String {
        var i = 0
        val bytes = ByteArray(10240 * 2)
        try {
            val cp = Cipher.getInstance(ECB_PKCS1_PADDING)
            val inputStream: InputStream = AppManager.instance.getApplicationContext().resources.assets.open(CER_NAME)

            // getCert runs here, before splitString below reads keyLength, so this order must be
            // kept.
            cp.init(Cipher.ENCRYPT_MODE, getCert(inputStream))
            for (element in splitString(str, keyLength - 11)) {
                for (b in cp.doFinal(element?.toByteArray())) {
                    bytes[i] = b
                    i++
                }
            }
            // Only the first i bytes of the buffer were written, so only those are encoded;
            // Base64.DEFAULT also inserts line breaks into the output.
            val result: String = Base64.encodeToString(bytes, 0, i, Base64.DEFAULT)
            Logs.d("after encrypt $result")
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            Logs.e("RSA.Encrypt", e.message)
            throw(e)
        }

    }
}
