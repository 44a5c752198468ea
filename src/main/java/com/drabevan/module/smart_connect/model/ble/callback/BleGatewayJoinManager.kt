/*
 * Runs the BLE register and login handshake with a gateway, computing HMAC confirmations locally
 * from BleData keys. handleData matches each device reply by its command bytes and writes the next
 * step: REGISTER_REQ, SYNC_ECC_KEY, REG_VERIFY_REQ, REGISTER_RESULT, START_LOGIN, VERIFY_LOGIN.
 * startBleAccess picks register or login from the scan record's flag, and uses register when there
 * is no record. Progress and errors are published through deviceJoinState. sendData keeps one
 * pending command and emitter, and the reply with that command resolves its Single.
 */
package com.drabevan.module.smart_connect.model.ble.callback

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.drabevan.external.utils.log.Logs
import com.drabevan.module.smart_connect.exception.BleOptionException
import com.drabevan.module.smart_connect.model.ble.AqaraBleManager
import com.drabevan.module.smart_connect.model.ble.join.BleCommand
import com.drabevan.module.smart_connect.model.ble.join.BleData
import com.drabevan.module.smart_connect.model.ble.join.DeviceJoinState
import com.drabevan.module.smart_connect.model.ble.join.LumiFrameData
import com.drabevan.module.smart_connect.model.ble.join.StateData
import com.drabevan.module.smart_connect.utils.ByteUtil
import com.drabevan.module.smart_connect.utils.JdkHmacUtils

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.zip.CRC32

import no.nordicsemi.android.ble.data.Data

import org.bouncycastle.util.encoders.Hex

class BleGatewayJoinManager(
    val mBleManager: AqaraBleManager
) : BleDataCallBackImpl() {

    val deviceJoinState = MutableLiveData<DeviceJoinState>()
    /**
     * Copied from the broadcast frame in startBleAccess.
     */
    var modelId = ""
    /**
     * cmdBytes and emitter form the single pending sendData request, and a newer call replaces
     * both.
     */
    private var cmdBytes = ByteArray(0)
    private var emitter: SingleEmitter<ByteArray>? = null
    /**
     * Taken from the scan record, and preferred over device.address when building OOB.
     */
    private var macAddress: String? = null
    /**
     * Set in REG_VERIFY_REQ and cleared by register(). REGISTER_RESULT continues to login only
     * when it is true.
     */
    private var gatewayConfirmed = false

    override fun handleData(cmd: ByteArray, value: ByteArray, device: BluetoothDevice) {
        // A matching reply completes the Single, then still goes through the dispatch below.
        if (cmdBytes.contentEquals(cmd)) {
            emitter?.onSuccess(value)
        }

        // Commands are compared as hex strings, because ByteArray equality is by identity.
        val hexString = Hex.toHexString(cmd)
        when (hexString) {
            Hex.toHexString(BleCommand.REGISTER_REQ.bytes) -> {
                val registerState = value[0].toInt()
                // 配对码最大位数
                BleData.passCodeMaxCount = minOf(BleData.passCodeMaxCount, value[2].toInt())
                val mac = macAddress ?: device.address
                // Example: "AA:BB:CC:DD:EE:FF" decodes to six bytes, and they are copied reversed
                // (FF…AA) into the start of OOB.
                val macByteArray = Hex.decode(mac.replace(":", ""))
                macByteArray.reversedArray().copyInto(BleData.OOB)
                BleData.passCode = ""
                // Mode 0 sends the key without a passcode. Mode 1 first builds passCode with one
                // digit per count. Any other mode writes nothing, so the handshake stops.
                when (value[1].toInt()) {
                    0 -> {
                        write(BleCommand.SYNC_ECC_KEY.bytes, BleData.localPublicKeyNoCompressed)
                    }
                    1 -> {
                        val random = SecureRandom()
                        repeat(BleData.passCodeMaxCount) {
                            BleData.passCode += random.nextInt(9)
                        }
                        write(BleCommand.SYNC_ECC_KEY.bytes, BleData.localPublicKeyNoCompressed)
                    }
                }
            }

            // The reply is stored as remoteKey before getSharedKey is called.
            Hex.toHexString(BleCommand.SYNC_ECC_KEY.bytes) -> {
                BleData.remoteKey = value
                val appRandom = BleData.getAppRandom()
                val authValue = BleData.authValue
                val sharedKey = BleData.getSharedKey()
                val gwRandom = BleData.aiotRandom
                // HMAC-SHA256 over appRandom+authValue, keyed by the shared key. A null result
                // becomes empty, so the write then carries only the two randoms.
                val appConfirm = JdkHmacUtils.HmacSHA256(appRandom + authValue, sharedKey) ?: ByteArray(0)
                Logs.d("appConfirm：${Hex.toHexString(appConfirm)}\nappRandom：${Hex.toHexString(appRandom)}\naiotRandom: ${Hex.toHexString(gwRandom)}\nauthValue:${Hex.toHexString(authValue)}\n")
                write(BleCommand.REG_VERIFY_REQ.bytes, (appConfirm + appRandom + gwRandom))
            }

            Hex.toHexString(BleCommand.REG_VERIFY_REQ.bytes) -> {
                // Confirm is bytes 0–31 and the random is bytes 32–47. copyOfRange throws if fewer
                // than 48 bytes arrive.
                val gwConfirm = value.take(32).toByteArray()
                val gwRandom = value.copyOfRange(32, 48)
                val gwConfirm2 = value.takeLast(16).toByteArray()
                val result = JdkHmacUtils.HmacSHA256(gwRandom + BleData.authValue, BleData.getSharedKey()) ?: ByteArray(0)
                // The gateway's confirm is recomputed the same way as appConfirm and compared with
                // MessageDigest.isEqual. An empty HMAC counts as a mismatch.
                gatewayConfirmed = result.isNotEmpty() && MessageDigest.isEqual(gwConfirm, result)
                if (gatewayConfirmed) {
                    BleData.saveRegisterData()
                }
                // The result byte is written in both cases: 0 for a match, 1 for a mismatch.
                write(BleCommand.REGISTER_RESULT.bytes, byteArrayOf((if (gatewayConfirmed) 0 else 1).toByte()))
            }

            Hex.toHexString(BleCommand.REGISTER_RESULT.bytes) -> {
                // The gateway's acknowledgement only moves on to login after a confirmed match.
                // Otherwise nothing is posted.
                if (gatewayConfirmed) {
                    deviceJoinState.value = DeviceJoinState.RegisterSuccess
                    login()
                }
            }

            Hex.toHexString(BleCommand.START_LOGIN.bytes) -> {
                BleData.remoteKey = value
                BleData.saveLoginData()
                val crc = CRC32()
                // CRC32 over bytes 1–64 of the login key. It is turned into four big-endian bytes,
                // then encrypted.
                crc.update(BleData.remoteKey?.copyOfRange(1, 65))
                val crcBytes = ByteUtil.intToBytesBig(crc.value.toInt())
                val encrypt = BleData.encrypt(crcBytes)
                write(BleCommand.VERIFY_LOGIN.bytes,encrypt)
            }

            Hex.toHexString(BleCommand.VERIFY_LOGIN.bytes) -> {
                deviceJoinState.value = DeviceJoinState.LoginSuccess
            }

            Hex.toHexString(BleCommand.USER_DATA.bytes) -> {
                deviceJoinState.value = DeviceJoinState.SentSuccess(value)
            }

            else -> {

            }
        }
    }

    fun startBleAccess(scanResult: ScanResult) {
        // With no scan record bytes, the flow falls back to register().
        scanResult.scanRecord?.bytes?.let { bytes ->
            LumiFrameData().apply {
                init(bytes)
                // Inside apply, this is the LumiFrameData, so the manager's fields need the
                // qualified this.
                this@BleGatewayJoinManager.macAddress = LumiFrameData.getMacByScanResult(bytes)
                val isRegister = frameControl.needRegister
                this@BleGatewayJoinManager.modelId = this.modelId
                if (isRegister) {
                    register()
                } else {
                    login()
                }
            }
        } ?: register()
    }

    /**
     * 注册
     */
    fun register() {
        // Cleared so a confirm from an earlier attempt cannot pass REGISTER_RESULT.
        gatewayConfirmed = false
        write(BleCommand.REGISTER_REQ.bytes, byteArrayOf(0x01, 0x03, 10, 0))
    }

    /**
     * 登录
     */
    fun login() {
        write(BleCommand.START_LOGIN.bytes, BleData.localPublicKeyNoCompressed)
    }

    fun write(cmd: ByteArray, byteArray: ByteArray, encrypted: Boolean = false, fragmentId: Int = 0xffff) {
        // Frame layout is cmd, then flag byte (1 encrypted, 0 plain), then two little-endian
        // fragment bytes, then payload. The default 0xffff gives FF FF.
        mBleManager.writeByteArray(this, cmd + byteArrayOf(if (encrypted) 1.toByte() else 0.toByte()) + ByteUtil.intToBytesLittle2(fragmentId) + byteArray)
    }

    fun sendData(cmd: ByteArray, byteArray: ByteArray, encrypted: Boolean = false): Single<ByteArray> {
        // Single.create runs only on subscribe, so cmdBytes and emitter are set at subscription
        // time.
        return Single.create<ByteArray> { emitter ->
            cmdBytes = cmd
            this.emitter = emitter
            write(cmd, byteArray, encrypted)
        }
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    fun sendData(byteArray: ByteArray, encrypted: Boolean = false): Single<ByteArray> {
        return sendData(BleCommand.USER_DATA.bytes, byteArray, encrypted)
    }

    override fun onInvalidDataReceived(device: BluetoothDevice, data: Data) {
        super.onInvalidDataReceived(device, data)
        // Unsigned byte at offset 2. If it is missing, 0 is used.
        val error = data.getIntValue(Data.FORMAT_UINT8, 2) ?: 0
        Log.d("【数据异常】----BLE", StateData.parseError(error))
        when(error) {
            // Code 10 restarts login instead of reporting an error.
            10 -> {
                login()
            }

            else -> {
                bleError(error)
            }
        }

    }

    override fun bleError(errorCode: Int) {
        super.bleError(errorCode)
        // Posts the error state and fails any pending sendData Single. tryOnError does nothing
        // once that Single has already finished.
        deviceJoinState.postValue(DeviceJoinState.DataError(errorCode))
        emitter?.tryOnError(BleOptionException(errorCode))
    }
}
