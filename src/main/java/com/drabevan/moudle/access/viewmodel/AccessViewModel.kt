/*
 * Runs a device-joining flow in three steps. It fetches a bind key from the server, then hands
 * Wi-Fi credentials and the key to the device over the transport chosen by
 * AccessPageRouteManager.accessMode, then polls the server until the device reports it is bound.
 * deviceAccess is the entry point and chains the steps, and currentState records the last step
 * started so that retry can resume there. Progress goes out as (step, status) pairs on
 * accessStateLiveData, where status 2 is set on subscribe, 0 on success and 1 on error; final
 * outcomes go to accessResultLiveData, or to cameraQrResultLiveData in camera modes. Each Rx
 * subscription is handed to autoDispose, and onDestroy tears down the active transport manager.
 */
package com.drabevan.moudle.access.viewmodel

import android.content.Context
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONObject
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.external.http.exception.ApiException
import com.drabevan.external.utils.json.toBean
import com.drabevan.external.utils.log.Logs
import com.drabevan.lumidevsdk.bean.LANDeviceEntity
import com.drabevan.module.smart_connect.data.AccessConfigBean
import com.drabevan.module.smart_connect.exception.AccessTryException
import com.drabevan.module.smart_connect.icallback.AccessEmptyManager
import com.drabevan.module.smart_connect.icallback.IDeviceAccessListener
import com.drabevan.module.smart_connect.icallback.IAccessCallBack
import com.drabevan.module.smart_connect.icallback.IAccessListener
import com.drabevan.module.smart_connect.model.ap.AccessAPManager
import com.drabevan.module.smart_connect.model.ble.AccessBleManager
import com.drabevan.module.smart_connect.model.ble.AqaraBleManager
import com.drabevan.module.smart_connect.model.camera.AccessQrManager
import com.drabevan.module.smart_connect.utils.AccessRetryWithDelaySingle
import com.drabevan.module.smart_connect.utils.UiState
import com.drabevan.module.smart_connect.utils.WifiUtil
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.base.viewmodel.BaseViewModel
import com.drabevan.moudle.access.exception.toApiException
import com.drabevan.moudle.access.model.entity.BleScanResult
import com.drabevan.moudle.access.model.entity.WIfiScanResult
import com.drabevan.moudle.access.model.repository.DeviceJoinDepository
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.fragment.AccessStepFragment.Companion.STEP_CONNECT_DEVICE
import com.drabevan.moudle.access.ui.fragment.AccessStepFragment.Companion.STEP_DEVICE_CONNECT_IOT
import com.drabevan.moudle.access.ui.fragment.AccessStepFragment.Companion.STEP_FETCH_BIND_KEY
import com.drabevan.moudle.access.ui.fragment.AccessStepFragment.Companion.STEP_SEND_ACCESS_INFO
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import kotlin.math.abs

class AccessViewModel : BaseViewModel() {

    /**
     * Transport manager built by initAccessInfo each time STEP_SEND_ACCESS_INFO runs; onDestroy
     * releases it and sets it back to null.
     */
    private var accessCallBack: IAccessCallBack? = null
    /**
     * Polling interval in seconds; timeout / queryInternal is passed as the retry count with
     * queryInternal * 1000 ms between tries, so a 120 s timeout gives 24 tries 5000 ms apart.
     */
    private val queryInternal =5      //查询间隔5s
    private val depository by lazy { DeviceJoinDepository() }   //数据层
    /**
     * Resolved lazily from the application context; only connectNetWifi uses it.
     */
    private val mWifiManager: WifiManager by lazy {getApplicationContext().getSystemService(Context.WIFI_SERVICE) as WifiManager}

    //接入步骤及状态，first:state，second:code
    val accessStateLiveData: MutableLiveData<Pair<Int, Int>> by lazy {MutableLiveData()}
    //接入结果，Next:成功，Error:失败，Start:提示文本
    val accessResultLiveData: MutableLiveData<UiState<String>> by lazy { MutableLiveData() }
    /**
     * Receives the raw access result in camera modes, in place of accessResultLiveData.
     */
    val cameraQrResultLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    //当前步骤，用于重试
    private var currentState = STEP_FETCH_BIND_KEY
    /**
     * Read once on first use, so later changes to AccessPageRouteManager.gatewayId are not seen
     * through this field.
     */
    private val gatewayId by lazy {AccessPageRouteManager.gatewayId}
    /**
     * Window of 600,000 ms that retry compares against the age of bindKeyTime.
     */
    private val bindKeyTimeout = 10 * 60 * 1000 //10分钟
    /**
     * Set when the view model is created; retry measures elapsed time from here.
     */
    private var bindKeyTime = System.currentTimeMillis()

    /**
     * Seconds to keep polling the bind state; falls back to 120 when the base data or its value is
     * null.
     */
    private val accessTimeout by lazy {AccessPageRouteManager.getBaseData()?.accessTimeout ?: 120}

    /**
     * Shared by all transport managers to turn their callbacks into LiveData updates; it assigns
     * .value, so LiveData requires these callbacks to arrive on the main thread.
     */
    private val accessListener = object : IAccessListener {

        override fun connectSuccess() {
            // Two back-to-back updates mark the connect step done (0) and the send step in
            // progress (2).
            accessStateLiveData.value = Pair(STEP_CONNECT_DEVICE, 0)
            accessStateLiveData.value = Pair(STEP_SEND_ACCESS_INFO, 2)
        }

        override fun accessResult(result: String) {
            // BLE Zigbee and subdevice modes finish locally by wrapping result as "did" in a
            // device JSON; camera modes pass the result out; every other mode goes on to server
            // polling.
            when (AccessPageRouteManager.accessMode) {
                "ble_zigbee", "ble_subdevice" -> {
                    val deviceInfo = JSONObject().apply {
                        put("did", result)
                        put("parentDeviceId", AccessPageRouteManager.gatewayId)
                        put("positionId", DeviceJoinService.roomId)
                        put("deviceName", AccessPageRouteManager.getBaseData()?.deviceName)
                        put("model", AccessPageRouteManager.getBaseData()?.model)
                    }.toString()
                    accessResultLiveData.value = UiState.Next(deviceInfo)
                }
                "camera_a", "camera_b" -> cameraQrResultLiveData.value = result
                else -> deviceAccess(STEP_DEVICE_CONNECT_IOT)
            }
        }

        override fun accessFail(code: Int, message: String) {
            Logs.e("code:$code", "message:$message")
            // If no step has been published yet, the failure is dropped and neither LiveData
            // changes.
            val value = accessStateLiveData.value ?: return
            // Keeps the current step number and flags it with status 1.
            accessStateLiveData.value = Pair(value.first, 1)
            accessResultLiveData.value = UiState.Error(ApiException(code, message))
        }

    }

    /**
     * Builds the manager for the current access mode after destroying the previous one. When the
     * target device is not the type the mode expects, or the BLE scan record is null, it returns
     * without building a new manager.
     */
    private fun initAccessInfo() {
        accessCallBack?.onDestroy()
        // Carries the bind key from fetchBindKey, the Wi-Fi credentials the device should join and
        // the CoAP server address.
        val accessInfo = AccessConfigBean().apply {
            bindKey = AccessPageRouteManager.bindKey
            ssid = AccessPageRouteManager.wifiName
            password = AccessPageRouteManager.wifiPwd
            fastLinkUrl = DeviceJoinService.coapServer
        }
        val target = AccessPageRouteManager.targetDevice
        when (AccessPageRouteManager.accessMode){
            "ethernet" -> {
                val ethernetInfo = target as? LANDeviceEntity ?: return
                // Ethernet devices are reached by IP; the phone's current SSID is passed as the
                // device AP, or an empty string if it can't be read.
                val deviceAp = WifiUtil.getCurrentWifiSsid(WifiUtil.getWifiInfo(getApplicationContext()))
                accessCallBack = AccessAPManager.WifiAccessBuilder().setDeviceIp(ethernetInfo.address)
                    .setDeviceAp(deviceAp ?: "")
                    .setAccessMode(AccessPageRouteManager.accessMode)
                    .setAccessInfo(accessInfo)
                    .setAccessListener(accessListener).build(getApplicationContext())
            }
            "ap_tcp", "ap_udp", "ap_http" -> {
                val wifiScanData = target as? WIfiScanResult ?: return
                accessCallBack = AccessAPManager.WifiAccessBuilder()
                    .setDeviceAp(wifiScanData.ssid)
                    .setAccessMode(AccessPageRouteManager.accessMode)
                    .setAccessInfo(accessInfo)
                    .setAccessListener(accessListener).build(getApplicationContext())
            }
            "ble_zigbee", "ble_subdevice", "ble_gateway" -> {
                val bleScanData = target as? BleScanResult ?: return
                // When no supported gateway list is set, the list holds only this view model's
                // gatewayId.
                accessCallBack = AccessBleManager.BLEAccessBuilder().setGatewayId(gatewayId)
                    .setSupportGatewayIs(AccessPageRouteManager.supportGatewayList
                        ?: mutableListOf(gatewayId))
                    .setBleScanRecord(bleScanData.scanResult ?: return)
                    .setBleUUID(
                        AqaraBleManager.COM_SERVICE_UUID,
                        AqaraBleManager.COM_NOTIFY_UUID,
                        AqaraBleManager.COM_WRITE_UUID
                    )
                    .setPositionId(DeviceJoinService.roomId)
                    .setPositionZoneId(DeviceJoinService.positionZoneId)
                    .setAccessMode(AccessPageRouteManager.accessMode)
                    .setAccessInfo(accessInfo)
                    .setBaseUrl(DeviceJoinService.server)
                    .setAccessListener(accessListener).build(getApplicationContext())
            }
            "camera_a", "camera_b" -> {
                // Wraps accessListener to adapt the nullable result; a null result is forwarded as
                // an empty string.
                accessCallBack = AccessQrManager.QrAccessBuilder()
                    .setAccessInfo(accessInfo).setAccessMode(AccessPageRouteManager.accessMode)
                    .setAccessListener(object : IDeviceAccessListener {
                        override fun accessFail(code: Int, message: String) = accessListener.accessFail(code, message)
                        override fun accessResult(result: String?) = accessListener.accessResult(result.orEmpty())
                    }).build(getApplicationContext())
            }
            else -> {
                // Unknown modes still get a manager that reports through the same listener.
                accessCallBack = AccessEmptyManager(accessListener)
            }
        }
    }

    /**
     * Step dispatcher. A default call fetches the bind key; on success it stores the key and calls
     * itself with STEP_SEND_ACCESS_INFO; accessListener.accessResult later calls it with
     * STEP_DEVICE_CONNECT_IOT. Any other step value only updates currentState.
     */
    fun deviceAccess(stepState: Int = STEP_FETCH_BIND_KEY) {
        Logs.d("AccessViewModel", "deviceAccess ：当前状态:$stepState")
        // Stored before the step runs, so retry repeats the step that failed.
        currentState = stepState
        when (stepState) {
            STEP_FETCH_BIND_KEY -> fetchBindKey(
                DeviceJoinService.roomId,
                AccessPageRouteManager.connectType,
                AccessPageRouteManager.qrResult,
                AccessPageRouteManager.qrPlainResult,
                DeviceJoinService.server
            ) {
                // Stored on the route manager because initAccessInfo and queryDeviceAccessState
                // read the key from there.
                AccessPageRouteManager.bindKey = it
                deviceAccess(STEP_SEND_ACCESS_INFO)
            }
            STEP_SEND_ACCESS_INFO -> {
                // The manager must be rebuilt before startAccess; the connect step is shown in
                // progress before the transport starts.
                initAccessInfo()
                accessStateLiveData.value = Pair(STEP_CONNECT_DEVICE, 2)
                accessCallBack?.startAccess()
            }
            STEP_DEVICE_CONNECT_IOT -> {
                // Entering polling marks the send step done and shows the UiState.Start prompt.
                accessStateLiveData.value =
                    Pair(STEP_SEND_ACCESS_INFO, 0)
                accessResultLiveData.value = UiState.Start()
                queryDeviceAccessState(accessTimeout)
            }
        }
    }

    /**
     * AP方式接入时，让网关切换到AIot
     */
    fun gatewaySwitchToAIot(callback: (String) -> Unit) {
        (accessCallBack as? AccessAPManager)?.switchToAIot(callback)
    }

    fun retry() {
        // abs makes the check work even if the clock moved backwards. Example: 11 minutes after
        // creation, 660,000 > 600,000, so the flow restarts at fetching a new key; after 3 minutes
        // it repeats currentState.
        if (abs(bindKeyTime - System.currentTimeMillis()) > bindKeyTimeout) {
            currentState = STEP_FETCH_BIND_KEY
        }
        deviceAccess(currentState)
    }

    /**
     * 切换到可上网的WiFi（数据通道）
     */
    private fun connectNetWifi(ssid: String, pwd: String) {
        // The Wi-Fi switch runs on Schedulers.single() rather than the main thread;
        // onTerminateDetach drops references once the Single ends, and errors are ignored.
        val disposable = Single.just(ssid).onTerminateDetach()
            .observeOn(Schedulers.single())
            .map { WifiUtil.switchWifiNetwork(mWifiManager, it, pwd) }
            .subscribe({ Logs.d("切换到数据通道：$it") }, {})
        autoDispose(disposable)
    }

    private fun fetchBindKey(
        positionId: String,
        connectType: String,
        deviceCipherText: String,
        devicePlainText: String,
        baseUrl: String = "",
        function: (String) -> Unit
    ) {
        // Chain: request the key, extract it, map host failures, retry, move to the main thread,
        // publish state, then hand the key to function.
        val disposable = depository.getBindKey(
            positionId = positionId,
            connectType = connectType,
            deviceCipherText = deviceCipherText,
            devicePlainText = devicePlainText,
            baseUrl = baseUrl
        ).map {
            // A missing or blank key becomes ApiException(-2), so it goes through the same retry
            // and error path as server failures.
            JSONObject.parseObject(it.data).getString("bindKey")
                ?.takeUnless { i -> i.isBlank() } ?: throw ApiException(-2, "bindKey is illegal")
        }
            .onErrorResumeNext {
                when (it) {
                    is UnknownHostException -> {
                        // An unresolved host switches the phone to the Wi-Fi that can reach the
                        // internet. It then emits AccessTryException instead of the original
                        // error.
                        connectNetWifi(
                            AccessPageRouteManager.wifiName, AccessPageRouteManager.wifiPwd
                        )
                        Single.error<String>(AccessTryException())
                    }
                    else -> Single.error<String>(it)
                }
            }
            .retryWhen(AccessRetryWithDelaySingle(2, internal = 3 * 1000)).observeOn(
                AndroidSchedulers.mainThread()
            ).doOnSubscribe {
                // postValue is used here because subscription happens on the caller's thread,
                // which sits above the observeOn.
                accessStateLiveData.postValue(Pair(STEP_FETCH_BIND_KEY, 2))
            }.doOnSuccess {
                // setValue is allowed here only because observeOn(mainThread) comes before it in
                // the chain.
                accessStateLiveData.setValue(Pair(STEP_FETCH_BIND_KEY, 0))
            }.doOnError {
                accessStateLiveData.postValue(Pair(STEP_FETCH_BIND_KEY, 1))
            }.subscribe({
                function.invoke(it)
            }, {
                accessResultLiveData.postValue(UiState.Error(it.toApiException()))
            })
        autoDispose(disposable)
    }

    /**
     * Polls the bind state for the current bind key. Request errors become an empty response, so
     * they count as "not yet" and retry instead of failing. A code of 0 emits the raw data; null,
     * 1 or 2 throws AccessTryException to poll again; any other code fails with an ApiException
     * carrying errorMsg.
     */
    private fun queryDeviceAccessState(timeout: Int) {
        val disposable = depository.queryBindState(
            AccessPageRouteManager.bindKey
        ).onErrorReturn { ApiResponseWithJava<String>() }
            .map {
                if (it.data.isNullOrBlank()) throw AccessTryException()
                val bean = it.data.toBean(JSONObject::class.java)
                val errorMsg = bean.getString("errorMsg")
                when (val code = bean.getInteger("code")) {
                    0 -> it.data
                    null, 1, 2 -> throw AccessTryException()
                    else -> throw ApiException(code, errorMsg)
                }
            }
            .retryWhen(
                AccessRetryWithDelaySingle(
                    timeout / queryInternal, queryInternal * 1000
                )   //api固定间隔5s
            )
            .doOnSubscribe {
                // This chain has no observeOn to the main thread, so every LiveData update here
                // uses postValue.
                accessStateLiveData.postValue(Pair(STEP_DEVICE_CONNECT_IOT, 2))
            }
            .doOnSuccess {
                accessStateLiveData.postValue(Pair(STEP_DEVICE_CONNECT_IOT, 0))
            }
            .doOnError {
                accessStateLiveData.postValue(Pair(STEP_DEVICE_CONNECT_IOT, 1))
            }.subscribe({
                accessResultLiveData.postValue(UiState.Next(it))
            }, {
                accessResultLiveData.postValue(UiState.Error(it.toApiException()))
            })
        autoDispose(disposable)
    }

    /**
     * 重新开启网关的子设备入网，并轮询入网结果
     */
    fun subDeviceConnectInfo(gatewayId: String, timeout: Int, installCode: String = "") {
        // Turns the gateway's subdevice joining off and back on, shows a prompt, then polls the
        // join state. Blank data or state null, 1 or 2 throws AccessTryException(10012) to poll
        // again, state 0 emits the data, and any other state fails. Example: timeout 60 gives 12
        // tries 5000 ms apart.
        val disposable = depository.disableSubDeviceConnect(gatewayId).flatMap {
            depository.enableSubDeviceConnect(gatewayId, installCode, timeout)
        }.flatMap {
            // Posted once when enabling succeeds, before polling begins.
            accessResultLiveData.postValue(UiState.Start()) //提示信息
            depository.querySubDeviceConnectInfo(gatewayId).map {
                if (it.data.isNullOrBlank()) throw AccessTryException(errorCode = 10012)
                val bean = it.data.toBean(JSONObject::class.java)
                val errorMsg = bean.getString("errorMsg")
                when (val state = bean.getInteger("state")) {
                    0 -> it.data
                    null, 1, 2 -> throw AccessTryException(errorCode = 10012)
                    else -> throw ApiException(state, errorMsg)
                }
            }.retryWhen(
                AccessRetryWithDelaySingle(
                    timeout/queryInternal, queryInternal * 1000
                )   //api固定间隔5s
            )
        }.subscribe({
            accessResultLiveData.postValue(UiState.Next(it))
        }, {
            accessResultLiveData.postValue(UiState.Error(it.toApiException()))
        })
        autoDispose(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the transport manager when the view model is cleared, as well as when the UI
        // calls onDestroy directly.
        onDestroy()
    }

    fun onDestroy() {
        // Also called by initAccessInfo before a new manager replaces this one.
        accessCallBack?.onDestroy()
        accessCallBack = null
        // In "zigbee" mode with a gateway set, joining is switched off fire-and-forget; this
        // subscription is not passed to autoDispose and its errors are ignored.
        if (!gatewayId.isNullOrBlank()
            && AccessPageRouteManager.accessMode == "zigbee"
        ) depository.disableSubDeviceConnect(gatewayId).subscribe({}, {})
    }
}
