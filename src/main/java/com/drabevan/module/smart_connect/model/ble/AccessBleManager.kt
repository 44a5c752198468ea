/*
 * Provisions a device over Bluetooth LE. It checks permissions, adapter state and builder
 * parameters, works out the target MAC, then scans for that device and connects to it. Once
 * connected it runs a join protocol through either the gateway or the sub-device join manager, and
 * finally sends network or gateway-binding data. Control runs startAccess → connectDevice →
 * connectionObserver (on Ready) → startRegister → accessObserver (on LoginSuccess) →
 * sendAccessInfo, with outcomes reported to the IAccessListener. The fields deviceJoinState and
 * bleRealResult are set early in this chain and read later, so startAccess must run first;
 * onDestroy detaches both observers and disconnects.
 */
package com.drabevan.module.smart_connect.model.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.drabevan.external.utils.log.Logs
import com.drabevan.lumidevsdk.LumiDevSDK
import com.drabevan.module.permission.utils.isAtLeastSKt
import com.drabevan.module.smart_connect.data.AccessConfigBean
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_ACCESS_MODE
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_CONNECT_FAIL
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_DISCONNECT
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_UNSUPPORT
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_PARAMETER
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_PERMISSION
import com.drabevan.module.smart_connect.icallback.IAccessCallBack
import com.drabevan.module.smart_connect.icallback.IAccessListener
import com.drabevan.module.smart_connect.model.ble.callback.BleGatewayJoinManager
import com.drabevan.module.smart_connect.model.ble.callback.BleSubDeviceJoinManager
import com.drabevan.module.smart_connect.model.ble.join.DeviceJoinState
import com.drabevan.module.smart_connect.model.ble.join.LumiFrameData
import com.drabevan.module.smart_connect.model.ble.join.StateData
import com.drabevan.module.smart_connect.model.repository.BleAccessDepository
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.ble.livedata.state.ConnectionState
import org.bouncycastle.util.encoders.Hex
import org.json.JSONObject
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Instances come only from BLEAccessBuilder.build, which sets the context that the lazy fields
 * below dereference. The builder object itself is kept and read throughout a session.
 */
class AccessBleManager private constructor(private val builder: BLEAccessBuilder) : IAccessCallBack {

    /**
     * Non-null asserted because build() assigns the context before constructing the manager.
     */
    private val context by lazy {
        builder.context!!
    }

    /**
     * Built on the application context; the same instance is handed to both join managers.
     */
    private val bleManager by lazy {
        AqaraBleManager(context.applicationContext)
    }

    private val depository by lazy {
        BleAccessDepository()
    }

    /**
     * Created on first use; in a session only the manager matching accessMode is touched by
     * startAccess, startRegister and sendAccessInfo.
     */
    private val mBleGatewayJoinManager by lazy {
        BleGatewayJoinManager(bleManager)
    }

    private val mBleSubDeviceJoinManager by lazy {
        BleSubDeviceJoinManager(bleManager, depository)
    }

    /**
     * Stays empty until the join manager reports FetchDeviceId; passed as-is to accessResult and
     * to the bind calls.
     */
    private var did = ""
    /**
     * Copied from the builder so onDestroy can drop it without changing the builder.
     */
    private var accessListener: IAccessListener? = builder.accessListener

    /**
     * Points at the selected join manager's LiveData. Set in startAccess and observed from
     * startRegister; it stays null if neither join branch in startAccess ran.
     */
    private var deviceJoinState: MutableLiveData<DeviceJoinState>? = null

    /**
     * Scan result actually used for connecting, set by the scan subscriber before connect is
     * requested and read by startRegister.
     */
    private var bleRealResult: ScanResult? = null

    private var bleScanConnectDisposable: Disposable? = null

    /**
     * Ready is the only state that starts the join protocol, so registration waits until the
     * connection is usable.
     */
    private val connectionObserver = Observer<ConnectionState> { state ->
        when (state) {
            is ConnectionState.Initializing -> {
                Logs.d("Initializing")
            }

            is ConnectionState.Disconnected -> {
                // A disconnect after the gateway data was sent successfully is ignored, so it does
                // not add a failure after the result was reported.
                if (sendSuccess) {
                    return@Observer
                }
                // Only timeout and not-supported disconnects are reported; other reasons pass
                // silently. The two checks are independent of each other.
                if (state.isTimeout()) {
                    accessListener?.accessFail(ACCESS_ERROR_BLE_DISCONNECT, "Bluetooth device is disconnected ")
                }

                if (state.isNotSupported()) {
                    accessListener?.accessFail(ACCESS_ERROR_BLE_UNSUPPORT, "Bluetooth device is not supported ")
                }


            }

            is ConnectionState.Ready -> {
                Logs.d("Ready")
                startRegister()
            }

            else -> {

            }
        }
    }

    /**
     * Reset to false by every startAccess; set to true only when the gateway sendData succeeds.
     */
    private var sendSuccess = false
    /**
     * Checks run in a fixed order (permissions, adapter enabled, accessInfo, UUIDs, mode, MAC).
     * Each failing check reports one accessFail and returns, so only the first failure is
     * reported.
     */
    override fun startAccess() {
        // When isAtLeastSKt() holds, BLUETOOTH_SCAN and BLUETOOTH_CONNECT are required; otherwise
        // BLUETOOTH and BLUETOOTH_ADMIN.
        if (isAtLeastSKt()) {
            if (!context.checkPermission(Manifest.permission.BLUETOOTH_SCAN) ||
                    !context.checkPermission(Manifest.permission.BLUETOOTH_CONNECT)
            ) {
                accessListener?.accessFail(
                    ACCESS_ERROR_PERMISSION,
                    "Bluetooth permission ${Manifest.permission.BLUETOOTH_SCAN}, ${Manifest.permission.BLUETOOTH_CONNECT} is not Grant"
                )
                return
            }
        } else {
            if (!context.checkPermission(Manifest.permission.BLUETOOTH) ||
                    !context.checkPermission(Manifest.permission.BLUETOOTH_ADMIN)
            ) {
                accessListener?.accessFail(ACCESS_ERROR_PERMISSION, "Bluetooth permission is not Grant")
                return
            }
        }


        if (!bleManager.isBleEnabled()) {
            // 蓝牙没有开启
            accessListener?.accessFail(ACCESS_ERROR_BLE_CONNECT_FAIL, "Bluetooth  is disable")
            return
        }

        // Required for every mode, although only the gateway branch of sendAccessInfo reads it.
        if (builder.accessInfo == null) {
            accessListener?.accessFail(ACCESS_ERROR_PARAMETER, "accessInfo is null")
            return
        }

        if (builder.serviceUUID == null || builder.notifyOrReadUUID == null || builder.writeUUID == null) {
            accessListener?.accessFail(ACCESS_ERROR_PARAMETER, "BluetoothGattCharacteristic is null")
            return
        }

        // A null accessMode, which setAccessMode(String) leaves behind for an unrecognised string,
        // fails this check.
        if (!BleAccessMode.values().contains(builder.accessMode)) {
            accessListener?.accessFail(ACCESS_ERROR_ACCESS_MODE, " access mode is not support")
            return
        }

        // MAC source order: first the MAC parsed from the advertisement when a scanResult was
        // given, else bleMac; if that is empty or malformed, the scan result's device address. For
        // example, with only a malformed bleMac there is no scanResult, so mac becomes null and
        // the check below fails.
        var mac: String? = null
        mac = if (builder.scanResult != null) {
            // A missing scan record becomes an empty array for the parser instead of null.
            val scanRecordByte: ByteArray = builder.scanResult?.scanRecord?.bytes ?: byteArrayOf()
            LumiFrameData.getMacByScanResult(scanRecordByte)// 解析广播包
        } else {
            builder.bleMac
        }
        if (mac.isNullOrEmpty() || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            // 如果从scanRecord 拿到的mac 无效，再从device.address拿一次
            mac = builder.scanResult?.device?.address
        }


        // checkBluetoothAddress returns false for null as well, so this check also covers the case
        // where every MAC source failed.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            accessListener?.accessFail(ACCESS_ERROR_PARAMETER, "Bluetooth scanRecord is null")
            return
        }
        // 初始化ble 的参数
        val entity = AqaraBleManager.BluetoothGattCharacteristicEntity(
            serviceUUID = builder.serviceUUID!!,
            writeUUID = builder.writeUUID!!,
            readUUID = builder.notifyOrReadUUID!!
        )

        // Registers the characteristic UUIDs in serviceMap under the chosen join manager. It also
        // selects that manager's LiveData for startRegister to observe.
        when (builder.accessMode) {
            BleAccessMode.ACCESS_MODE_GATEWAY -> {
                deviceJoinState = mBleGatewayJoinManager.deviceJoinState
                bleManager.serviceMap.put(mBleGatewayJoinManager, entity)
            }

            BleAccessMode.ACCESS_MODE_BLE_SUB_DEVICE, BleAccessMode.ACCESS_MODE_BLE_ZIGBEE_SUB_DEVICE -> {
                deviceJoinState = mBleSubDeviceJoinManager.deviceJoinState
                bleManager.serviceMap.put(mBleSubDeviceJoinManager, entity)
            }

            else -> {

            }
        }
        // Reset so that a disconnect during this new attempt is reported again after an earlier
        // successful send.
        sendSuccess = false
        // mac is non-null here because checkBluetoothAddress passed.
        connectDevice(mac!!)
    }


    private fun connectDevice(mac: String) {
        // Removing before observing keeps repeated startAccess calls from attaching the observer
        // twice. observeForever has no lifecycle owner, so onDestroy must remove it.
        bleManager.state.removeObserver(connectionObserver)
        bleManager.state.observeForever(connectionObserver)


        // Disposes any previous scan chain so only one scan subscription is active.
        bleScanConnectDisposable?.dispose()
        // timeout sits after filter, so only advertisements from the target device restart the
        // 10-second window.
        bleScanConnectDisposable = bleManager.startScan()
                .filter {
                    // Case-insensitive comparison, so an advertised "aa:bb:cc:dd:ee:ff" matches a
                    // target of "AA:BB:CC:DD:EE:FF".
                    LumiFrameData.getMacByScanResult(it.scanRecord?.bytes ?: byteArrayOf()).equals(mac, true)
                }
                .timeout(10, TimeUnit.SECONDS)
                .onErrorReturn {
                    // On timeout or scan error the chain falls back to the builder's scanResult,
                    // so a device supplied through setBleScanRecord is still connected even if it
                    // was not seen again.
                    return@onErrorReturn builder.scanResult
                }
                .subscribe({
                    Logs.d("搜索到设备：$it")
                    // Kept for startRegister, which hands it to the join manager once the
                    // connection reaches Ready.
                    bleRealResult = it
                    bleManager.stopScan()
                    // Direct connection with a 3000 ms timeout and up to 3 retries 1000 ms apart.
                    // Success is not handled here; it arrives as Ready on connectionObserver.
                    bleManager.connect(it.device)
                            .timeout(3000)
                            .retry(3, 1000)
                            .useAutoConnect(false)
                            .fail { device, status ->
                                Logs.d("连接蓝牙失败", status)
                                accessListener?.accessFail(ACCESS_ERROR_BLE_CONNECT_FAIL, "error code : $status")
                                return@fail
                            }
                            .enqueue()
                }, {
                    it.printStackTrace()
                    accessListener?.accessFail(ACCESS_ERROR_BLE_CONNECT_FAIL, "Device not found")
                })

    }

    /**
     * Follows the join protocol. FetchDeviceId stores did, LoginSuccess reports the connection and
     * sends access data, BindGatewaySuccess reports did as the result, and DataError reports a
     * failure.
     */
    private val accessObserver = Observer<DeviceJoinState> { state ->
        when (state) {
            is DeviceJoinState.FetchDeviceId -> {
                did = state.did
            }

            is DeviceJoinState.LoginSuccess -> {
                accessListener?.connectSuccess()
                sendAccessInfo()
            }

            is DeviceJoinState.DataError -> {
                // Prefers the state's own message; otherwise StateData.parseError derives text
                // from the error code, and that same code is passed to accessFail.
                val error = if (state.errorMessage.isNullOrBlank()) {
                    StateData.parseError(state.dataError)
                } else state.errorMessage
                accessListener?.accessFail(state.dataError, error)
            }

            is DeviceJoinState.BindGatewaySuccess -> {
                accessListener?.accessResult(did)
            }

            else -> {

            }
        }
    }


    /**
     * Runs after LoginSuccess; the payload and the next step depend on accessMode.
     */
    private fun sendAccessInfo() {
        when (builder.accessMode) {
            BleAccessMode.ACCESS_MODE_GATEWAY -> {
                val info = builder.accessInfo
                // Gateway payload: bindKey, country_domain and timeZone always; ssid, passwd and
                // baseUrl only when non-blank; custom entries go last, so they overwrite
                // same-named keys. For example, a custom {"ssid":"x"} replaces the ssid from
                // accessInfo. JSONObject.put with a null value removes the key instead of storing
                // null.
                val json = JSONObject()
                json.put("bindKey", info?.bindKey)
                if (!info?.ssid.isNullOrBlank()) {
                    json.put("ssid", info?.ssid)
                }
                if (!info?.password.isNullOrBlank()) {
                    json.put("passwd", info?.password)
                }
                if (!builder.baseUrl.isNullOrBlank()) {
                    json.put("baseUrl", builder.baseUrl)
                }
                json.put("country_domain", info?.fastLinkUrl)
                json.put("timeZone", LumiDevSDK.getTimeZone())
                builder.customAccessInfo?.let {
                    for ((key, value) in it) {
                        json.put(key, value)
                    }
                }
                // The JSON text is encrypted by LumiDevSDK before sending; the device's reply
                // bytes are reported hex-encoded as the result.
                val encryptedInfo = LumiDevSDK.getEncryptedInfo(json.toString())
                mBleGatewayJoinManager.sendData(encryptedInfo, true)
                        .subscribe({
                            // Set before reporting, so the disconnect that may follow is ignored
                            // by connectionObserver.
                            sendSuccess = true
                            accessListener?.accessResult(Hex.toHexString(it))
                        }, {
                        })
            }

            BleAccessMode.ACCESS_MODE_BLE_ZIGBEE_SUB_DEVICE -> {
                // Without a gatewayId, only the time zone is written (positionZoneId, else the SDK
                // time zone), and did is reported on both success and error. With a gatewayId, the
                // device is bound to that gateway through bindGateway.
                if (builder.gatewayId.isNullOrBlank()) {
                    val timeZone = builder.positionZoneId ?: LumiDevSDK.getTimeZone()
                    mBleSubDeviceJoinManager.writeServiceTime(timeZone)
                            .subscribe({
                                accessListener?.accessResult(did)
                            }, {
                                accessListener?.accessResult(did)
                            })
                } else {
                    mBleSubDeviceJoinManager.bindGateway(did, builder.gatewayId!!)
                }
            }

            BleAccessMode.ACCESS_MODE_BLE_SUB_DEVICE -> {
                // Builds the candidate gateway list with the current gateway first. An empty list
                // becomes just the current gateway, and a list containing it has it swapped to
                // index 0. A list without it is left unchanged, and the current gateway is passed
                // separately. Example: [A,B,C] with current C becomes [C,B,A].
                val deviceIds = builder.gatewayIds.toMutableList()
                val currentGateway = (builder.gatewayId ?: "")
                if (deviceIds.isEmpty()) {
                    deviceIds.add(currentGateway)
                } else if (deviceIds.contains(currentGateway)) {
                    val index = deviceIds.indexOf(currentGateway)
                    Collections.swap(deviceIds, 0, index)// 当前网关放到首位
                }
                mBleSubDeviceJoinManager.bindGatewayByMacAndSupportGatewayIds(did, currentGateway, deviceIds)
            }

            else -> {

            }
        }
    }

    /**
     * Called when the connection reaches Ready; it hooks accessObserver to the selected manager's
     * LiveData and starts its protocol.
     */
    private fun startRegister() {
        // observeForever delivers the current value at once, so clearing it first makes the new
        // observer receive null, which the else branch ignores, rather than a state from an
        // earlier attempt.
        deviceJoinState?.value = null
        deviceJoinState?.removeObserver(accessObserver)
        deviceJoinState?.observeForever(accessObserver)
        when (builder.accessMode) {
            BleAccessMode.ACCESS_MODE_GATEWAY -> {
                mBleGatewayJoinManager.startBleAccess(bleRealResult!!)
            }

            BleAccessMode.ACCESS_MODE_BLE_SUB_DEVICE, BleAccessMode.ACCESS_MODE_BLE_ZIGBEE_SUB_DEVICE -> {
                // Sub-device modes require setPositionId to have been called before starting.
                mBleSubDeviceJoinManager.startBleAccess(bleRealResult!!, builder.positionId!!)
            }

            else -> {

            }
        }
    }

    /**
     * One-argument Boolean form of Context.checkPermission, checked against this process's pid and
     * uid.
     */
    private fun Context.checkPermission(permission: String): Boolean {
        val result =
                checkPermission(permission, Process.myPid(), Process.myUid())
        return result == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Detaches both forever-observers so later connection and join states no longer reach the
     * listener, then requests a disconnect and drops references.
     */
    override fun onDestroy() {
        bleManager.state.removeObserver(connectionObserver)
        deviceJoinState?.removeObserver(accessObserver)
        bleManager.disconnect().enqueue()
        accessListener = null
        bleScanConnectDisposable?.dispose()
        bleScanConnectDisposable = null
        bleRealResult = null
    }

    /**
     * model is the string form accepted by setAccessMode(String).
     */
    enum class BleAccessMode(val model: String) {
        ACCESS_MODE_GATEWAY("ble_gateway"), // 通过蓝牙配网的网关，需要通过蓝牙的方式发送配网数据给网关
        ACCESS_MODE_BLE_ZIGBEE_SUB_DEVICE("ble_zigbee"), // 通过蓝牙的方式配网给 蓝牙 zigbee 设备
        ACCESS_MODE_BLE_SUB_DEVICE("ble_subdevice"); // 纯蓝牙设备

        companion object {
            /**
             * Looks up by constant name, such as "ACCESS_MODE_GATEWAY", not by the model string.
             */
            fun contains(model: String): Boolean {
                return BleAccessMode.values().contains(BleAccessMode.valueOf(model))
            }

            /**
             * Exact, case-sensitive match on model: "ble_gateway" gives ACCESS_MODE_GATEWAY, while
             * "BLE_GATEWAY" gives null.
             */
            fun getEnum(model: String): BleAccessMode? {
                for (enum in BleAccessMode.values()) {
                    if (enum.model.contentEquals(model)) {
                        return enum
                    }
                }
                return null
            }

        }

    }


    /**
     * Setters only store values; all validation happens later, in startAccess.
     */
    class BLEAccessBuilder {
        internal var context: Context? = null
        internal var bleMac: String? = null
        internal var scanResult: ScanResult? = null
        internal var gatewayId: String? = null
        /**
         * Defaults to an empty immutable list; sendAccessInfo copies it before reordering.
         */
        internal var gatewayIds: List<String> = Collections.emptyList()
        internal var positionId: String? = null
        internal var positionZoneId: String? = null
        internal var accessMode: BleAccessMode? = null

        // 服务器域名
        internal var baseUrl: String? = null

        /**
         * Default characteristic UUIDs, replaced only through setBleUUID.
         */
        internal var serviceUUID: UUID? = AqaraBleManager.COM_SERVICE_UUID
        internal var notifyOrReadUUID: UUID? = AqaraBleManager.COM_NOTIFY_UUID
        internal var writeUUID: UUID? = AqaraBleManager.COM_WRITE_UUID

        internal var accessInfo: AccessConfigBean? = null

        fun setGatewayId(gatewayId: String): BLEAccessBuilder {
            this.gatewayId = gatewayId
            return this
        }

        fun setSupportGatewayIs(gatewayIds: List<String>): BLEAccessBuilder {
            this.gatewayIds = gatewayIds
            return this
        }

        fun setPositionId(positionId: String): BLEAccessBuilder {
            this.positionId = positionId
            return this
        }

        fun setPositionZoneId(positionZoneId: String): BLEAccessBuilder {
            this.positionZoneId = positionZoneId
            return this
        }


        fun setAccessMode(accessMode: String): BLEAccessBuilder {
            this.accessMode = BleAccessMode.getEnum(accessMode)
            return this
        }

        fun setAccessMode(accessMode: BleAccessMode): BLEAccessBuilder {
            this.accessMode = accessMode
            return this
        }


        fun setBleScanRecord(scanResult: ScanResult
        ): BLEAccessBuilder {
            this.scanResult = scanResult
            return this
        }

        fun setBleMac(bleMac: String
        ): BLEAccessBuilder {
            this.bleMac = bleMac
            return this
        }

        fun setAccessInfo(accessInfo: AccessConfigBean
        ): BLEAccessBuilder {
            this.accessInfo = accessInfo
            return this
        }

        fun setBaseUrl(baseUrl: String?
        ): BLEAccessBuilder {
            this.baseUrl = filterHost(baseUrl)
            return this
        }

        private fun filterHost(url: String?): String {
            return if (TextUtils.isEmpty(url)) {
                ""
            } else {
                var realUrl: String = url!!
                try {
                    val regex =
                            "^((http://)|(https://))?([a-zA-Z0-9]([a-zA-Z0-9\\-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,6}(/)"
                    val pattern = Pattern.compile(regex)
                    val matcher = pattern.matcher(realUrl)
                    if (matcher.find()) {
                        realUrl = matcher.group()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                realUrl
            }
        }

        fun setAccessListener(accessListener: IAccessListener?): BLEAccessBuilder {
            this.accessListener = accessListener
            return this
        }

        internal var accessListener: IAccessListener? = null
        internal var customAccessInfo: Map<String, String>? = null

        /**
         * Entries are merged into the gateway JSON after the standard keys.
         */
        fun setCustomAccessData(customAccessInfo: Map<String, String>
        ): BLEAccessBuilder {
            this.customAccessInfo = customAccessInfo
            return this
        }

        fun setBleUUID(
                serviceUUID: UUID, // 服务uuid
                notifyOrReadUUID: UUID, // 订阅通知的uuid
                writeUUID: UUID): BLEAccessBuilder { // 数据写入到设备的uuid
            this.serviceUUID = serviceUUID
            this.notifyOrReadUUID = notifyOrReadUUID
            this.writeUUID = writeUUID
            return this
        }


        /**
         * The manager keeps a reference to this builder, so setter calls made after build still
         * affect it.
         */
        fun build(context: Context): AccessBleManager {
            this.context = context
            return AccessBleManager(this)
        }
    }


}
