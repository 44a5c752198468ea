/*
 * Wraps the Nordic ObservableBleManager to scan for BLE devices, connect, and route GATT traffic
 * for up to three registered BleDataCallBack roles. Assigning joinDataCallBack, dataCallBack or
 * otaCallBack records a service/write/notify UUID triple in serviceMap. On connection the GATT
 * callback resolves those characteristics, enables notifications on each one, and writeByteArray
 * looks up a callback's write characteristic to send data. Scanning is exposed as a Flowable fed
 * by one shared emitter, and a broadcast receiver publishes adapter on/off into bluetoothState.
 * Callbacks must be assigned before each connection, because the map is cleared on disconnect, and
 * close must be called to unregister the receiver.
 */
package com.drabevan.module.smart_connect.model.ble

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drabevan.external.utils.log.Logs
import com.drabevan.module.permission.utils.isAtLeastSKt
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_UNSUPPORT
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_PERMISSION
import com.drabevan.module.smart_connect.exception.BleOptionException
import com.drabevan.module.smart_connect.exception.DeviceScanException
import com.drabevan.module.smart_connect.model.ble.callback.BleDataCallBack
import com.drabevan.module.smart_connect.model.ble.join.BluetoothState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.util.UUID
import no.nordicsemi.android.ble.livedata.ObservableBleManager
import no.nordicsemi.android.ble.livedata.state.ConnectionState

class AqaraBleManager : ObservableBleManager {

    /**
     * Three UUID groups: the COM_ triple is registered by joinDataCallBack, SERVICE/WRITE/NOTIFY
     * by dataCallBack, and SERVICE with the OTA write/notify pair by otaCallBack.
     */
    companion object {
        val COM_SERVICE_UUID = UUID.fromString("0000ffa0-0000-1000-8000-00805f9b34fb")
        val COM_NOTIFY_UUID = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb")
        val COM_WRITE_UUID = UUID.fromString("0000ffb1-0000-1000-8000-00805f9b34fb")

        val SERVICE_UUID: UUID = UUID.fromString("0000ff60-2333-5b1e-9d7c-c687fd2f04f2")
        val WRITE_UUID: UUID = UUID.fromString("0000ff61-2333-5b1e-9d7c-c687fd2f04f2")
        val NOTIFY_UUID: UUID = UUID.fromString("0000ff62-2333-5b1e-9d7c-c687fd2f04f2")

        val OTA_WRITE_UUID: UUID = UUID.fromString("0000ff63-2333-5b1e-9d7c-c687fd2f04f2")
        val OTA_NOTIFY_UUID: UUID = UUID.fromString("0000ff64-2333-5b1e-9d7c-c687fd2f04f2")
        val DESCRIPTOR_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }


    /**
     * Property initializers run before this body, so supported ends up true despite its false
     * initializer. From API 33 (TIRAMISU) the overload with RECEIVER_NOT_EXPORTED is used; older
     * levels use the two-argument overload.
     */
    constructor(context: Context) : super(context) {
        (IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)).apply {
            //注册蓝牙状态改变的广播
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    mBleReceiver,
                    this,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(mBleReceiver, this)
            }
        }
        supported = true
    }

    /**
     * Same receiver registration as the single-argument constructor; the handler is only passed to
     * the base manager.
     */
    constructor(context: Context, handler: Handler) : super(context, handler) {
        (IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)).apply {
            //注册蓝牙状态改变的广播
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    mBleReceiver,
                    this,
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                context.registerReceiver(mBleReceiver, this)
            }
        }
        supported = true
    }



    /**
     * When true, log() also mirrors every message to Logcat.
     */
    var isDeBug = true

    /**
     * 蓝牙状态发生改变
     */
    val bluetoothState: MutableLiveData<BluetoothState> by lazy {
        MutableLiveData()
    }

    /**
     * 连接状态发生改变
     */
    val connectState: LiveData<ConnectionState> = state


    /**
     * Holds the emitter of the latest startScan subscription; scan callbacks push into it, and
     * each new subscription replaces it.
     */
    private var mBleDeviceEmitter: FlowableEmitter<ScanResult>? = null

    private val mScanCallback: ScanCallback = object : ScanCallback() {
        // Batch results are not forwarded; only single results from onScanResult reach the
        // emitter.
        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            result?.apply {
                mBleDeviceEmitter?.onNext(result)
            }
        }

        // tryOnError does not throw if the stream has already ended; stopScan then resets
        // isScaning so a new scan can start.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            mBleDeviceEmitter?.tryOnError(BleOptionException(errorCode, "ble scan fail"))
            stopScan()
        }
    }

    private val mBleReceiver: BluetoothReceiver by lazy {
        BluetoothReceiver()
    }

    /**
     * Recomputed by each support check; shouldClearCacheWhenDisconnected clears the GATT cache
     * only after the last check failed.
     */
    private var supported = false

    /**
     * 第三方蓝牙
     */
    var joinDataCallBack: BleDataCallBack? = null
        set(value) {
            field = value
            value?.apply {
                field?.also {
                    serviceMap[it] = BluetoothGattCharacteristicEntity(COM_SERVICE_UUID, COM_WRITE_UUID, COM_NOTIFY_UUID)
                }
            }
        }

    /**
     * 主蓝牙
     */
    var dataCallBack: BleDataCallBack? = null
        set(value) {
            field = value
            value?.apply {
                field?.also {
                    serviceMap[it] = BluetoothGattCharacteristicEntity(SERVICE_UUID, WRITE_UUID, NOTIFY_UUID)
                }
            }
        }

    /**
     * 固件升级使用
     */
    var otaCallBack: BleDataCallBack? = null
        set(value) {
            field = value
            value?.apply {
                field?.also {
                    serviceMap[it] = BluetoothGattCharacteristicEntity(SERVICE_UUID, OTA_WRITE_UUID, OTA_NOTIFY_UUID)
                }
            }
        }

    /**
     * getDefaultAdapter returns null on devices without Bluetooth; isBleEnabled treats null as
     * disabled.
     */
    private val bluetoothAdapter by lazy {
        BluetoothAdapter.getDefaultAdapter()
    }

    fun isBleEnabled(): Boolean {
        return bluetoothAdapter?.run {
            isEnabled
        } ?: false
    }

    /**
     * Acts only when the manager's context is an Activity. On Android S and above, without
     * BLUETOOTH_SCAN it returns silently; otherwise it asks the system to enable Bluetooth with
     * request code 111.
     */
    fun enableBle() {
        if (!isBleEnabled()) {
            val context = context
            if (context is Activity) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                    if (isAtLeastSKt()) {
                        return
                    }
                }
                context.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 111)
            }
        }
    }

    /**
     * Written only inside the synchronized startScan/stopScan; volatile lets other threads read
     * the current value.
     */
    @Volatile
    var isScaning: Boolean = false

    @Synchronized
    fun startScan(): Flowable<ScanResult> {
        return if (isBleEnabled() && !isScaning) {
            log(Log.DEBUG, "开启扫描")
            isScaning = true
            // isScaning is already true here, so the permission failure path must reset it.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                if (isAtLeastSKt()) {
                    isScaning = false
                    return Flowable.error(
                        BleOptionException(
                            ACCESS_ERROR_PERMISSION,
                            "Bluetooth permission ${Manifest.permission.BLUETOOTH_SCAN} is not Grant"
                        )
                    )
                }
            }
            bluetoothAdapter?.bluetoothLeScanner?.startScan(mScanCallback)
            Flowable.create<ScanResult>({
                mBleDeviceEmitter = it
                if (bluetoothAdapter == null) {
                    it.tryOnError(
                        DeviceScanException(
                            ACCESS_ERROR_BLE_UNSUPPORT,
                            " unSupport bluetooth "
                        )
                    )
                }
            }, BackpressureStrategy.BUFFER).doFinally {
                stopScan()
            }
        } else {
            Flowable.error(BleOptionException(-1, "start scan fail"))
        }
    }

    @Synchronized
    fun stopScan() {
        isScaning = false
        if (isBleEnabled()) {
            log(Log.DEBUG, "关闭扫描")
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                if (isAtLeastSKt()) {
                    return
                }
            }
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(mScanCallback)
            mBleDeviceEmitter?.onComplete()
        }
    }

    /**
     * A new callback instance is created on each request from the base manager.
     */
    override fun getGattCallback(): BleManagerGattCallback {
        return AqaraBleManagerGattCallback()
    }

    /**
     * 断开连接时是否清空缓存
     */
    override fun shouldClearCacheWhenDisconnected(): Boolean {
        // Returns true only when the last support check failed or no check has run yet.
        return !supported
    }

    override fun log(priority: Int, message: String) {
        super.log(priority, message)
        if (isDeBug) {
            Log.println(priority, "【BleManager】", message)
        }
    }


    /**
     * unregisterReceiver throws if the receiver is not registered, for example on a second close;
     * that exception is caught and printed.
     */
    override fun close() {
        super.close()
        try {
            context.unregisterReceiver(mBleReceiver)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    inner class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra reads as STATE_OFF. The turning-on and turning-off states
                    // are ignored. Broadcasts arrive on the main thread, which setting value
                    // requires.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                    if (state == BluetoothAdapter.STATE_OFF) {
                        bluetoothState.value = BluetoothState.OFF
                        stopScan()
                    } else if (state == BluetoothAdapter.STATE_ON) {
                        bluetoothState.value = BluetoothState.ON
                    }
                }
            }
        }
    }

    /**
     * Filled by the three callback setters, read by the GATT callback and writeByteArray, and
     * cleared on every disconnect.
     */
    val serviceMap = mutableMapOf<BleDataCallBack, BluetoothGattCharacteristicEntity>()

    inner class AqaraBleManagerGattCallback : BleManagerGattCallback() {

        override fun onDeviceReady() {
            super.onDeviceReady()
            /**
             * 发布给上层 连接成功了
             */
            serviceMap.iterator().forEach {
                it.key.connected()
            }
        }

        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            supported = true
            serviceMap.iterator().forEach {
                // dataCallBack and otaCallBack share SERVICE_UUID, so both entries resolve from
                // the same service. Each resolved write characteristic gets its entity's write
                // type, which defaults to no-response.
                gatt.getService(it.value.serviceUUID)?.also { service ->
                    it.value.writeCharacteristic = service.getCharacteristic(it.value.writeUUID)
                    it.value.readCharacteristic = service.getCharacteristic(it.value.readUUID)
                    it.value.writeCharacteristic?.writeType = it.value.writeType
                }
                // supported is reset to true before each check and is ANDed once per mapped entry,
                // so one callback whose service or either characteristic is missing fails the
                // whole device.
                supported = supported && it.value.readCharacteristic != null && it.value.writeCharacteristic != null
            }
            log(Log.DEBUG, "supported:$supported")
            return supported
        }

        // Requests run in queue order: first the MTU of 247, then notifications for each entry. An
        // MTU failure is only logged, so setup continues with the default MTU. Each callback
        // serves as both the merger for incoming packets and the receiver of the merged data.
        override fun initialize() {
            requestMtu(247).fail { device, status ->
                log(Log.DEBUG, "请求MTU失败：${status}")
            }.enqueue()
            serviceMap.iterator().forEach {
                setNotificationCallback(it.value.readCharacteristic).merge(it.key).with(it.key)
                enableNotifications(it.value.readCharacteristic).enqueue()
            }
        }

        // Every mapped callback is told of the disconnect before the mappings are dropped.
        override fun onDeviceDisconnected() {
            serviceMap.iterator().forEach {
                it.key.disconnect()
            }
            // Mappings are dropped on every disconnect, so the callbacks must be assigned again
            // before reconnecting. With an empty map, the support check returns true and no
            // notifications are enabled.
            serviceMap.clear()
        }
    }


    /**
     * 写入数据
     */
    fun writeByteArray(callBack: BleDataCallBack, byteArray: ByteArray) {
        Logs.d(callBack, serviceMap[callBack])
        writeCharacteristic(serviceMap[callBack]?.writeCharacteristic, byteArray).split(callBack).with(callBack).fail { device, status ->
            log(Log.ERROR, "【${device.address}】发送失败:$status")
        }.enqueue()
    }


    /**
     * 第三方，主蓝牙 Gatt服务
     */
    data class BluetoothGattCharacteristicEntity(
        var serviceUUID: UUID,
        var writeUUID: UUID,
        var readUUID: UUID,
        var writeType: Int = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
    ) {
        var readCharacteristic: BluetoothGattCharacteristic? = null
        var writeCharacteristic: BluetoothGattCharacteristic? = null
    }
}
