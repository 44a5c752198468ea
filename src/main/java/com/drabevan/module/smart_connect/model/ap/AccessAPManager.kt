/*
 * Hands Wi-Fi credentials to a device that exposes its own access point. startAccess checks the
 * builder's values and permissions. connectDeviceAp then registers LmNetworkCallback (on Android Q
 * and later through a WifiNetworkSpecifier request) and, below Q, switches Wi-Fi itself and polls
 * until the phone is on the device AP. When the callback sees the device AP, it binds the process
 * to that network, and sendAccessInfo sends a JSON payload by HTTP, TCP or UDP according to
 * accessMode, retrying blank replies. Success or failure unbinds the process, unregisters the
 * callback, switches back to the home SSID and posts the result to the listener on the main
 * thread.
 */
package com.drabevan.module.smart_connect.model.ap

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Process
import com.drabevan.external.utils.log.Logs
import com.drabevan.lumidevsdk.LumiDevSDK
import com.drabevan.module.smart_connect.data.AccessConfigBean
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_ACCESS_MODE
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_AP_CONNECT_FAIL
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_PARAMETER
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_PERMISSION
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_TRANSPORT
import com.drabevan.module.smart_connect.exception.AccessTryException
import com.drabevan.module.smart_connect.icallback.IAccessCallBack
import com.drabevan.module.smart_connect.icallback.IAccessListener
import com.drabevan.module.smart_connect.utils.AccessRetryWithDelaySingle
import com.drabevan.module.smart_connect.utils.LumiLog
import com.drabevan.module.smart_connect.utils.WifiUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.json.JSONObject


/**
 * Built only through WifiAccessBuilder.build, because the constructor is private; that is why
 * builder.context is set before any lazy property reads it.
 */
internal class AccessAPManager private constructor(private val builder: WifiAccessBuilder) : IAccessCallBack {
    private val TAG = "AccessAPManager"
    /**
     * Holds only the most recent subscription: switchWifi, pollSwitchWifi, sendAccessInfo and
     * sendMsg2GatewayByUDP each overwrite it, so onDestroy disposes just the last one started.
     */
    private var disposable: Disposable? = null
    private val mWifiManager: WifiManager by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }
    private val mConnectivityManager: ConnectivityManager by lazy {
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    private val mainHandler: Handler by lazy {
        mainHandlerInit()
    }

    private val language: String by lazy {
        languageInit()
    }

    /**
     * Not null for any instance made by build(context), which stores the context on the builder
     * before calling the constructor.
     */
    private val context: Context by lazy {
        builder.context!!
    }

    private var deviceAp: String? = null

    private var deviceIp: String? = null

    private var accessMode: WifiAccessMode? = null

    private var accessInfo: AccessConfigBean? = null

    private var accessListener: IAccessListener? = null

    /**
     * Set by LmNetworkCallback.onAvailable and used as the socket network for every send; until a
     * callback arrives, both send methods stop with ACCESS_ERROR_PARAMETER.
     */
    private var mWifiNetwork: Network? = null
    fun getBuilder(): WifiAccessBuilder {
        return builder
    }

    /**
     * 从构造器读取：加网设备AP热点名称，加网设备Ip地址，加网模式，WIFI加网信息，结果监听
     */


    init {
        // Copied once at construction, so later setter calls on the builder do not reach this
        // manager; only customAccessInfo is read from the builder again at send time.
        deviceAp = builder.deviceAp
        deviceIp = builder.deviceIp
        accessMode = builder.accessMode
        accessInfo = builder.accessInfo
        accessListener = builder.accessListener
    }

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Becomes true the first time onAvailable sees the device AP, so sendAccessInfo runs once per
     * startAccess even if the callback fires again; pollSwitchWifi also treats it as proof of the
     * switch.
     */
    private var isStartConnected = false
    /**
     * True only while a send is in flight; onAvailable's scan-list check and the send error path
     * both act only while it is set.
     */
    private var isStartAccessing = false
    @SuppressLint("CheckResult")
    override fun startAccess() {
        Logs.d(TAG, "开始入网：startAccess----$this ----入网信息：${accessInfo?.toString()}")
        // Both flags are cleared first, so calling startAccess again on the same instance starts
        // from a fresh state.
        isStartAccessing = false
        isStartConnected = false
        if (deviceAp.isNullOrBlank()) {
            accessListener?.accessFail(ACCESS_ERROR_PARAMETER, "deviceAP is illegal")
            return
        }
        if (accessInfo == null) {
            accessListener?.accessFail(ACCESS_ERROR_PARAMETER, "accessInfo is illegal")
            return
        }
        // A null accessMode, which is what setAccessMode(String) leaves for an unknown model
        // string, fails this check.
        if (!WifiAccessMode.values().contains(accessMode)) {
            accessListener?.accessFail(ACCESS_ERROR_ACCESS_MODE, " access mode is not support")
            return
        }
        // Asks the context about this process's own pid and uid, so both Wi-Fi permissions must
        // already be granted.
        if (!checkPermission(context, Manifest.permission.CHANGE_WIFI_STATE) || !checkPermission(
                context, Manifest.permission.ACCESS_WIFI_STATE
            )
        ) {
            accessListener?.accessFail(
                ACCESS_ERROR_PERMISSION,
                "wifi permission ${Manifest.permission.CHANGE_WIFI_STATE},${Manifest.permission.ACCESS_WIFI_STATE} is not Grant"
            )
            return
        }
        // The not-null assertion holds because the blank check above returned for null or blank
        // values.
        connectDeviceAp(deviceAp!!)

    }

    /**
     * Order matters: the subscription is disposed and the process unbound first, then the listener
     * is cleared, so any result already posted to the main thread reaches no one, and finally the
     * callback is unregistered.
     */
    override fun onDestroy() {
        LumiLog.d(TAG, "onDestroy")
        isStartAccessing = false
        isStartConnected = false
        disposable?.dispose()
        unbindDataTraffic2WIFI()
        accessListener = null
        releaseNetworkCallback()
    }

    /**
     * Exceptions from unregistering are only printed, and the field is then nulled, so a second
     * call does nothing.
     */
    fun releaseNetworkCallback() {
        networkCallback?.let {
            try {
                mConnectivityManager.unregisterNetworkCallback(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        networkCallback = null
    }

    /**
     *
     * 连接到热点
     */
    private fun connectDeviceAp(deviceAp: String) {
        // The callback is registered before any switch, so it is already listening when the phone
        // reaches the device AP.
        bind2WifiChannel()
        // From Q on, the switch comes from the specifier request made in bind2WifiChannel. Below Q
        // the phone is switched here with no password and then polled. If the phone is already on
        // the AP, nothing else happens here and the registered callback drives the next step.
        if (!WifiUtil.checkCurrentWIFIIs(WifiUtil.getWifiInfo(context), deviceAp)
            && !isMoreThanVersionQ()
        ) {
            switchWifi(
                deviceAp,
                null,
                function = {
                    pollSwitchWifi(deviceAp, null)
                },
                error = {
                    accessListener?.accessFail(
                        ACCESS_ERROR_AP_CONNECT_FAIL, "Need to switch wifi by user wifiName:${deviceAp}"
                    )
                }
            )
        }
    }

    /**
     * 发送WIFI信息
     */
    @SuppressLint("CheckResult")
    fun sendAccessInfo() {
        // Without a network from onAvailable there is no socket route, so the failure also goes
        // through failListener's unbind and switch-back.
        if (mWifiNetwork == null) {
            failListener(ACCESS_ERROR_PARAMETER, "mWifiNetwork not null")
            return
        }

        isStartAccessing = true
        val single: Single<String> = when (accessMode) {
            WifiAccessMode.ACCESS_MODE_HTTP -> {
                // The HTTP payload always carries the credentials under "wifi" and "pwd", even
                // when they are blank, unlike the TCP and UDP payloads.
                val sendHttp = JSONObject().apply {
                    put("bindKey", accessInfo?.bindKey)
                    put("wifi", accessInfo?.ssid)
                    put("pwd", accessInfo?.password)
                    put("country_domain", accessInfo?.fastLinkUrl)
                    put("cid", " ")
                    // Custom entries are put last, so they replace standard keys with the same
                    // name; for example, a custom "wifi" entry overrides accessInfo.ssid.
                    builder.customAccessInfo?.forEach {
                        put(it.key, it.value)
                    }
                }.toString()
                // Masking is done on a parsed copy, so the string actually sent keeps the real
                // password.
                LumiLog.d(TAG, "发送入网信息Http：${JSONObject(sendHttp).apply { if (has("pwd")) put("pwd", "***") }}")
                FastLinkHelper.sendMsg2GatewayByHttp(sendHttp)
            }
            WifiAccessMode.ACCESS_MODE_TCP -> {
                val sendTcp = JSONObject().apply {
                    put("bindKey", accessInfo?.bindKey)
                    if (!accessInfo?.ssid.isNullOrBlank()) {
                        put("ssid", accessInfo?.ssid)
                    }
                    if (!accessInfo?.password.isNullOrBlank()) {
                        put("passwd", accessInfo?.password)
                    }
                    builder.customAccessInfo?.forEach {
                        put(it.key, it.value)
                    }
                }
                LumiLog.d(TAG, "发送入网信息Tcp：${JSONObject(sendTcp.toString()).apply { if (has("passwd")) put("passwd", "***") }}")
                FastLinkHelper.sendMsg2GatewayByTcp(sendTcp)
            }
            else -> {
                // This branch covers ACCESS_MODE_UDP and both ethernet modes; positionId and uid
                // both carry bindKey.
                val accessData = JSONObject().apply {
                    put("bindKey", accessInfo?.bindKey)
                    if (!accessInfo?.ssid.isNullOrBlank()) {
                        put("ssid", accessInfo?.ssid)
                    }
                    if (!accessInfo?.password.isNullOrBlank()) {
                        put("passwd", accessInfo?.password)
                    }
                    put("country_domain", accessInfo?.fastLinkUrl)
                    put("cid", " ")
                    put("lang", language)
                    put("positionId", accessInfo?.bindKey)
                    put("uid", accessInfo?.bindKey)
                    put("timeZone", LumiDevSDK.getTimeZone())
                    if (accessMode == WifiAccessMode.ACCESS_MODE_TETHERNET_RJ45) {
                        put("longitude", " ")
                        put("latitude", " ")
                    }
                    builder.customAccessInfo?.forEach {
                        put(it.key, it.value)
                    }
                }
                LumiLog.d(
                    TAG,
                    "发送入网信息Udp：${JSONObject(accessData.toString()).apply { if (has("passwd")) put("passwd", "***") }}\n AccessApManager:${this} "
                )
                // With a deviceIp set, the payload goes to that address; otherwise the helper's
                // overload without an address is used. Both send over mWifiNetwork.
                if (deviceIp.isNullOrBlank()) {
                    FastLinkHelper.sendMsg2GatewayByUDP(
                        accessData.toString(),
                        network = mWifiNetwork!!
                    )
                } else {
                    FastLinkHelper.sendMsg2GatewayByUDP(
                        accessData.toString(),
                        deviceIp!!,
                        mWifiNetwork!!
                    )
                }
            }
        }

        // Any upstream error becomes a string: in RJ45 mode an AccessTryException becomes "{}",
        // which passes the mapper and ends as success. Every other error becomes "", which the
        // mapper turns into AccessTryException, so retryWhen subscribes again and sends the
        // payload again.
        disposable = single
            .onErrorReturn {
                if (it is AccessTryException) {
                    if (notResponseAccess()) {
                        return@onErrorReturn "{}"
                    }
                }
                return@onErrorReturn ""
            }
            .map(sendAccessInfoMapper())
            .retryWhen(AccessRetryWithDelaySingle(3, 3000))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                isStartAccessing = false
                LumiLog.d(TAG, "入网结果：$it")
                // A reply such as {"iotError":1,"errorMessage":"x"} calls accessFail(1, "x")
                // directly on the listener, without the unbind, callback release and Wi-Fi
                // switch-back that failListener does; any other non-blank reply, or a blank one,
                // goes to successListener.
                if (!it.isNullOrBlank()) {
                    val json = JSONObject(it!!)
                    if (json.has("iotError")) {
                        val code = json.getInt("iotError")
                        val message = json.getString("errorMessage")
                        accessListener?.accessFail(code, message ?: "")
                        return@Consumer
                    }
                }
                successListener(it)
            }, Consumer<Throwable> {
                it.printStackTrace()
                LumiLog.e(TAG, "发送异常:$isStartAccessing${it.message}")
                // If onAvailable has already reported success and cleared the flag, a later error
                // is only logged.
                if (isStartAccessing) {
                    isStartAccessing = false
                    failListener(ACCESS_ERROR_TRANSPORT, it.message)
                }
            })

    }

    /**
     *
     * UDP发送
     */
    fun switchToAIot(callback: (String) -> Unit) {
        // Sends a fixed switch_to_aiot request over the device AP network and passes the reply
        // text to callback; errors are only logged, because no error callback is given.
        sendMsg2GatewayByUDP("{\"method\":\"switch_to_aiot\", \"params\":{}}", callback)
    }


    /**
     *
     * UDP发送
     */
    fun sendMsg2GatewayByUDP(
        data: String,
        success: ((String) -> Unit),
        error: ((code: Int, message: String?) -> Unit)? = null
    ) {
        // Unlike sendAccessInfo, this path reports a missing network only to the optional error
        // callback, with no unbind or switch-back.
        if (mWifiNetwork == null) {
            error?.invoke(ACCESS_ERROR_PARAMETER, "mWifiNetwork not null")
            return
        }
        // Binding the whole process here means every socket the app opens afterwards goes through
        // the device AP network until unbindDataTraffic2WIFI runs.
        bindDataTraffic2WIFI(mWifiNetwork!!)
        // A blank reply is mapped to AccessTryException and retried. The error consumer runs only
        // once retryWhen gives up.
        disposable = FastLinkHelper.sendMsg2GatewayByUDP(data, network = mWifiNetwork!!)
            .map(sendMsg2GatewayByUdpMapper())
            .retryWhen(AccessRetryWithDelaySingle(3, 3000))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<String> {
                LumiLog.e(TAG, "切换环境返回: $it")
                success(it)
            }, sendMsg2GatewayByUdpErrorConsumer(error))

    }

    /**
     * 设置热点地址成流量通道
     */
    private fun bind2WifiChannel() {
        try {
            val builder = NetworkRequest.Builder()
            // Cellular is removed and Wi-Fi added, so only Wi-Fi networks match.
            builder.removeTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            // A NetworkRequest asks for internet capability by default. Removing it lets a device
            // AP with no internet access still match.
            builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            networkCallback = LmNetworkCallback()
            val request: NetworkRequest = builder.build()
            networkCallback?.let {
                if (isMoreThanVersionQ()) {
                    val wifiInfo = WifiUtil.getWifiInfo(context)
                    // The specifier is added only when WifiUtil does not report the phone as
                    // already on deviceAp. The request built before it at 332 stays without a
                    // specifier for the register path below.
                    if (!WifiUtil.checkCurrentWIFIIs(wifiInfo, deviceAp)) {
                        val wifiNetworkSpecifier =
                            WifiNetworkSpecifier.Builder().setSsid(deviceAp!!).build()
                        builder.setNetworkSpecifier(wifiNetworkSpecifier)
                        // The 30000 ms timeout makes the platform call onUnavailable if the AP is
                        // not joined within 30 seconds; that is the only route to the failure in
                        // onUnavailable.
                        mConnectivityManager.requestNetwork(builder.build(), it, mainHandler, 30000)
                    } else {
                        mConnectivityManager.registerNetworkCallback(request, it)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From O, callbacks are delivered on mainHandler; below O, the register call
                    // has no handler argument.
                    mConnectivityManager.registerNetworkCallback(request, it, mainHandler)
                } else {
                    mConnectivityManager.registerNetworkCallback(request, it)
                }
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            // Only SecurityException is caught; it is reported through failListener as
            // ACCESS_ERROR_PERMISSION.
            failListener(ACCESS_ERROR_PERMISSION, e.message)
        }
    }


    /**
     * 解除流量绑定
     */
    private fun unbindDataTraffic2WIFI() {
        // Passing null clears the process binding, so later sockets use the system default network
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mConnectivityManager.bindProcessToNetwork(null)
        } else {
            ConnectivityManager.setProcessDefaultNetwork(null)
        }
    }

    /**
     * 绑定流量绑定
     */
    private fun bindDataTraffic2WIFI(network: Network) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mConnectivityManager.bindProcessToNetwork(network)
        } else {
            ConnectivityManager.setProcessDefaultNetwork(network)
        }
    }

    /**
     * 切换WIFI
     */
    private fun switchWifi(
        ssid: String?,
        pwd: String?,
        function: (() -> Unit)? = null,
        error: (() -> Unit)? = null
    ) {
        // A blank ssid, or one WifiUtil reports as current, does nothing and calls neither
        // function nor error. So the switch-back in successListener and failListener is skipped
        // when accessInfo has no ssid.
        if (!ssid.isNullOrBlank()) {
            val currentWifiInfo = WifiUtil.getWifiInfo(context)
            val checkCurrent = WifiUtil.checkCurrentWIFIIs(currentWifiInfo, ssid)
            if (!checkCurrent) {
                // There is no subscribeOn, so the first switch attempt runs on the calling thread.
                disposable = Single.just(ssid)
                    .onTerminateDetach()
                    .map {
                        val result = WifiUtil.switchWifiNetwork(mWifiManager, ssid, pwd)
                        LumiLog.d(TAG, "switch wifi :$result")
                        // A false result is turned into AccessTryException, so retryWhen tries the
                        // switch again.
                        if (!result) throw AccessTryException()
                        return@map result
                    }.retryWhen(AccessRetryWithDelaySingle(3, 3000))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(function.switchWifiSuccessConsumer(), error.switchWifiErrorConsumer())
            }
        }
    }

    private fun pollSwitchWifi(ssid: String, pwd: String?) {
        // Single.timer delays each check by one second; a failed check throws and is retried under
        // AccessRetryWithDelaySingle(30, 1000).
        disposable = Single.timer(1, TimeUnit.SECONDS).map {
            //轮询WIFI
            val currentWifiInfo = WifiUtil.getWifiInfo(context)
            // The poll also ends when LmNetworkCallback has already set isStartConnected, even if
            // WifiUtil does not report the SSID.
            val checkCurrent = (WifiUtil.checkCurrentWIFIIs(currentWifiInfo, ssid) || isStartConnected)
            LumiLog.d(TAG, "check Wifi: $ssid  state：${checkCurrent}")
            if (!checkCurrent) {
                //轮询时5秒后切换WIFI
                if (it != 0L && it % 5 == 0L) WifiUtil.switchWifiNetwork(mWifiManager, ssid, pwd)
                throw AccessTryException()
            }
            return@map checkCurrent
        }.retryWhen(AccessRetryWithDelaySingle(30, 1000))
            .onTerminateDetach()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pollSwitchWifiSuccessConsumer(), Consumer<Throwable> {
                // Reached once the retries give up; the failure goes straight to the listener,
                // without failListener's cleanup.
                accessListener?.accessFail(ACCESS_ERROR_AP_CONNECT_FAIL, "Need to switch wifi by user wifiName:${deviceAp}")

            })

    }


    private fun checkPermission(context: Context, permission: String): Boolean {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
    }

    internal enum class WifiAccessMode(val model: String) {
        ACCESS_MODE_UDP("ap_udp"),
        ACCESS_MODE_HTTP("ap_http"),
        ACCESS_MODE_TCP("ap_tcp"),
        ACCESS_MODE_TETHERNET("ethernet"),
        ACCESS_MODE_TETHERNET_RJ45("ethernet_RJ45");

        companion object {
            /**
             * valueOf matches constant names such as "ACCESS_MODE_UDP", not the model strings, and
             * throws IllegalArgumentException for an unknown name instead of returning false.
             */
            fun contains(model: String): Boolean {
                return values().contains(valueOf(model))
            }

            fun getEnum(model: String): WifiAccessMode? {
                // Matches the model string exactly and case-sensitively, so "ap_tcp" gives
                // ACCESS_MODE_TCP and any unknown string gives null.
                return values().find { it.model.contentEquals(model) }
            }
        }
    }

    private fun isMoreThanVersionQ(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    /**
     * In RJ45 mode a send that ends in AccessTryException counts as a reply of "{}", which is
     * treated as success.
     */
    private fun notResponseAccess(): Boolean {
        return (accessMode == WifiAccessMode.ACCESS_MODE_TETHERNET_RJ45)
    }

    /**
     * Unbinds, unregisters the callback so onAvailable stops firing, tries to return to the home
     * SSID, then posts the result to the main thread; a null result is delivered as an empty
     * string.
     */
    private fun successListener(result: String?) {
        unbindDataTraffic2WIFI()
        releaseNetworkCallback()
        switchWifi(accessInfo?.ssid ?: "", accessInfo?.password)
        mainHandler.post {
            accessListener?.accessResult(result ?: "")
        }
    }

    /**
     * Same cleanup as successListener; a null message is delivered as an empty string.
     */
    private fun failListener(code: Int, message: String?) {
        unbindDataTraffic2WIFI()
        releaseNetworkCallback()
        switchWifi(accessInfo?.ssid ?: "", accessInfo?.password)
        mainHandler.post {
            accessListener?.accessFail(code, message ?: "")
        }
    }

    /**
     * The handler on the main looper delivers listener calls and, from O on, network callbacks.
     */
    private fun mainHandlerInit(): Handler = Handler(android.os.Looper.getMainLooper())

    /** The user's language for the device ("zh", "en", ...), else the phone's. */
    private fun languageInit(): String =
        com.drabevan.external.LumiConfigWrapper.language.ifBlank { java.util.Locale.getDefault().language }

    /** A blank reply means the device has not answered yet: retried through AccessTryException. */
    private fun sendAccessInfoMapper(): io.reactivex.functions.Function<String, String> =
        io.reactivex.functions.Function { if (it.isBlank()) throw AccessTryException() else it }

    /**
     * Same rule as sendAccessInfoMapper: a blank UDP reply is turned into AccessTryException so
     * retryWhen sends again.
     */
    private fun sendMsg2GatewayByUdpMapper(): io.reactivex.functions.Function<String, String> =
        io.reactivex.functions.Function { if (it.isBlank()) throw AccessTryException() else it }

    /**
     * With no error callback, a failure is only printed and logged.
     */
    private fun sendMsg2GatewayByUdpErrorConsumer(error: ((code: Int, message: String?) -> Unit)?): Consumer<Throwable> =
        Consumer {
            it.printStackTrace()
            LumiLog.e(TAG, "UDP发送异常:${it.message}")
            error?.invoke(ACCESS_ERROR_TRANSPORT, it.message)
        }

    /**
     * The extension receiver is the optional lambda; a null one makes the consumer do nothing.
     */
    private fun (() -> Unit)?.switchWifiSuccessConsumer(): Consumer<Boolean> = Consumer { this?.invoke() }

    /**
     * The error path runs the same optional lambda after printing the throwable; connectDeviceAp
     * uses it to report that the user must switch Wi-Fi.
     */
    private fun (() -> Unit)?.switchWifiErrorConsumer(): Consumer<Throwable> = Consumer {
        it.printStackTrace()
        this?.invoke()
    }

    /** The phone is on the device's AP: go on to the network request that binds to it. */
    private fun pollSwitchWifiSuccessConsumer(): Consumer<Boolean> = Consumer {
        // Only logs: sending starts from LmNetworkCallback.onAvailable, which bind2WifiChannel
        // registered before the switch began.
        LumiLog.d(TAG, "switched to device AP: $deviceAp")
    }

    private fun lmNetworkCallbackOnAvailableRunnable(callback: ConnectivityManager.NetworkCallback): Runnable =
        Runnable {
            LumiLog.d(TAG, "connected to device AP via $callback")
            // Tells the listener that the phone joined the device AP; posted, so it runs on the
            // main thread.
            accessListener?.connectSuccess()
        }

    private fun lmNetworkCallbackOnUnavailableRunnable(callback: ConnectivityManager.NetworkCallback): Runnable =
        Runnable {
            LumiLog.e(TAG, "device AP unavailable via $callback")
            // failListener posts again, so the listener's accessFail arrives one main-loop turn
            // after this runnable.
            failListener(ACCESS_ERROR_AP_CONNECT_FAIL, "Need to switch wifi by user wifiName:$deviceAp")
        }

    /**
     * startAccess later requires deviceAp, accessInfo and a known accessMode; the listener,
     * deviceIp and customAccessInfo may stay null.
     */
    class WifiAccessBuilder {
        internal var accessMode: WifiAccessMode? = null
        internal var deviceAp: String? = null
        internal var deviceIp: String? = null
        internal var accessInfo: AccessConfigBean? = null
        internal var accessListener: IAccessListener? = null
        internal var context: Context? = null
        internal var customAccessInfo: Map<String, String>? = null


        /**
         * An unknown model string leaves accessMode null, and startAccess then fails with
         * ACCESS_ERROR_ACCESS_MODE.
         */
        fun setAccessMode(accessMode: String): WifiAccessBuilder {
            this.accessMode = WifiAccessMode.getEnum(accessMode)
            return this
        }

        fun setAccessMode(accessMode: WifiAccessMode): WifiAccessBuilder {
            this.accessMode = accessMode
            return this
        }

        fun setDeviceAp(deviceAp: String): WifiAccessBuilder {
            this.deviceAp = deviceAp
            return this
        }

        /**
         * [deviceIp] 非必须，用于Udp直入网
         */
        fun setDeviceIp(deviceIp: String?): WifiAccessBuilder {
            this.deviceIp = deviceIp
            return this
        }

        fun setAccessInfo(accessInfo: AccessConfigBean): WifiAccessBuilder {
            this.accessInfo = accessInfo
            return this
        }

        fun setAccessListener(accessListener: IAccessListener?): WifiAccessBuilder {
            this.accessListener = accessListener
            return this
        }

        /**
         * 自定义入网信息(设置非必需的入网信息)
         * [customAccessInfo] 以Key-Value形式，作为额外字段添加到入网信息<br/>
         *
         */
        fun setCustomAccessData(customAccessInfo: Map<String, String>): WifiAccessBuilder {
            this.customAccessInfo = customAccessInfo
            return this
        }

        /**
         * Each call makes a new manager around this same builder, so managers built from one
         * builder share its customAccessInfo.
         */
        fun build(context: Context): AccessAPManager {
            this.context = context
            return AccessAPManager(this)
        }

    }

    /**
     * Inner class, so it reads and changes the manager's flags, mWifiNetwork and listener
     * directly.
     */
    inner class LmNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            val wifiInfo = WifiUtil.getWifiInfo(context, network)
            // The process is bound for either the home SSID or the device AP; any other network
            // leaves the binding as it was.
            if (WifiUtil.checkCurrentWIFIIs(wifiInfo, accessInfo?.ssid)) {
                bindDataTraffic2WIFI(network)
            } else if (WifiUtil.checkCurrentWIFIIs(wifiInfo, deviceAp)) {
                bindDataTraffic2WIFI(network)
            }
            Logs.d(
                TAG,
                "网络状态变更：networkCallback----$this  ",
                "currentWifiName:" + WifiUtil.getCurrentWifiSsid(
                    wifiInfo
                ) + "\"",
                "\nAccessApManager:${this@AccessAPManager}  ",
                "\n----入网信息：${accessInfo?.toString()}",
                "\nisStartConnected:$isStartConnected"
            )

            // Stored for every network the callback reports, even one that matched neither SSID,
            // and used by the next send.
            mWifiNetwork = network
            //设备直接链接 or wifi 链接到设备AP时的回调
            if (WifiUtil.checkCurrentWIFIIs(wifiInfo, deviceAp) && !isStartConnected) {
                isStartConnected = true
                LumiLog.d(
                    TAG,
                    "onAvailable: isStartConnected:${isStartConnected}" + "\n----入网信息：${accessInfo?.toString()}"
                )
                mainHandler.post(lmNetworkCallbackOnAvailableRunnable(this))
                sendAccessInfo()
            } else {
                //发送入网时判断热点列表是否存在ap热点
                if (isStartAccessing) {
                    // While a send is in flight and a network other than a first device AP report
                    // appears, an AP that has disappeared from scan results is taken as success
                    // with an empty result.
                    val scanResults = mWifiManager.scanResults
                    val notHasAp =
                        scanResults.none {
                            // The SSID is compared exactly with deviceAp, with no trimming and no
                            // case folding.
                            return@none it.SSID == deviceAp
                        }
                    LumiLog.e(
                        TAG,
                        "wifi列表是否有设备热点：${!notHasAp}"
                    )
                    if (notHasAp) {
                        isStartAccessing = false
                        LumiLog.d(
                            "onAvailable: isStartAccessing:${isStartAccessing}"
                        )
                        successListener("")
                    }
                }
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // transportInfo exists only from Q; older versions log the WifiManager connection info
            // instead. This callback only logs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Logs.d("当前wifi信息：${networkCapabilities.transportInfo}")
            } else {
                Logs.d("当前wifi信息：${mWifiManager.connectionInfo?.toString()}")
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            // Only the Q+ requestNetwork path has a timeout; there, onUnavailable means the device
            // AP was not joined, and it is reported as ACCESS_ERROR_AP_CONNECT_FAIL.
            if (isMoreThanVersionQ()) {
                mainHandler.post(lmNetworkCallbackOnUnavailableRunnable(this))
            }
        }
    }
}
