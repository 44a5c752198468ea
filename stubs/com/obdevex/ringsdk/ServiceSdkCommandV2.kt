// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.obdevex.aizo.sdk.callback.AizoDeviceConnectCallback
import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.bean.HealthRecord
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.SportRecord
import com.obdevex.ringsdk.bean.VibrateWainingModel
import com.obdevex.ringsdk.callback.BCallback
import com.obdevex.ringsdk.callback.HealthDataCallback
import com.obdevex.ringsdk.callback.HealthScoreCallback
import com.obdevex.ringsdk.callback.OnBluetoothSearchListener
import com.obdevex.ringsdk.callback.PowerStateCallback
import com.obdevex.ringsdk.callback.SleepDataCallback
import com.obdevex.ringsdk.callback.StepDataCallback
import com.obdevex.ringsdk.callback.VibrateWainingDataCallback
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.measure.MeasureResult
import com.obdevex.ringsdk.measure.MeasureResultCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ring's command set. There is no BLE radio on this host: a search ends with nothing found, a
 * connect fails, and every read answers empty or failed, always on the main thread; only a ring a
 * run puts in reach links and answers with what it reads.
 */
object ServiceSdkCommandV2 {
    private val main = Handler(Looper.getMainLooper())
    private val connectCallbacks = CopyOnWriteArrayList<AizoDeviceConnectCallback>()
    private val powerStateCallbacks = CopyOnWriteArrayList<PowerStateCallback>()
    var deviceConfig: DeviceConfig = DeviceConfig()
        private set

    /** A ring in reach: its address, battery, step count and the readings it gives per measure type. */
    class RingInReach(val mac: String, val power: PowerState, val steps: Int, val readings: List<MeasureResult>)

    /** Nothing is in reach unless a run puts a ring there. */
    @Volatile var inReach: RingInReach? = null

    private fun linked(): RingInReach? = inReach?.takeIf { DeviceManager.isConnect() && it.mac == DeviceManager.getMac() }

    fun addCallback(callback: AizoDeviceConnectCallback) { connectCallbacks.addIfAbsent(callback) }

    fun removeCallback(callback: AizoDeviceConnectCallback) { connectCallbacks.remove(callback) }

    fun registerPowerStateListener(callback: PowerStateCallback) { powerStateCallbacks.addIfAbsent(callback) }

    fun searchBtDevice(activity: Activity, timeoutSeconds: Int, names: List<String>, repeat: Boolean, listener: OnBluetoothSearchListener) {
        main.post { listener.start(); listener.end() }
    }

    fun stopSearchBtDevice() {}

    fun connect(mac: String) {
        main.post {
            val found = inReach?.mac == mac
            DeviceManager.setLink(mac, found)
            if (found) connectCallbacks.forEach { it.connect() }
            else connectCallbacks.forEach { it.connectError(IllegalStateException("no ring in reach"), -1) }
        }
    }

    fun disconnect(callback: BCallback) {
        val wasConnected = DeviceManager.isConnect()
        DeviceManager.setLink(DeviceManager.getMac(), false)
        main.post {
            if (wasConnected) connectCallbacks.forEach { it.disconnect() }
            callback.result(true)
        }
    }

    fun notifyBoundDevice(name: String, mac: String, callback: BCallback) { main.post { callback.result(DeviceManager.isConnect()) } }

    fun sendDeviceConfig(config: DeviceConfig) { deviceConfig = config }

    /** Battery is reported to the registered listeners only while a ring is linked. */
    fun getInstantPowerState() {
        val ring = linked() ?: return
        main.post { powerStateCallbacks.forEach { it.PowerState(ring.power) } }
    }

    fun getHealthData(time: Long, callback: HealthDataCallback) { main.post { callback.onReceive(emptyList()); callback.onFinish(time) } }

    fun getSleepData(time: Long, callback: SleepDataCallback) { main.post { callback.sleepData(emptyList()) } }

    fun getStepData(callback: StepDataCallback) { main.post { callback.onStepDataCallback(linked()?.steps ?: 0, 0f, 0) } }

    fun instantMeasurement(type: Int, mode: Int, callback: MeasureResultCallback) {
        main.post { callback.measureResult(linked()?.readings?.firstOrNull { it.type == type } ?: MeasureResult(result = false, type = type)) }
    }

    fun calcuHealthAssessment(
        day: Long,
        sleep: List<SleepRecord>,
        health: List<HealthRecord>,
        sport: List<SportRecord>,
        scores: List<HealthScore>,
        callback: HealthScoreCallback
    ) {
        main.post { callback.healthScore(HealthScore(time = day)) }
    }

    fun setVibrateWarning(model: VibrateWainingModel, callback: BCallback) { main.post { callback.result(false) } }

    fun getVibrateWaining(type: Int, callback: VibrateWainingDataCallback) { main.post { callback.onVibrateWainingData(emptyList()) } }
}
