/*
 * Decides whether a ring, keyed by MAC address, is authorized for the ECG, mood or blood-glucose
 * features. It checks per-feature MAC lists kept in LocalSave first, then falls back to an HTTPS
 * query to a server. The callback entry points launch on aLifeScope, call the suspend checks and
 * report a Boolean through runMain. The suspend checks call getDeviceAuthorityFromServer through
 * Ktx.runIo on a local miss and record positive answers with addAuthorizedMacByType, so later
 * checks skip the network. syncAuthState2Ring pushes the three locally stored flags to the ring
 * over Bluetooth, and requestAuthState performs the POST and JSON parsing shared by both server
 * queries.
 */
package com.obdevex.ringsdk.util

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.ringsdk.base.LocalSave
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.BaseResult
import com.obdevex.ringsdk.bean.DeviceAuthResult
import com.obdevex.ringsdk.bean.FirmwareParams
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.ext.logBx
import com.obdevex.ringsdk.ext.logEx
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.ext.toJsonString
import com.obdevex.ringsdk.ssl.HttpSslManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jiaqiao.product.util.runIo
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object DeviceAuthManager : BaseManager() {
    /**
     * Selects which LocalSave MAC list and which state field of DeviceAuthResult a check reads or
     * writes.
     */
    enum class AuthType {
        ECG,
        MOOD,
        GLU
    }

    /**
     * Any exception from the local or server check is reported to the callback as false instead of
     * an error.
     */
    fun checkDeviceEcgAuthorityState(mac: String, callback: BCallback) {
        aLifeScope.launch {
            try {
                var b = checkDeviceAuthorityByType(mac, AuthType.ECG)
                runMain {
                    callback.result(b)
                }
            } catch (e: Exception) {
                runMain {
                    callback.result(false)
                }
            }
        }
    }

    /**
     * Delegates to checkDeviceGluAuthority; the glucose path goes through checkMacGluAuthority
     * rather than checkDeviceAuthorityByType.
     */
    fun checkDeviceGluAuthorityState(mac: String, callback: BCallback) {
        checkDeviceGluAuthority(mac, callback)
    }


    fun checkDeviceGluAuthority(mac: String, callback: BCallback) {
        aLifeScope.launch {
            try {
                var b = checkMacGluAuthority(mac)
                runMain {
                    callback.result(b)
                }
            } catch (e: Exception) {
                runMain {
                    callback.result(false)
                }
            }
        }
    }


    fun checkDeviceMoodAuthorityState(mac: String, callback: BCallback) { // 情绪
        aLifeScope.launch {
            try {
                var b = checkDeviceAuthorityByType(mac, AuthType.MOOD)
                runMain {
                    callback.result(b)
                }
            } catch (e: Exception) {
                runMain {
                    callback.result(false)
                }
            }
        }
    }

    /**
     * The local list is checked first. On a miss the server is asked with
     * DeviceManager.firmwareParams, and any glu_state other than 0 counts as granted: glu_state 1
     * or 2 passes, while 0 or a null result fails. A grant is stored under this mac, although the
     * server request itself identifies the device by currentMac, not by this parameter.
     */
    suspend fun checkMacGluAuthority(mac: String): Boolean {
        // 首先检查本地是否有授权信息 LocalSave 获取授权列表
        var isGluAuthed = checkLocalAuthorityStateByType(mac, AuthType.GLU)
        if (!isGluAuthed) { // 没有授权 先去服务器查询
            var isDeviceAuthority =
                Ktx.runIo { getDeviceAuthorityFromServer(DeviceManager.firmwareParams) }.await()
            isGluAuthed = isDeviceAuthority != null && isDeviceAuthority.glu_state != 0
            if (isGluAuthed) { // 本地需要增加该授权信息 下次不用再去服务器查询
                addAuthorizedMacByType(mac, AuthType.GLU)
            }
        }
        var authGluState = isGluAuthed
        if (!authGluState) {
            logIx("该戒指未获得血糖功能授权")
            return false
        } else {
            logIx("该戒指已获得血糖功能授权")
            return true

        }
    }

    /**
     * Generic check used for ECG and MOOD. checkState is true when the state is 0, so negating it
     * means any non-zero state grants access, the same rule as the glucose path; a null server
     * result counts as not authorized.
     */
    suspend fun checkDeviceAuthorityByType(mac: String, type: AuthType): Boolean {
        // 首先检查本地是否有授权信息 LocalSave 获取授权列表
        var isAuthed = checkLocalAuthorityStateByType(mac, type)
        if (isAuthed) {
            logBx("本地有授权信息")
            return true
        }
        var isDeviceAuthority =
            Ktx.runIo { getDeviceAuthorityFromServer(DeviceManager.firmwareParams) }.await()
        isAuthed = isDeviceAuthority != null && !checkState(isDeviceAuthority, type)
        if (isAuthed) { // 服务器有授权 本地需要增加该授权信息 下次不用再去服务器查询
            logBx("服务器查询到有授权,add 本地")
            addAuthorizedMacByType(currentMac, type)
            return true
        } else {
            logBx("服务器查询到没有授权")
            return false
        }
    }

    /**
     * Pure lookup in LocalSave with exact string matching on mac, so two different spellings of
     * the same address are treated as different devices.
     */
    fun checkLocalAuthorityStateByType(mac: String, type: AuthType): Boolean {
        return when (type) {
            AuthType.ECG -> {
                logBx("LocalSave.ecgMacList : ${LocalSave.ecgMacList}")
                LocalSave.ecgMacList.contains(mac)
            }

            AuthType.MOOD -> {
                logBx("LocalSave.moodMacList : ${LocalSave.moodMacList}")
                LocalSave.moodMacList.contains(mac)
            }

            AuthType.GLU -> {
                logBx("LocalSave.gluMacList : ${LocalSave.gluMacList}")
                LocalSave.gluMacList.contains(mac)
            }
        }
    }

    /**
     * True when the feature's state is 0, which the check methods treat as not granted.
     */
    private fun checkState(result: DeviceAuthResult, type: AuthType): Boolean {
        return when (type) {
            AuthType.ECG -> result.ecg_state == 0
            AuthType.MOOD -> result.mood_state == 0
            AuthType.GLU -> result.glu_state == 0
        }
    }

    /**
     * The contains check keeps each list free of duplicates. The list is mutated in place with
     * apply and then assigned back, so the LocalSave setter runs with the updated list.
     */
    fun addAuthorizedMacByType(mac: String, type: AuthType) {
        when (type) {
            AuthType.ECG -> {
                if (!LocalSave.ecgMacList.contains(mac)) {
                    LocalSave.ecgMacList = LocalSave.ecgMacList.apply { add(mac) }
                }
            }

            AuthType.MOOD -> {
                if (!LocalSave.moodMacList.contains(mac)) {
                    LocalSave.moodMacList = LocalSave.moodMacList.apply { add(mac) }
                }
            }

            AuthType.GLU -> {
                if (!LocalSave.gluMacList.contains(mac)) {
                    LocalSave.gluMacList = LocalSave.gluMacList.apply { add(mac) }
                }
            }
        }
    }

    /**
     * Sends the three locally stored flags as 1 or 0 bytes, in the order mood, glucose, ECG, and
     * waits for the ring's reply through BtHelper.requestHex.
     */
    suspend fun syncAuthState2Ring(mac: String){

            logBx("LocalSave.gluMacList : ${LocalSave.gluMacList}")
            logBx("LocalSave.ecgMacList : ${LocalSave.ecgMacList}")
            logBx("LocalSave.moodMacList : ${LocalSave.moodMacList}")
            var isGluAuthed = if (LocalSave.gluMacList.contains(mac)) 1 else 0
            var isEcgAuthed = if (LocalSave.ecgMacList.contains(mac)) 1 else 0
            var isMoodAuthed = if (LocalSave.moodMacList.contains(mac)) 1 else 0
            logBx("isGluAuthed =: $isGluAuthed  isEcgAuthed=: $isEcgAuthed  isMoodAuthed=: $isMoodAuthed")
           var bs = runIo {
                BtHelper.requestHex(
                    byteArrayOf(
                        -127,
                        9,
                        isMoodAuthed.toByte(),
                        isGluAuthed.toByte(),
                        isEcgAuthed.toByte()
                    ),  byteArrayOf(-126, 9)
                )
            }.await()
            // A null reply or a zero third byte is only logged as a failure; nothing is returned
            // or thrown, so the caller cannot tell the outcome.
            if (bs==null || bs[2] == 0.toByte()) {
                logBx("同步授权状态到戒指失败")
            }else{
            logBx("同步授权状态到戒指成功")
        }


    }

    /**
     * 查询设备Mac授权状态
     */
    suspend fun getDeviceAuthorityFromServer(deviceParams: FirmwareParams): DeviceAuthResult? {
        // Device fields come from the FirmwareParams argument, but both MAC fields use currentMac
        // regardless of which device the params describe.
        val paramsMap = mapOf(
            "cmd" to "check_device_auth_state",
            "cusbrandname" to deviceParams.brandName,//品牌名
            "modelname" to deviceParams.modelName,//型号名
            "sysplatform" to deviceParams.platform,//系统平台
            "version" to deviceParams.fwmVersion,//固件版本
            "resversion" to deviceParams.resVersion,//资源版本
            "productsn" to deviceParams.productSn,//设备唯一序列号
            "batterycode" to deviceParams.batteryCode,
            "bak" to deviceParams.reserved,
            "devicecid" to currentMac,
            "devicemac" to currentMac
        )
        // Starts as a default-constructed DeviceAuthResult, so an exception, a non-200 body code
        // or a timeout returns that default object rather than null. Only a successful response
        // whose data is null makes the result null.
        var result: DeviceAuthResult? = DeviceAuthResult()
        var ret = kotlin.runCatching {
            val map = paramsMap.toMap<String, Any?>().toMutableMap()
            val timeout = HttpUtil.TIMEOUT
            val sslParams = HttpSslManager.getSslSocketFactory()
            // withTimeoutOrNull yields null on timeout, which runCatching records as a success
            // with a null value; the item != null check below covers that case.
            withTimeoutOrNull(timeout.toLong()) {
                requestAuthState("https://api.example:8182/oms?type=app", map, sslParams)
            }
        }
        if (ret.isSuccess) {
            var item = ret.getOrNull()
            logBx("查询设备MAC授权状态成功： $item")
            if (item != null) {
                result = item.data
            }
        }
        ret.onFailure { throwable ->
            logBx("查询设备MAC授权状态失败： ${throwable.message}")
        }
        return result
    }

    /**
     * 查询设备Mac授权状态并更新
     */
    suspend fun updateDeviceAuthorityFromServer(
        mac: String,
        deviceParams: FirmwareParams
    ) {
        // Same request as getDeviceAuthorityFromServer, except that both MAC fields use the mac
        // argument.
        val paramsMap = mapOf(
            "cmd" to "check_device_auth_state",
            "cusbrandname" to deviceParams.brandName,//品牌名
            "modelname" to deviceParams.modelName,//型号名
            "sysplatform" to deviceParams.platform,//系统平台
            "version" to deviceParams.fwmVersion,//固件版本
            "resversion" to deviceParams.resVersion,//资源版本
            "productsn" to deviceParams.productSn,//设备唯一序列号
            "batterycode" to deviceParams.batteryCode,
            "bak" to deviceParams.reserved,
            "devicecid" to mac,
            "devicemac" to mac
        )
        var result: DeviceAuthResult? = DeviceAuthResult()
        var ret = kotlin.runCatching {
            val map = paramsMap.toMap<String, Any?>().toMutableMap()
            val timeout = HttpUtil.TIMEOUT
            val sslParams = HttpSslManager.getSslSocketFactory()
            withTimeoutOrNull(timeout.toLong()) {
                requestAuthState("https://api.example:8182/oms?type=app", map, sslParams)
            }
        }
        if (ret.isSuccess) {
            var item = ret.getOrNull()
            logBx("查询设备MAC授权状态成功： $item")
            if (item != null) {
                result = item.data
                // Only a state of exactly 1 adds the MAC here, whereas the check methods accept
                // any non-zero state. Nothing in this method removes an existing entry.
                if (result?.ecg_state == 1) {
                    addAuthorizedMacByType(mac, AuthType.ECG)
                }

                if (result?.glu_state == 1) {
                    addAuthorizedMacByType(mac, AuthType.GLU)
                }

                if (result?.mood_state == 1) {
                    addAuthorizedMacByType(mac, AuthType.MOOD)
                }
            }
        }
        ret.onFailure { throwable ->
            logBx("查询设备MAC授权状态失败： ${throwable.message}")
        }
    }

    /**
     * 发送授权状态查询请求，返回码不为200时以异常结束
     */
    private suspend fun requestAuthState(
        host: String,
        paramsMap: MutableMap<String, Any?>?,
        sslParams: HttpSslManager.SSLParams
    ): BaseResult<DeviceAuthResult> = suspendCancellableCoroutine { continuation ->
        var connection: HttpsURLConnection? = null
        // The blocking network work runs directly inside suspendCancellableCoroutine on the
        // calling thread; checkMacGluAuthority and checkDeviceAuthorityByType reach it through
        // Ktx.runIo. The continuation is resumed with either the parsed result or an exception.
        try {
            logBx("请求URL： $host")
            logBx("请求参数： ${paramsMap.toJsonString()}")
            connection = URL(host).openConnection() as HttpsURLConnection
            connection.sslSocketFactory = sslParams.sSLSocketFactory
            // A null map means a GET with no body; any map, even an empty one, means a POST.
            connection.requestMethod = if (paramsMap == null) "GET" else "POST"
            connection.connectTimeout = HttpUtil.TIMEOUT
            connection.readTimeout = HttpUtil.TIMEOUT
            connection.useCaches = false
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("charset", "UTF-8")
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("platform", "Android")
            connection.doOutput = true
            connection.connect()
            logBx("连接成功")
            // App and phone fields are added to the caller's map in place, after connect() but
            // before the body is written, so they are part of the JSON that is sent.
            if (paramsMap != null) {
                paramsMap["appversion"] = LocalSave.appVersion
                paramsMap["appversionCode"] = LocalSave.appVersion
                paramsMap["appname"] = LocalSave.appName
                paramsMap["appchannel"] = LocalSave.appName
                paramsMap["pubchannel"] = "unknow"
                paramsMap["systype"] = "2"
                paramsMap["phone_mfr"] = AppSystemUtil.manufacturer
                paramsMap["osversion"] = AppSystemUtil.androidVersion
                paramsMap["country"] = AppSystemUtil.country
                paramsMap["language"] = AppSystemUtil.language
                paramsMap["region"] = LocalSave.region
                val outputStream = connection.outputStream
                logBx("请求Body： ${paramsMap.toJsonString()}")
                outputStream.write(paramsMap.toJsonString().toByteArray(Charsets.UTF_8))
                outputStream.close()
            }
            // Reading responseCode makes the request complete. For HTTP error statuses,
            // getInputStream on the next line throws, which lands in the catch below.
            logBx("请求结果Code： ${connection.responseCode}")
            BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8)).use { reader ->
                val text = reader.readText()
                logBx("请求Response： $text")
                val result: BaseResult<DeviceAuthResult> = Gson().fromJson(
                    text,
                    object : TypeToken<BaseResult<DeviceAuthResult>>() {}.type
                )
                // Checks the code field inside the JSON body, not the HTTP status. For example, an
                // HTTP 200 reply whose body has code 500 resumes with an Exception carrying
                // result.message.
                if (result.code == 200) {
                    continuation.resume(result)
                } else {
                    continuation.resumeWithException(Exception(result.message))
                }
            }
        } catch (e: Exception) {
            // URL, SSL, IO and JSON parse errors all resume the continuation with that exception,
            // which the callers' runCatching turns into a logged failure.
            logEx("HTTP请求异常： $e")
            e.printStackTrace()
            continuation.resumeWithException(e)
        } finally {
            // Runs on every path, after the continuation has already been resumed.
            connection?.disconnect()
        }
    }
}
