/*
 * Walks a BLE sub-device through registration, login and gateway binding by alternating writes to
 * the device with requests to mDepository. startBleAccess reads the advertisement and asks for the
 * device id, and each later step starts from the device's reply in handleData. Progress and
 * failures are published on deviceJoinState. writeData turns one command into a Single by storing
 * cmdBytes and emitter, which handleData completes on a matching reply and bleError fails, so only
 * one such pending write is tracked at a time. Each network subscription overwrites disposes, so
 * disconnect disposes only the latest one.
 */
package com.drabevan.module.smart_connect.model.ble.callback

import org.bouncycastle.util.encoders.Hex
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.drabevan.external.http.exception.ApiException
import com.drabevan.external.utils.json.toBean
import com.drabevan.external.utils.log.Logs
import com.drabevan.module.smart_connect.exception.BleOptionException
import com.drabevan.module.smart_connect.model.ble.AqaraBleManager
import com.drabevan.module.smart_connect.model.ble.join.BleCommand
import com.drabevan.module.smart_connect.model.ble.join.BleData
import com.drabevan.module.smart_connect.model.ble.join.DeviceJoinState
import com.drabevan.module.smart_connect.model.ble.join.LumiFrameData
import com.drabevan.module.smart_connect.model.ble.join.StateData
import com.drabevan.module.smart_connect.model.ble.join.SubDeviceJoinUtil
import com.drabevan.module.smart_connect.model.repository.BleAccessDepository
import com.drabevan.module.smart_connect.utils.ByteUtil
import com.drabevan.module.smart_connect.utils.NumberUtil
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import no.nordicsemi.android.ble.data.Data

/** The bytes of the hex text [this]; empty for null, blank or odd-length text. */
@JvmName("decodeStrOf")
fun String?.decodeStr(): ByteArray = decodeStr(this)

/**
 * Odd-length text such as "abc", and null or blank text, yields an empty array instead of reaching
 * Hex.decode.
 */
fun decodeStr (s: String?) : ByteArray{
    if (!s.isNullOrBlank() && s.length%2==0){
        return Hex.decode(s)
    }
    return byteArrayOf()
}

/**
 * Each write passes this object to mBleManager.writeByteArray, so the device's replies come back
 * through handleData, onInvalidDataReceived and bleError.
 */
open class BleSubDeviceJoinManager(private val mBleManager: AqaraBleManager, private val mDepository: BleAccessDepository) : BleDataCallBackImpl() {

    /**
     * Set from the advertisement's frame control; on GET_DEVICE_ID it decides between registering
     * first and going straight to login.
     */
    private var needRegister = false
    /**
     * Hex text from the advertisement; decoded and read as a big-endian int when REGISTER_REQ
     * answers.
     */
    private var modelId = ""
    /**
     * Kept from startBleAccess and passed to registerDeviceVerify.
     */
    private var positionId = ""
    /**
     * Lowercased device id from GET_DEVICE_ID; every later server call in the join flow uses it,
     * including bindGatewayByMacAndSupportGatewayIds.
     */
    var did = ""

    /**
     * Command of the pending writeData; handleData compares it by content.
     */
    private var cmdBytes = ByteArray(0)

    /**
     * Set true on VERIFY_LOGIN and cleared by invalid data with any code other than 10.
     */
    private var hasLogin = false

    /**
     * Holds only the most recent subscription; each assignment replaces the previous reference
     * without disposing it.
     */
    protected var disposes: Disposable? = null
    /**
     * Main-thread callbacks assign value directly; paths not observed on the main thread use
     * postValue.
     */
    val deviceJoinState = MutableLiveData<DeviceJoinState>()

    /**
     * Completed by handleData and failed by bleError; it is not cleared afterwards.
     */
    var emitter: SingleEmitter<ByteArray>? = null


    override fun handleData(cmd: ByteArray, value: ByteArray, device: BluetoothDevice) {
        // contentEquals is needed because array equals is identity. A reply can both complete a
        // pending writeData and run its command step below.
        if (cmdBytes.contentEquals(cmd)) emitter?.onSuccess(value)
        BleCommand.getCommand(cmd)?.let {
            when (it) {
                BleCommand.GET_DEVICE_ID -> {
                    did = String(value, Charsets.UTF_8).lowercase(Locale.getDefault())
                    Logs.d("【did】----BLE", did)
                    deviceJoinState.value = DeviceJoinState.FetchDeviceId(did)
                    // Registration ends with REGISTER_RESULT, which starts login itself, so login
                    // is started here only for already-registered devices.
                    if (needRegister) register() else getLoginPublicKey(did)
                }
                BleCommand.REGISTER_REQ -> {
                    val modelIdBytes = decodeStr(modelId)
                    // The integer read from the decoded modelId is sent as a decimal string in the
                    // modelId parameter.
                    val modelIdNumber = ByteUtil.bytesToIntBig(modelIdBytes, 0).toString()
                    // The reply's bytes are not passed in index order: for 01 02 06 00, oobEnable
                    // is 1, ioCapacity 2, passcodeLen 6 and caSupport 0. Bytes are signed, and the
                    // reply must have at least four bytes.
                    getPublicKey(device.address, did, modelIdNumber, value[0].toInt(), value[2].toInt(), value[3].toInt(), value[1].toInt())
                }
                BleCommand.SYNC_ECC_KEY -> {
                    regAppVerify(did, Hex.toHexString(value))
                }
                BleCommand.REG_VERIFY_REQ -> {
                    // The reply is split into the first 32 bytes, bytes 32 to 47 and the last 16
                    // bytes; a 64-byte reply gives three disjoint parts, and copyOfRange throws
                    // below 48 bytes.
                    val appConfirm = value.take(32).toByteArray()
                    val appRand = value.copyOfRange(32, 48)
                    val cloudRand = value.takeLast(16).toByteArray()
                    registerDeviceVerify(did, Hex.toHexString(appConfirm), Hex.toHexString(appRand), Hex.toHexString(cloudRand), positionId)
                }
                BleCommand.REGISTER_RESULT -> {
                    Logs.d("注册成功")
                    deviceJoinState.value = DeviceJoinState.RegisterSuccess
                    // Both calls assign disposes, and uploadBleMac assigns it last, so the login
                    // subscription is not the one disconnect disposes.
                    getLoginPublicKey(did)
                    uploadBleMac(did, device.address)
                }

                BleCommand.START_LOGIN -> {
                    loginDeviceVerify(did, Hex.toHexString(value))
                }
                BleCommand.VERIFY_LOGIN -> {
                    Logs.d("登陆成功")
                    deviceJoinState.value = DeviceJoinState.LoginSuccess
                    hasLogin = true
                }
                BleCommand.USER_DATA -> {
                    // The raw reply is published; the same reply also completes a pending
                    // writeData on USER_DATA.
                    deviceJoinState.value = DeviceJoinState.SentSuccess(value)
                }
                BleCommand.GET_SUBDEVICE_INFO -> {
                    deviceJoinState.value = DeviceJoinState.FetchDeviceInfo(value)
                }

                else -> Unit
            }
        }
    }


    //广播之后返回 did
    fun startBleAccess(scanResult: ScanResult, positionId: String) {
        this.positionId = positionId
        // Without scan-record bytes nothing is written, and only positionId changes.
        val bytes = scanResult.scanRecord?.bytes

        if (bytes != null) {
            val lumiFrameData = LumiFrameData().apply {
                init(bytes)
            }
            Logs.d("【广播数据】----BLE", lumiFrameData.frameControl.toString())

            needRegister = lumiFrameData.frameControl.needRegister
            Logs.d("【是否需要注册】----BLE", needRegister.toString())
            modelId = lumiFrameData.modelId
            // The GET_DEVICE_ID reply in handleData drives every following step.
            fetchDid()
        }
    }

    fun deleteDevice(): Single<ByteArray> {
        // Sent with the encrypted flag set; the Single completes on the device's DELETE_DEV reply.
        return writeData(BleCommand.DELETE_DEV.bytes, byteArrayOf(), true)
    }

    private fun fetchDid() {
        write(BleCommand.GET_DEVICE_ID.bytes, byteArrayOf())
    }

    private fun register() {
        val byteArray = byteArrayOf(0x01, 0x03, 0x0A, 0x00)
        write(BleCommand.REGISTER_REQ.bytes, byteArray)
    }

    private fun getPublicKey(mac: String, deviceId: String, modelId: String, oobEnable: Int, passcodeLen: Int, caSupport: Int, ioCapacity: Int) {
        // The model id arrives as a decimal string. On success, cloudPublicKey is written to the
        // device as SYNC_ECC_KEY; a response that is neither success nor error changes nothing.
        disposes = mDepository.getRegPublicKey(mac, deviceId, modelId, oobEnable, passcodeLen, caSupport, ioCapacity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess()) {
                        val jsonObject = it.data.toBean(JSONObject::class.java)
                        val cloudPublicKey = jsonObject.getString("cloudPublicKey")
                        val passcode = jsonObject.getString("passcode")
                        // getString gives null for a missing key, and decodeStr then sends an
                        // empty payload.
                        write(BleCommand.SYNC_ECC_KEY.bytes, decodeStr(cloudPublicKey))
                    } else if (it.isError()) {
                        deviceJoinState.value = DeviceJoinState.DataError(it.errorCode, it.message)
                    }
                }) {
                    it.printStackTrace()
                    deviceJoinState.value = dataError(it)
                }
    }

    private fun regAppVerify(deviceId: String, devicePublicKey: String) {
        disposes = mDepository.registerAppVerify(deviceId, devicePublicKey)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccess()) {
                        val jsonObject = it.data.toBean(JSONObject::class.java)
                        val  appConfirm= decodeStr(jsonObject.getString("appConfirm"))
                        val  appRand=decodeStr(jsonObject.getString("appRand"))
                        val  cloudRand=decodeStr(jsonObject.getString("cloudRand"))
                        // The three values are concatenated in this order, and the device answers
                        // REG_VERIFY_REQ, which handleData splits 32/16/16.
                        write(BleCommand.REG_VERIFY_REQ.bytes, appConfirm+appRand+cloudRand)
                    } else if (it.isError()) {
                        deviceJoinState.value = DeviceJoinState.DataError(it.errorCode, it.message)
                    }
                }) {
                    it.printStackTrace()
                    deviceJoinState.value = dataError(it)
                }
    }

    private fun registerDeviceVerify(deviceId: String, deviceConfirm: String, deviceRand: String, securityCode: String, positionId: String) {
        disposes = mDepository.registerDeviceVerify(deviceId, deviceConfirm, deviceRand, securityCode, positionId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccess()) {
                        // The payload byte tells the device the outcome: 0x00 for success, 0x01
                        // for a server error. A thrown error reports only to deviceJoinState.
                        write(BleCommand.REGISTER_RESULT.bytes, byteArrayOf(0x00))
                    } else if (it.isError()) {
                        write(BleCommand.REGISTER_RESULT.bytes, byteArrayOf(0x01))
                        deviceJoinState.value = DeviceJoinState.DataError(it.errorCode)
                    }
                }) {
                    it.printStackTrace()
                    deviceJoinState.value = dataError(it)
                }
    }

    private fun getLoginPublicKey(deviceId: String) {
        // Called after registration, for devices that need no registration, and when invalid data
        // carries error code 10.
        disposes = mDepository.getLoginPublicKey(deviceId)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccess()) {
                        val jsonObject = it.data.toBean(JSONObject::class.java)
                        val cloudPublicKey=decodeStr(jsonObject.getString("cloudPublicKey"))
                        write(BleCommand.START_LOGIN.bytes, cloudPublicKey)
                    } else if (it.isError()) {
                        deviceJoinState.value = DeviceJoinState.DataError(it.errorCode, it.message)
                    }
                }) {
                    it.printStackTrace()
                    deviceJoinState.value = dataError(it)
                }
    }

    private fun loginDeviceVerify(deviceId: String, devicePublicKey: String) {
        disposes = mDepository.loginDeviceVerify(deviceId, devicePublicKey)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    if (it.isSuccess()) {
                        val jsonObject = it.data.toBean(JSONObject::class.java)
                        val  verifyData=decodeStr(jsonObject.getString("verifyData"))
                        // The session key and nonce are stored in BleData before VERIFY_LOGIN is
                        // written.
                        BleData.sessionKey = decodeStr(jsonObject.getString("sessionKey"))
                        BleData.nonceLogin =decodeStr( jsonObject.getString("nonce"))
                        write(BleCommand.VERIFY_LOGIN.bytes, verifyData)
                    } else if (it.isError()) {
                        deviceJoinState.value = DeviceJoinState.DataError(it.errorCode, it.message)
                    }
                }) {
                    it.printStackTrace()
                    deviceJoinState.value = dataError(it)
                }
    }

    //上传蓝牙信息
    fun uploadBleMac(did:String,mac:String){
        val param = JSONObject()
        // Colons are dropped, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". Results and errors
        // are only logged and leave deviceJoinState unchanged.
        param["ble_mac_info"] = mac.replace(":", "")
        disposes = mDepository.resRes(did, param)
                .subscribe({
                    Logs.d("上传蓝牙MAC："+it)
                },{
                    it.printStackTrace()

                })
    }
    //添加到网关
    fun bindGateway(did:String,gatewayId:String){
        var parseDeviceAccessInfo:JSONObject? = null
        // Steps run in order: read the sub-device's access info, fetch the gateway's access info
        // from the server, write it as USER_DATA, then bind on the server.
        disposes = writeData(BleCommand.GET_SUBDEVICE_INFO.bytes, byteArrayOf()) //获取钥匙信息
                .flatMap {
                    try {
                        parseDeviceAccessInfo= SubDeviceJoinUtil.parseDeviceAccessInfo(it, did)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    mDepository.getGatewayAccessInfo(gatewayId,parseDeviceAccessInfo!!)//获取网关钥匙信息
                            .flatMap { writeData(BleCommand.USER_DATA.bytes, it) } //写入网关钥匙信息
           }
                .flatMap {
                    // installcode is removed only after the gateway-info request has sent it, so
                    // the bind request goes without it.
                    parseDeviceAccessInfo?.remove("installcode" )
                    mDepository.deviceBindGateway(did,gatewayId,parseDeviceAccessInfo!!)
                }
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    deviceJoinState.value = DeviceJoinState.BindGatewaySuccess
                },{
                    it.printStackTrace()
                    deviceJoinState.value = dataError(it)
                })
    }

    //写入服务器时间
    fun writeServiceTime(zoneId :String) : Single<ByteArray>{
        Logs.d("writeServiceTime -->")
        // The caller must subscribe; the server time is shifted to zoneId, cut to seconds, encoded
        // by settingUTCTime and written as unencrypted USER_DATA.
        return mDepository.getServiceTime()
            .flatMap {
                val serviceTime = SubDeviceJoinUtil.settingUTCTime(formatUTCTime(it, zoneId) / 1000)
                Logs.d("writeServiceTime serviceTime: ${serviceTime.contentToString()}, timeZone: $zoneId")
               writeData(BleCommand.USER_DATA.bytes, serviceTime)
            }
    }

    private fun formatUTCTime(originTime: Long, zoneId: String): Long {
        // "GMT+8" becomes "+8"; if NumberUtil.string2Float reads it as 8, then 8 × 3,600,000 =
        // 28,800,000 ms is added. A fraction such as 5.5 adds 19,800,000 ms.
        val currentTimeZone = if (zoneId.contains("GMT")) {
            zoneId.replace("GMT", "")
        } else {
            zoneId
        }
        val formatTime: Long = originTime + (NumberUtil.string2Float(currentTimeZone) * 60 * 60 * 1000).toLong()
        Logs.d("origin time: $originTime, formatTime: $formatTime, zoneId: $zoneId, formatZoneId: $currentTimeZone")
        return formatTime
    }

    fun bindGatewayByBle(did:String,gatewayIds:List<String>){
        // Each gateway id contributes the text after its last dot, padded to even length.
        val gatewayBleMacList = gatewayIds.map { checkMac(it.substringAfterLast(".")) }.toMutableList()
        val gatewayMacData = SubDeviceJoinUtil.gatewayBleMacAddress("", gatewayBleMacList)
        disposes = writeData(BleCommand.USER_DATA.bytes, gatewayMacData)
            .subscribe({
                // postValue is used because this chain is not observed on the main thread.
                deviceJoinState.postValue(DeviceJoinState.BindGatewaySuccess)
            },{
                it.printStackTrace()
                deviceJoinState.postValue(dataError(it))
            })
    }

    /** The join state for a failed step: the server's or the BLE command's own code, else 10000. */
    private fun dataError(it: Throwable) = when (it) {
        is ApiException -> DeviceJoinState.DataError(it.errCode ?: 10000, it.message)
        is BleOptionException -> DeviceJoinState.DataError(it.errorCode, it.errorMessage)
        else -> DeviceJoinState.DataError(10000, it.message)
    }

    private fun checkMac(mac: String): String {
        // A leading zero keeps whole hex byte pairs, so "1a2b3" becomes "01a2b3".
        return if (mac.length % 2 != 0) {
            "0$mac"
        } else {
            mac
        }
    }

    /**
     * 添加到多蓝牙网关
     * @param subDeviceId 子设备 did 例如: lumi.aabbcc1324
     * @param currentGatewayId  多蓝牙网关 did 例如: lumi.11332ff
     * @param gatewayIds 支持该设备接入的多蓝牙网关列表
     */
    fun bindGatewayByMacAndSupportGatewayIds(subDeviceId:String,currentGatewayId:String,gatewayIds:List<String>){
        var parseDeviceAccessInfo:JSONObject? = null
        val gatewayBleMacList = mutableListOf<String>()
        gatewayIds.forEach {
            val mac = it.substringAfterLast(".")
            gatewayBleMacList.add(checkMac(mac))
        }
        // The current gateway's MAC is built the same way as the entries of gatewayBleMacList.
        val gatewayMac = checkMac(currentGatewayId.substringAfterLast("."))
        disposes = writeData(BleCommand.GET_SUBDEVICE_INFO.bytes, byteArrayOf()) //获取钥匙信息
            .map {
                try {
                    // Parsing uses the did field from GET_DEVICE_ID, not subDeviceId; a failure is
                    // logged and the chain continues.
                    parseDeviceAccessInfo= SubDeviceJoinUtil.parseBleSubDeviceAccessInfo(it, did)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }.flatMap {
                val gatewayMacData = SubDeviceJoinUtil.gatewayBleMacAddress(gatewayMac, gatewayBleMacList)
                writeData(BleCommand.USER_DATA.bytes, gatewayMacData) //写入网关钥匙信息
            }.flatMap {
                // The versions fall back to empty text when parsing failed or a key is missing.
                val fwVer=parseDeviceAccessInfo?.getString("fwVer") ?: ""
                val hwVer=parseDeviceAccessInfo?.getString("hwVer") ?: ""
                mDepository.bleDeviceBindGateway(subDeviceId,currentGatewayId,gatewayIds,fwVer,hwVer)
            }.subscribe({
                deviceJoinState.postValue(DeviceJoinState.BindGatewaySuccess)
            },{
                it.printStackTrace()
                deviceJoinState.postValue(dataError(it))
            })
    }


    fun write(
        cmd: ByteArray,
        byteArray: ByteArray,
        encrypted: Boolean = false,
        fragmentId: Int = 0xffff,
    ) {
        // Frame layout: command bytes, one flag byte (1 encrypted, 0 plain), fragmentId as two
        // little-endian bytes (0xffff gives ff ff), then the payload.
        mBleManager.writeByteArray(
            this, cmd + (if (encrypted) 1 else 0).toByte() + ByteUtil.intToBytesLittle2(fragmentId) + byteArray
        )
    }

    fun writeData(
        cmd: ByteArray,
        byteArray: ByteArray,
        encrypted: Boolean = false,
    ): Single<ByteArray> {
        // only the payload size is logged, the payload may carry key material
        Logs.d("writeData: cmd: ${cmd.contentToString()}, byteArray size: ${byteArray.size}")
        // cmdBytes and emitter are set on subscription, not when writeData is called, so a Single
        // subscribed later waits for its own command; a newer subscription replaces both.
        return Single.create<ByteArray> {
            cmdBytes = cmd
            emitter = it
            write(cmd, byteArray, encrypted)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    fun writeData(byteArray: ByteArray, encrypted: Boolean = true): Single<ByteArray> {
        // Unlike the three-argument overload, this one encrypts by default.
        return writeData(BleCommand.USER_DATA.bytes, byteArray, encrypted)
    }

    override fun onInvalidDataReceived(device: BluetoothDevice, data: Data) {
        super.onInvalidDataReceived(device, data)
        // The error code is the unsigned byte at index 2, or 0 if absent.
        val errorCode = data.getIntValue(Data.FORMAT_UINT8, 2) ?: 0
        Logs.d("【数据异常】----BLE", StateData.parseError(errorCode))
        // Code 10 restarts login with the stored did; any other code clears hasLogin and goes
        // through bleError.
        if (errorCode == 10){
            getLoginPublicKey(did)
        }else{
            hasLogin = false
            bleError(errorCode)
        }
    }

    override fun disconnect() {
        super.disconnect()
        // Only the last assigned subscription is disposed.
        disposes?.dispose()
    }

    override fun bleError(errorCode: Int) {
        super.bleError(errorCode)
        deviceJoinState.postValue(DeviceJoinState.DataError(errorCode))
        // tryOnError does nothing if the pending Single has already finished, so a stale emitter
        // does not throw here.
        emitter?.tryOnError(BleOptionException(errorCode))
    }

}
