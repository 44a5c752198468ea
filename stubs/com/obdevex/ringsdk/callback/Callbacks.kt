// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.callback

import com.obdevex.be.algorithm.HealthScore
import com.obdevex.ringsdk.battery.PowerState
import com.obdevex.ringsdk.bean.EmotionModel
import com.obdevex.ringsdk.bean.EmotionRawData
import com.obdevex.ringsdk.bean.ExBluetoothDevice
import com.obdevex.ringsdk.bean.HealthDataBean
import com.obdevex.ringsdk.bean.SleepRecord
import com.obdevex.ringsdk.bean.VibrateWainingModel

fun interface BCallback { fun result(result: Boolean) }

interface HealthDataCallback {
    fun onReceive(list: List<HealthDataBean>)
    fun onFinish(time: Long)
}

fun interface HealthScoreCallback { fun healthScore(healthScore: HealthScore) }

fun interface PowerStateCallback { fun PowerState(powerState: PowerState) }

fun interface SleepDataCallback { fun sleepData(list: List<SleepRecord>) }

fun interface StepDataCallback { fun onStepDataCallback(step: Int, kcal: Float, distance: Int) }

fun interface VibrateWainingDataCallback { fun onVibrateWainingData(list: List<VibrateWainingModel>) }

fun interface EmotionCallback { fun onEmotions(list: List<EmotionModel>) }

fun interface EmotionRawDataCallback { fun onEmotions(list: List<EmotionRawData>) }

interface OnBluetoothSearchListener {
    fun start()
    fun search(bluetoothDevice: ExBluetoothDevice)
    fun end()
}
