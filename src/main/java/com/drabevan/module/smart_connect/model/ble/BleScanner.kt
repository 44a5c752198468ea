/*
 * Turns Android BLE scanning into an RxJava stream of batched ScanResult lists and mirrors results
 * and errors into LiveData. findDeviceByBle keeps its emitter in mBleDeviceEmitter. Subscribing
 * registers the adapter-state receiver and starts the scan, and any termination unregisters it and
 * stops the scan. Scan callbacks and the receiver feed whichever emitter is stored, so a new call
 * replaces the previous one. Bluetooth turning off fails the stream, and turning it on restarts
 * scanning while an emitter exists.
 */
package com.drabevan.module.smart_connect.model.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import com.drabevan.external.utils.log.Logs
import com.drabevan.module.permission.utils.isAtLeastSKt
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_UNSUPPORT
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_PERMISSION
import com.drabevan.module.smart_connect.exception.BleOptionException
import com.drabevan.module.smart_connect.exception.DeviceScanException
import com.drabevan.module.smart_connect.model.ble.join.BluetoothState
import com.drabevan.module.smart_connect.utils.UiState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class BleScanner(val context: Context) {

    /**
     * Timer from the timed startScan; stopScan disposes it so a manual stop also cancels the
     * pending timeout.
     */
    private var disposable: Disposable? = null
    /**
     * Written from the timer thread and from callers, hence volatile.
     */
    @Volatile
    var isScaning = false

    private var mBleDeviceEmitter: FlowableEmitter<ScanResult>? = null

    val bleScanResultLiveData: MutableLiveData<UiState<ScanResult>> by lazy {
        MutableLiveData<UiState<ScanResult>>()
    }

    val bluetoothState: MutableLiveData<BluetoothState> by lazy {
        MutableLiveData<BluetoothState>()
    }

    private val bluetoothAdapter: BluetoothAdapter? by lazy { BluetoothAdapter.getDefaultAdapter() }

    private var mBleReceiver: BluetoothReceiver? = BluetoothReceiver()
    fun isBleEnabled(): Boolean {
        return bluetoothAdapter?.isEnabled ?: false
    }

    /**
     * Starts a scan and schedules stopScan after timeout seconds (default 15), and isScaning
     * blocks a second start. The inner startScan() call resolves to the parameterless overload.
     */
    private fun startScan(timeout: Long = 15) {
        if (!isBleEnabled() || isScaning) return
        Logs.d(3, "开启扫描")
        isScaning = true
        startScan()
        disposable = Single.timer(timeout, TimeUnit.SECONDS)
                .subscribe({
                    stopScan()
                }) {
                    // timer errors are ignored
                }
    }

    /**
     * Results are grouped every delayTime milliseconds, so 500 gives one list per half second. A
     * list may be empty or repeat a device, since every advertisement is emitted.
     */
    fun findDeviceByBle(delayTime: Long): Flowable<MutableList<ScanResult>> {
        return Flowable.create<ScanResult>({
            mBleDeviceEmitter = it
            if (bluetoothAdapter == null) {
                it.tryOnError(
                    DeviceScanException(
                        ACCESS_ERROR_BLE_UNSUPPORT,
                        " unSupport bluetooth "
                    )
                )
            }
        }, BackpressureStrategy.BUFFER)
            .doOnSubscribe {
                // Flowable.create signals onSubscribe before running its block, so scanning starts
                // just before the emitter is stored. This parameterless startScan sets no timeout.
                registerReceiver()
                startScan()
            }
            .doFinally {
                // Runs on completion, error and cancellation alike.
                unregisterReceiver()
                stopScan()
            }
                .buffer(delayTime, TimeUnit.MILLISECONDS)
    }

    private fun startScan() {
        if (!isBleEnabled()) return

        bluetoothAdapter?.bluetoothLeScanner?.startScan(mScanCallback)


    }

    private fun stopScan() {
        disposable?.dispose()
        // With Bluetooth off only the timer is cancelled, and isScaning and the emitter stay as
        // they are.
        if (!isBleEnabled()) return
        isScaning = false
        // On Android 12+ the scan cannot be stopped without the scan permission
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)!= PackageManager.PERMISSION_GRANTED && isAtLeastSKt()){
            mBleDeviceEmitter?.tryOnError(
                BleOptionException(
                    ACCESS_ERROR_PERMISSION,
                    "Bluetooth permission ${Manifest.permission.BLUETOOTH_SCAN} is not Grant"
                )
            )
            // Returns before stopping the scan, so the emitter is errored but not cleared and
            // LiveData gets no Start.
            return
        }

        bluetoothAdapter?.bluetoothLeScanner?.stopScan(mScanCallback)
        bleScanResultLiveData.postValue(UiState.Start())

        // Completing and then clearing the emitter ends the stream through buffer, which flushes
        // its last list. It also stops the receiver from restarting the scan.
        mBleDeviceEmitter?.onComplete()
        mBleDeviceEmitter = null

    }

    private val mScanCallback = object : ScanCallback() {
        override fun onBatchScanResults(results: List<ScanResult>?) {
            super.onBatchScanResults(results)

        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            super.onScanResult(callbackType, result)
            result?.let {
                // postValue may drop intermediate values when results come fast, while the
                // emitter's BUFFER strategy keeps every one.
                bleScanResultLiveData.postValue(UiState.Next(it))
                mBleDeviceEmitter?.onNext(it)
            }
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            Logs.d(3, "扫描失败：$errorCode")
            // The platform failure code becomes the exception code, and stopScan's later
            // onComplete is ignored by the failed emitter.
            mBleDeviceEmitter?.tryOnError(BleOptionException(errorCode, "ble scan fail"))
            bleScanResultLiveData.postValue(
                UiState.Error(
                    BleOptionException(
                        errorCode,
                        "ble scan fail"
                    )
                )
            )
            stopScan()
        }
    }

    private inner class BluetoothReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // A missing extra counts as STATE_OFF, and transitional states are ignored.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                    when (state) {
                        BluetoothAdapter.STATE_ON -> {
                            bluetoothState.value = BluetoothState.ON
                            if (mBleDeviceEmitter != null) {
                                startScan()
                            }
                        }

                        BluetoothAdapter.STATE_OFF -> {
                            bluetoothState.value = BluetoothState.OFF
                            bleScanResultLiveData.postValue(
                                UiState.Error(
                                    BleOptionException(-2, "Bluetooth is off")
                                )
                            )
                            // Failing the emitter triggers doFinally, which unregisters this
                            // receiver.
                            mBleDeviceEmitter?.tryOnError(
                                DeviceScanException(
                                    -1,
                                    "bluetooth is disable"
                                )
                            )
                            stopScan()
                        }

                    }
                }
            }
        }

    }

    fun registerReceiver() {
        val mFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // API 33 and above require an export flag.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU)
            context.applicationContext.registerReceiver(mBleReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED)
        else
            context.applicationContext.registerReceiver(mBleReceiver, mFilter)
    }

    fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws, and catching it keeps repeated
        // calls from crashing.
        try {
            context.applicationContext.unregisterReceiver(mBleReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
