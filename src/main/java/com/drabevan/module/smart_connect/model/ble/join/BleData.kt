/*
 * Holds the key material for one BLE session and derives keys from it through AESECCUtils. A local
 * ECC key pair and the device's remoteKey give the shared key. passCode XOR OOB gives authValue,
 * which salts saveRegisterData when it derives LTMK, beaconKey and nonceRegister. saveLoginData
 * combines the shared key XOR LTMK to derive sessionKey, iv and nonceLogin, which encrypt and
 * decrypt then use for AES-CCM. So remoteKey, passCode and OOB must be set before registration,
 * and LTMK and the login keys before encrypting.
 */
package com.drabevan.module.smart_connect.model.ble.join

import com.drabevan.module.smart_connect.utils.AESECCUtils
import java.security.KeyPair
import java.security.SecureRandom
import org.bouncycastle.jce.interfaces.ECPrivateKey
import org.bouncycastle.jce.interfaces.ECPublicKey

internal object BleData {
    /**
     *  本地 ECC 密钥对
     */
    var keyPair: KeyPair? = AESECCUtils.getECCKeyPair()

    /**
     * 通过本地私密钥生成的公钥
     */
    val localPublicKey  = (keyPair?.public as ECPublicKey).q.getEncoded(true)
    /**
     * Same public point as localPublicKey, which uses the compressed encoding; this one uses the
     * uncompressed encoding. Both are computed once, when the object is first used.
     */
    val localPublicKeyNoCompressed  = (keyPair?.public as ECPublicKey).q.getEncoded(false) ?: ByteArray(0)
    /**
     * 通过{@link AESECCUtils.getECCKeyPair()} 生成的私密钥
     */
    val localPrivateKey = (keyPair?.private as ECPrivateKey).d.toByteArray()
    /**
     *  远程公钥，与本地私钥生成共享密钥
     */
    var remoteKey:ByteArray? = ByteArray(0)

    /**
     *  设备生成16随机byte
     */
    var aiotRandom = ByteArray(16)

    /**
     *  app生成16随机byte
     */
    fun getAppRandom(): ByteArray {
        val byteArray = ByteArray(16)
        SecureRandom().nextBytes(byteArray)
        return byteArray
    }
    /**
     * 共享密钥
     */
    fun getSharedKey(): ByteArray? {
        // A null or empty remoteKey yields null, and the derivations below then receive a null
        // input key.
        if (remoteKey?.isNotEmpty() == true) {
            remoteKey?.let {
                return AESECCUtils.generateSharedKey(it, localPrivateKey)
            }
        }
        return null
    }
    /**
     * 根据pin码生成的 authValue
     */
    val authValue: ByteArray get() {
        // passCode bytes fill the front of a zeroed 16-byte buffer, and copyInto throws if they
        // exceed 16. The result is empty unless OOB is also 16 bytes.
        val authValue = ByteArray(16)
        passCode.toByteArray().copyInto(authValue)
        return authValue xor OOB
    }
    /**
     * 加密 key
     */
    var sessionKey = ByteArray(0)

    /**
     * 加密 iv
     */
    var iv = ByteArray(4)

    /**
     * 注册 nonce
     */
    var nonceRegister = ByteArray(0)

    /**
     * 登录 nonce
     */
    var nonceLogin = ByteArray(0)




    /**
     * OOB 数据
     */
    var OOB = ByteArray(16)


    var passCodeMaxCount = 16

    /**
     * pin
     */
    var passCode = ""

    // IO 能力，默认 0x03
    var ioCapacity:Byte = 0x03

    /**
     * 长时主秘钥
     */
    var LTMK = ByteArray(0)

    /**
     *      注册时生成的 beacon key
     */
    var beaconKey = ByteArray(0)

    fun saveRegisterData() {
        val info = ByteArray(32)
        "aiot-register-info".toByteArray().copyInto(info)
        val salt = ByteArray(32)
        authValue.copyInto(salt)
        // Splits the derived key's encoding into LTMK (0–32), beaconKey (32–48) and a 13-byte
        // nonceRegister (48–61). If getSecretKey returns null, all three keep their previous
        // values.
        AESECCUtils.getSecretKey(getSharedKey(), salt, info)?.let {
            LTMK = it.encoded.copyOfRange(0, 32)
            beaconKey = it.encoded.copyOfRange(32 , 48)
            nonceRegister = it.encoded.copyOfRange(48, 61)
        }
    }

    fun saveLoginData() {
        val sharedK = getSharedKey()
        // ikm is empty unless the shared key exists and has the same length as LTMK.
        val ikm = sharedK xor LTMK
        val info = ByteArray(32)
        "aiot-login-info".toByteArray().copyInto(info)
        val salt = ByteArray(32)
        "aiot-login-salt".toByteArray().copyInto(salt)
        AESECCUtils.getSecretKey(ikm, salt, info)?.let {
            // Splits the derived bytes into a 16-byte sessionKey, a 4-byte iv and a 13-byte
            // nonceLogin (offsets 20–33).
            sessionKey = it.encoded.copyOfRange(0, 16)
            iv = it.encoded.copyOfRange(16, 20)
            nonceLogin =  it.encoded.copyOfRange(20, 33)
        }
    }

    fun encrypt(unEncrypt:ByteArray):ByteArray {
        // Any exception or null result becomes an empty array, so an empty result is how failure
        // shows.
        return kotlin.runCatching {
            AESECCUtils.encryptAESCCM(sessionKey, null, nonceLogin, unEncrypt) ?: ByteArray(0)
        }.getOrElse { ByteArray(0) }
    }

    fun decrypt(encrypt:ByteArray):ByteArray {
        return kotlin.runCatching {
            val unEncrypt = AESECCUtils.decryptAESCCM(sessionKey, null, nonceLogin, encrypt)
            // Drops the last four bytes of the decrypted output. Output shorter than four bytes
            // makes copyOf throw, and that is caught and returns an empty array.
            unEncrypt.copyOf(unEncrypt.size - 4)
        }.getOrElse { ByteArray(0) }
    }

}
