/*
 * Runs continuous measurement on the ring over Bluetooth. Each public call builds a command frame,
 * sends it on an IO task through BtHelper.requestHex and reads the matching ack inside a coroutine
 * from getALifeScope. getMeasureStatus answers through its own callback, posted with runMain,
 * while startMeasure and stopMeasure report to the single shared continuousMeasureListener.
 * startMeasure installs that listener and bumps measureSession, and stopMeasure later clears it
 * only if no newer start has happened. The send functions only assemble frames and return the raw
 * ack or null.
 */
package com.obdevex.ringsdk.measure

import com.obdevex.aizo.ble.util.Ktx
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toByteBig
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toLongBig
import com.obdevex.aizo.util.ByteUtil
import com.obdevex.ringsdk.be.BaseManager
import com.obdevex.ringsdk.be.BtHelper
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.ext.allNullOrZero
import com.obdevex.ringsdk.ext.logIx
import com.obdevex.ringsdk.util.TimeUtil
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ContinuousMeasureManager : BaseManager() {

    /**
     * Shared by start and stop: set by startMeasure, replaced by any later start, cleared five
     * seconds after a successful stop, and also the target of onReceiveData.
     */
    var continuousMeasureListener: ContinuousMeasureListener? = null

    private var currentMeasureType = 0

    /**
     * Counts startMeasure calls so that a delayed stop can tell whether a newer measurement began
     * during its wait.
     */
    private var measureSession = 0

    /**
     * 获取测量状态
     * @param callback MeasureStatusCallback
     */
    fun getMeasureStatus(callback: MeasureStatusCallback) {

        getALifeScope().launch {

            val ackByteArray = Ktx.runIo {
                sendQueryMeasureState()
            }.await()

            logIx(ackByteArray.toString(), "已发送连续测量状态查询报文")

            // No reply at all yields a default MeasureStatus rather than an error.
            if (ackByteArray == null) {
                runMain {
                    callback.result(MeasureStatus())
                }
                return@launch
            }

            if (ackByteArray.size >= 13) {

                // The ack is cut into chunks of 2, 1, 2 and 8 bytes, 13 in total, which is why
                // shorter acks fall to the default branch; chunk 0 is not read.
                val ackByteList = ackByteArray.split(intArrayOf(2, 1, 2, 8))
                val measureStatus = ackByteList[1].toIntBig()
                val measureType = ackByteList[2].toIntBig()
                // An 8-byte field of only null or zero bytes becomes 0 instead of being parsed.
                var startTime = if (ackByteList[3].allNullOrZero()) 0L else ackByteList[3].toLongBig()

                logIx("getMeasureStatus(), Receive measure status ack, MeasureStatus=$measureStatus" +
                        ", MeasureType=$measureType" +
                        ", StartTime=${TimeUtil.getTimeStr2(startTime)}")

                // The callback is posted with runMain on every path, including both failure paths.
                runMain {

                    callback.result(MeasureStatus(startTime, measureType, startTime, measureStatus))
                }

            } else {

                runMain {
                    callback.result(MeasureStatus())
                }
            }
        }
    }

    /**
     * 开始测量
     * @param ppiMeasureListener ContinuousMeasureListener
     * @param timeout Int
     */
    fun startMeasure(ppiMeasureListener: ContinuousMeasureListener, measureType: Int, measureMode: Int = 0x01,
                     timeout: Int = 0, wearMode: Int = 0x01) {

        continuousMeasureListener = ppiMeasureListener
        currentMeasureType = measureType
        measureSession++
        logIx("stopMeasure(), Added measure listener.")

        getALifeScope().launch {

            // Clamped to fit the two-byte field: 0 or below becomes 65535 and 65535 or above
            // becomes 65534, so 100000 is sent as 65534 and 300 as 300.
            val timeSeconds = when {
                timeout <= 0 -> {
                    65535
                }
                timeout >= 65535 -> {
                    65534
                }
                else -> {
                    timeout
                }
            }

            val ackByteArray = Ktx.runIo {
                sendStartMeasure(measureType,measureMode = measureMode,timeSeconds = timeSeconds,wearMode = wearMode)
            }.await()

            logIx(ackByteArray.toString(), "已发送启动连续测量报文")

            var isSuccessful: Boolean

            if (ackByteArray == null) {
                continuousMeasureListener?.onStart(0x00)
                return@launch
            }

            // Byte 4 of the ack is the start result. 0x01 is reported as 1, any other value goes
            // to onStart unchanged, and a missing or short ack is reported as 0.
            if (ackByteArray.size >= 5) {

                val startStatus = ackByteArray[4]

                isSuccessful = startStatus == 0x01.toByte()

                logIx("startMeasure(), Receive start measure ack, result=$isSuccessful, MeasureType=$measureType")

                if(!isSuccessful) {

                    continuousMeasureListener?.onStart(startStatus.toInt())
                } else {

                    continuousMeasureListener?.onStart(0x01)
                }

            } else {

                continuousMeasureListener?.onStart(0x00)
            }
        }
    }

    /**
     * 停止测量
     */
    fun stopMeasure(measureType: Int) {

        getALifeScope().launch {

            val ackByteArray = Ktx.runIo {
                sendStopMeasure(measureType)
            }.await()

            logIx(ackByteArray.toString(), "已发送停止连续测量报文")

            var isSuccessful: Boolean

            if (ackByteArray == null) {
                continuousMeasureListener?.onEnd(0)
                return@launch
            }

            if (ackByteArray.size >= 5) {

                val stopStatus = ackByteArray[4]

                isSuccessful = stopStatus == 0x01.toByte()

                logIx("stopMeasure(), Receive stop measure ack, result=$isSuccessful, MeasureType=$measureType")

                // A rejected stop reports 0 and leaves the listener, type and session untouched,
                // unlike start, which forwards the raw status byte.
                if(!isSuccessful) {

                    continuousMeasureListener?.onEnd(0x00)
                } else {

                    // 等待5秒后再置空事件监听
                    val session = measureSession
                    // The session and listener are captured before the delay, so the listener that
                    // was stopped still gets onEnd(1) even if startMeasure installs a new one
                    // meanwhile.
                    val endingListener = continuousMeasureListener
                    delay(5000)

                    endingListener?.onEnd(0x01)
                    // Cleanup runs only if no start came during the wait. A stop that captured
                    // session 3 leaves everything alone once a start has moved it to 4.
                    if (session == measureSession) {
                        currentMeasureType = 0
                        continuousMeasureListener = null

                        logIx("stopMeasure(), Stopped measure successfully, Removed measure listener.")
                    }
                }

            } else {

                continuousMeasureListener?.onEnd(0)
            }
        }
    }

    // 查询测量状态
    fun sendQueryMeasureState(): ByteArray? {
        val cmd = 0xAC11
        val ackCmd = 0xAC12

        // The query frame is just the two command bytes. The ack command tells requestHex which
        // reply to wait for, and callers treat a null result as no matching reply.
        return BtHelper.requestHex(ByteUtil.concatAll(cmd.toByteBig(2)), ackCmd.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME, "")
    }

    // 启动测量
    fun sendStartMeasure(measureType: Int, measureMode: Int = 0x01, timeSeconds: Int = 65535, wearMode: Int = 0x01,
                      gender: Int = 255, age: Int = 255, height: Int = 255, weight: Int = 255): ByteArray? {

        val cmd = 0xAC13
        val ackCmd = 0xAC14

        // The frame is 14 bytes: 2 for the command, 2 for the type, 1 for the wear mode, 1 for the
        // measure mode, 2 for the seconds, then four single bytes that default to 255.
        return BtHelper.requestHex(
            ByteUtil.concatAll(
                cmd.toByteBig(2),
                measureType.toByteBig(2),
                wearMode.toByteBig(1),
                measureMode.toByteBig(1),
                timeSeconds.toByteBig(2),
                gender.toByteBig(1),
                age.toByteBig(1),
                height.toByteBig(1),
                weight.toByteBig(1)
            ), ackCmd.toByteBig(2), BtHelper.BT_RESPONSE_WAIT_TIME, ""
        )
    }

    // 停止测量
    fun sendStopMeasure(measureType: Int): ByteArray? {

        val cmd = 0xAC15
        val ackCmd = 0xAC16

        // Stop, pause and resume share one 4-byte layout, the command followed by the measure
        // type, and differ only in their command and ack pair.
        return BtHelper.requestHex(ByteUtil.concatAll(cmd.toByteBig(2), measureType.toByteBig(2)), ackCmd.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME, "")
    }

    // 暂停测量
    fun sendPauseMeasure(measureType: Int): ByteArray? {

        val cmd = 0xAC17
        val ackCmd = 0xAC18

        return BtHelper.requestHex(ByteUtil.concatAll(cmd.toByteBig(2), measureType.toByteBig(2)), ackCmd.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME, "")
    }

    // 恢复测量
    fun sendResumeMeasure(measureType: Int): ByteArray? {

        val cmd = 0xAC19
        val ackCmd = 0xAC1A

        return BtHelper.requestHex(ByteUtil.concatAll(cmd.toByteBig(2), measureType.toByteBig(2)), ackCmd.toByteBig(2),
            BtHelper.BT_RESPONSE_WAIT_TIME, "")
    }

    private fun startTestMeasurementThread() {

        // Feeds synthetic batches to the listener on a plain thread, in a loop with no exit
        // condition.
        thread {

            while(true) {

                val sTime = System.currentTimeMillis()
                val rawDataList = mutableListOf<SamplingData.LovingSamplingData>()

                for(i in 1..25) {

                    // Gives 36.5 to 37.0 in steps of 0.1.
                    val randomTemp = ((0..5).random() *0.1f) + 36.5f

                    rawDataList.add(SamplingData.LovingSamplingData(
                        System.currentTimeMillis(),
                        (60..100).random(),
                        randomTemp,
                        (-65535..65535).random(),
                        (0..65535).random(),
                        (-65535..0).random(),
                    ))
                }

                // The count 25 matches the number of samples built above, and sTime fills both
                // time fields.
                val rawData = ContinuousMeasureData.LovingRawData(
                    currentMac,
                    sTime,
                    sTime,
                    25,
                    rawDataList
                )

                continuousMeasureListener?.onReceiveData(rawData)

                // Leaves about 40 ms between batches, plus the time needed to build each one.
                Thread.sleep(40)
            }
        }
    }
}
