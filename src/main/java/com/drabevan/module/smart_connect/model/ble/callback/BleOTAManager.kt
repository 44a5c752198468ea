/*
 * Runs a firmware update over a BLE link by sending framed commands and reacting to the device's
 * replies. Each request goes through sendData, which records the expected command and a single
 * callback. handleData and the error overrides route the next reply to that callback, so only one
 * request can be pending at a time. startOTA chains queryOTAInfo, sendOtaInfo and sendHeadInfo,
 * and sendHeadInfo then starts sendOtaData, which uploads fragments one by one. Progress, success
 * and errors are published through bleOtaState, while fragmentId and fragmentMaxSize carry the
 * upload position between steps.
 */
package com.drabevan.module.smart_connect.model.ble.callback

import android.bluetooth.BluetoothDevice

import androidx.lifecycle.MutableLiveData

import com.drabevan.external.utils.log.Logs
import com.drabevan.module.smart_connect.exception.BleOptionException
import com.drabevan.module.smart_connect.model.ble.AqaraBleManager
import com.drabevan.module.smart_connect.model.ble.join.BLEOTACmd
import com.drabevan.module.smart_connect.model.ble.join.BleOtaState
import com.drabevan.module.smart_connect.model.ble.join.StateData
import com.drabevan.module.smart_connect.utils.ByteUtil
import com.drabevan.module.smart_connect.utils.UiState

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlin.math.roundToInt

import no.nordicsemi.android.ble.data.Data

class BleOTAManager(private val mBleManager: AqaraBleManager) : BleDataCallBackImpl() {

    /**
     * Command of the pending request; a reply carrying any other command is reported as an error.
     */
    private var cmd = byteArrayOf()

    /**
     * Callback of the pending request; each sendData replaces it, so only the latest request
     * receives replies.
     */
    private var function: ((UiState<ByteArray>) -> Unit)? = null

    override var TIMEOUT: Long = 30
    override var useMtu = true
    /**
     * 1-based index of the next fragment to send; 0xffff marks the final fragment.
     */
    var fragmentId = 1
    /**
     * Bytes per fragment; startOTA overwrites it with the maximum size the device reports.
     */
    var fragmentMaxSize = 4096

    /**
     * Holds only the most recent subscription, because every sendOtaData step reassigns it.
     */
    private var disposes : Disposable? =null

    override fun handleData(cmd: ByteArray, value: ByteArray, device: BluetoothDevice) {
        if (cmd.contentEquals(this.cmd)) function?.invoke(UiState.Next(value))
        else function?.invoke(UiState.Error(BleOptionException(1)))
    }

    override fun onInvalidDataReceived(device: BluetoothDevice, data: Data) {
        super.onInvalidDataReceived(device, data)
        // Error code is the unsigned byte at offset 2 of the packet, or 0 when the packet is too
        // short to hold it.
        val errorCode = data.getIntValue(Data.FORMAT_UINT8, 2) ?: 0
        Logs.d("【数据异常】----BLE", StateData.parseError(errorCode))
        function?.invoke(UiState.Error(BleOptionException(errorCode, bleData = data)))
    }

    val bleOtaState = MutableLiveData<BleOtaState>()

    /**
     * Frame layout: command bytes, one flag byte (1 if encrypted, else 0), fragment id as two
     * little-endian bytes, then the payload. For example, fragment id 3 is written as 03 00.
     */
    fun write(cmd: ByteArray, byteArray: ByteArray, encrypted: Boolean = false, fragmentId : Int = 0xffff) {
        val encryptedFlag = if (encrypted) 1.toByte() else 0.toByte()
        mBleManager.writeByteArray(this, cmd + encryptedFlag + ByteUtil.intToBytesLittle2(fragmentId) + byteArray)
    }

    fun sendData(cmd: ByteArray, byteArray: ByteArray, fragmentId : Int = 0xffff, function: ((UiState<ByteArray>) -> Unit)? = null) {
        this.cmd = cmd
        this.function = function
        write(cmd, byteArray, false,fragmentId)
    }

    /**
     * An Error that carries no throwable emits nothing, so the Single then stays pending.
     */
    fun sendData(cmd: ByteArray, byteArray: ByteArray, fragmentId : Int = 0xffff): Single<ByteArray> {
        return Single.create<ByteArray> { emitter ->
            sendData(cmd, byteArray, fragmentId) {
                when (it) {
                    is UiState.Next -> emitter.onSuccess(it.t)
                    is UiState.Error -> it.throwable?.let { t -> emitter.tryOnError(t) }
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The device's last OTA record picks one of four paths: same version finished means report
     * success and stop; same version interrupted means resume; rebooting means stop; anything else
     * means a fresh start in mode 0.
     */
    fun startOTA(version: String,otaData :ByteArray){
        disposes = queryOTAInfo().flatMap {
            fragmentMaxSize = it.maxSize
            fragmentId = 1
            if (it.isOTASuccess(version)) {
                bleOtaState.value = BleOtaState.OtaSuccess
                // A never-emitting Single halts the chain, so neither the header nor any data is
                // sent.
                Single.never()
            } else if (it.isUpdating(version)) {
                // Resumes at the fragment after the last one the device recorded, e.g. a recorded
                // fragment 5 makes the upload continue at 6.
                fragmentId = it.fragmentId + 1
                sendOtaInfo(version, 1, otaData.size.toLong(), fragmentId)
            } else if (it.isReboot()) {
                Single.never()
            } else {
                sendOtaInfo(version, 0, otaData.size.toLong(), fragmentId)
            }
        }.flatMap { data ->
            sendHeadInfo(otaData)
        }.subscribe({
        },{ e ->
            if (e is BleOptionException){
                bleOtaState.value = BleOtaState.OtaError(e.errorCode,e.errorMessage)
            }
        })
    }

    /**
     * Asks the device for its header length, sends that many leading bytes (skipped when the
     * length is 0), then starts the fragment upload of the rest as a side effect inside map.
     */
    fun sendHeadInfo(otaData :ByteArray) : Single<ByteArray> {
        return sendData(BLEOTACmd.OTA_QUERY_HEAD_INFO.bytes,byteArrayOf()).flatMap {
            //头部数据长度
            val headInfoLen = ByteUtil.bytesToIntLittle2(it)
            bleOtaState.value = BleOtaState.OtaHeadInfoLen(headInfoLen)
            (if (headInfoLen>0){
                sendData(BLEOTACmd.OTA_SEND_HEAD_INFO.bytes,otaData.copyOfRange(0,headInfoLen))
            }else{
                Single.just(it)
            }).map {
                // Fragments index the array left after the header, not the whole image.
                sendOtaData(otaData.copyOfRange(headInfoLen,otaData.size))
                it
            }
        }
    }

    fun sendOtaData(otaData: ByteArray){
        // With fragmentMaxSize 4096 and a size of 10000, fragment 2 takes bytes 4096 to 8192
        // because 10000 > 8192. Fragment 3 takes bytes 8192 to 10000 and switches the id to
        // 0xffff.
        val data =if (otaData.size>fragmentId*fragmentMaxSize){
            otaData.copyOfRange((fragmentId-1)*fragmentMaxSize,fragmentId*fragmentMaxSize)
        }else{
            val lastData = otaData.copyOfRange((fragmentId-1)*fragmentMaxSize,otaData.size)
            fragmentId = 0xffff
            lastData
        }
        disposes = sendData(BLEOTACmd.OTA_DATA.bytes,data,fragmentId).subscribe({

            // A reply starting with 0x01 carries the next fragment id as a little-endian uint16 at
            // offset 1, which replaces the local counter. Otherwise the counter advances by one
            // unless it is already 65535.
            if (it.getOrNull(0) == 0x01.toByte()){
                val reply = Data(it)
                val requestedFragmentId = reply.getIntValue(Data.FORMAT_UINT16,1)
                fragmentId = requestedFragmentId?:fragmentId
            }else{
                if (fragmentId <65535){
                    fragmentId = fragmentId+1
                }
            }
            if (fragmentId == 0xffff){
                bleOtaState.value = BleOtaState.OtaInProgress(100)
            }else{
                // After fragment 1 of a 10000-byte image, fragmentId is 2, so 2*4096*100/10000 =
                // 81.92, which rounds to 82.
                val progress =  (fragmentId * fragmentMaxSize * 100F/ otaData.size)
                bleOtaState.value = BleOtaState.OtaInProgress(progress.roundToInt())
                // The next fragment is sent only after the previous one is acknowledged, so
                // fragments never overlap.
                sendOtaData(otaData)
            }
        },{e ->
            if (e is BleOptionException){
                bleOtaState.value = BleOtaState.OtaError(e.errorCode,e.errorMessage)
            }
        })
    }


    fun queryOTAInfo(): Single<LastOTAInfo> {
        return sendData(BLEOTACmd.OTA_QUERY_INFO.bytes, byteArrayOf()).map {
            // Reply layout: state byte, two-byte little-endian fragment id, 16-byte version with
            // NULs removed, and an optional two-byte little-endian max size. Replies shorter than
            // 19 bytes fall back to the defaults.
            val otaInfo = if (it.size >= 19){
                val state = it.first().toInt()
                val id = ByteUtil.bytesToIntLittle2(it.copyOfRange(1, 3))
                val version = String(it.copyOfRange(3, 19)).replace("\u0000","")
                var max = 4096
                if (it.size >= 21){
                    max = ByteUtil.bytesToIntLittle2(it.copyOfRange(19, 21))
                }
                LastOTAInfo(state, id, version, max)
            }else{
                LastOTAInfo()
            }
            bleOtaState.value = BleOtaState.LastOtaInfo(otaInfo)
            Logs.d(otaInfo.toString())
            otaInfo
        }
    }

    /**
     * 发送ota 信息指令
     */

    fun sendOtaInfo(version: String, updateMode: Byte, dataSize: Long, fragmentId: Int): Single<ByteArray> {
        // Payload: version bytes zero-padded to 16, the mode byte (0 for a fresh start, 1 for a
        // resume in startOTA), the data size as a little-endian long, and a two-byte fragment id.
        val bytes = version.toByteArray()
        return sendData(
            BLEOTACmd.OTA_START.bytes,
            bytes + ByteArray(16 - bytes.size) + updateMode + ByteUtil.longToBytesLittle(dataSize) + ByteUtil.intToBytesLittle2(
                fragmentId
            )
        )
    }


    /**
     * Cancels only the subscription currently held in disposes.
     */
    fun exitOTA(){
        disposes?.dispose()
    }


    fun queryDevVersion(): Single<String> {
        return sendData(BLEOTACmd.OTA_QUERY_VERSION.bytes, byteArrayOf()).map {
            String(it).replace("\u0000","")
        }
    }


    /**
     * Transport errors are forwarded to whichever request is pending.
     */
    override fun bleError(errorCode: Int) {
        super.bleError(errorCode)
        function?.invoke(UiState.Error(BleOptionException(errorCode)))
    }

    override fun disconnect() {
        super.disconnect()
        disposes?.dispose()
    }

    data class LastOTAInfo(
        var state: Int = 0,
        var fragmentId: Int = 0,
        var otaVersion: String = "",
        var maxSize : Int =4096){
        companion object{
            const val OTA_STATE_SUCCESS = 0
            const val OTA_STATE_UPDATING = 1
            const val OTA_STATE_FAIL = 2
            const val OTA_STATE_REBOOT = 4
        }

        /**
         * Builds a log label; any state not listed, including OTA_STATE_FAIL, reads as failure.
         */
        private fun getOtaState(): String {
            return when (state) {
                OTA_STATE_SUCCESS -> "升级完成"
                OTA_STATE_UPDATING -> "升级中断"
                OTA_STATE_REBOOT -> "设备重启中"
                else -> "升级失败"
            }
        }

        override fun toString(): String {
            return "last ota info ：[state : ${getOtaState()} ,fragmentId:$fragmentId,otaVersion:$otaVersion ]"
        }

        /**
         * Both the version and the state must match, so a record for another version never counts
         * as a resume.
         */
        fun isUpdating(version: String) :Boolean{
            return otaVersion == version && state == OTA_STATE_UPDATING
        }
        fun isOTASuccess(version: String) :Boolean{
            return otaVersion == version && state == OTA_STATE_SUCCESS
        }
        fun isReboot(  ): Boolean {
            return state == OTA_STATE_REBOOT
        }
    }

}
