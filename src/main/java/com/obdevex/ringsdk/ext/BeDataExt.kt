/*
 * Turns raw device byte payloads into the config, about, status and switch beans, each tagged with
 * currentMac, leaving the first three bytes unread. Required fields come from fixed offsets.
 * Optional trailing fields fall back to defaults, so shorter payloads from other firmware still
 * parse. Results are pushed onward: watchConfigBean sends a DeviceConfig through
 * ServiceSdkCommandV2, while watchAboutBean and switch store their beans in DeviceManager. Errors
 * are caught and logged. watchConfigBean then returns a partly filled bean; the other parsers
 * return null.
 */
package com.obdevex.ringsdk.ext

import com.obdevex.aizo.ext.BooleanExt
import com.obdevex.aizo.ext.OtherWise
import com.obdevex.aizo.ext.Success
import com.obdevex.aizo.ext.getListStringByIndex
import com.obdevex.aizo.ext.split
import com.obdevex.aizo.ext.toBoolean
import com.obdevex.aizo.ext.toIntBig
import com.obdevex.aizo.ext.toIntDefault
import com.obdevex.aizo.ext.toMac
import com.obdevex.aizo.ext.tryParse
import com.obdevex.aizo.util.AizoComUtil
import com.obdevex.ringsdk.ServiceSdkCommandV2
import com.obdevex.ringsdk.be.DeviceConfig
import com.obdevex.ringsdk.be.DeviceManager
import com.obdevex.ringsdk.be.currentMac
import com.obdevex.ringsdk.bean.DeviceSwitchConfig
import com.obdevex.ringsdk.bean.WatchAboutBean
import com.obdevex.ringsdk.bean.WatchConfigBean
import com.obdevex.ringsdk.bean.WatchStatusBean

/**
 * A null array yields a bean with only mac set. Indices 3 to 29 are read without a fallback, so an
 * array shorter than 30 throws inside the try. The fields read before that point keep their
 * values, the rest keep their defaults, and no DeviceConfig is sent.
 */
fun ByteArray?.watchConfigBean(): WatchConfigBean {
    val bean = WatchConfigBean().also {
        it.mac = currentMac
    }
    this ?: return bean

    try {
        bean.alarm = this[3].toBoolean()
        bean.sedentary = this[4].toBoolean()
        bean.drinkWater = this[5].toBoolean()
        bean.medicine = this[6].toBoolean()
        bean.incomingCall = this[7].toBoolean()
        bean.isNotifyMsg = this[8].toBoolean()
        bean.findWatch = this[9].toBoolean()
        bean.findPhone = this[10].toBoolean()
        bean.ota = this[11].toBoolean()
        bean.dial = this[12].toBoolean()
        bean.customDial = this[13].toBoolean()
        bean.customCard = this[14].toBoolean()
        bean.heart = this[15].toBoolean()
        bean.sleep = this[16].toBoolean()
        bean.dayActivityTarget = this[17].toBoolean()
        bean.daySportTarget = this[18].toBoolean()
        bean.sportSynchronize = this[19].toBoolean()
        bean.timeSet = this[20].toBoolean()
        bean.tempSet = this[21].toBoolean()
        bean.language = this[22].toBoolean()
        bean.music = this[23].toBoolean()
        bean.musicControl = this[24].toBoolean()
        bean.takePhoto = this[25].toBoolean()
        bean.alexa = this[26].toBoolean()
        bean.weather = this[27].toBoolean()
        bean.contact = this[28].toBoolean()
        bean.dialNumber = this[29].toBoolean()
        // A payload ending before index 30 leaves dialType at 1.
        bean.dialType = kotlin.runCatching { this[30] }.getOrDefault(1)
        // otaType 只接受 1..3，缺失或越界时取 3
        bean.otaType = kotlin.runCatching { this[31] }.getOrNull().run {
            // The byte is signed, so a raw 0xFF arrives as -1 and also becomes 3; a value of 2
            // stays 2.
            if (this == null) 3 else if (this <= 0 || this > 3) 3 else this
        }
        bean.isHeartRateSupport = kotlin.runCatching { this[32].toBoolean() }.getOrDefault(false)

        // From here on each read goes through getByte, so a short payload only falls back to the
        // listed default. Values are signed ints, so 0x80 and above come out negative.
        bean.isTouchSet = getByte(this, 33, 0) { it.toInt() }
        //是否支持全天心率监测
        bean.heartRateMonitoring = getByte(this, 34, 0) { it.toInt() }
        //是否支持睡眠监测：默认是1:开启   0:关闭
        bean.sleepMonitoring = getByte(this, 35, 1) { it.toInt() }
        //是否支持压力监测：默认是1:开启   0:关闭
        bean.pressureMonitoring = getByte(this, 36, 1) { it.toInt() }
        //是否支持血氧监测
        bean.bloodOxygenMonitoring = getByte(this, 37, 0) { it.toInt() }
        //是否支持血糖监测
        bean.bloodSugarMonitoring = getByte(this, 38, 0) { it.toInt() }
        //是否支持血压监测
        bean.bloodPressureMonitoring = getByte(this, 39, 0) { it.toInt() }
        //是否支持体温监测
        bean.temperatureMonitoring = getByte(this, 40, 0) { it.toInt() }
        //是否支持ECG监测
        bean.ecgMonitoring = getByte(this, 41, 0) { it.toInt() }
        //是否生理周期监测
        bean.menstrualMonitoring = getByte(this, 42, 0) { it.toInt() }
        //是否支持呼吸监测
        bean.breatheMonitoring = getByte(this, 43, 0) { it.toInt() }

        //是否支持sos
        bean.supportSos = getByte(this, 44, 0) { it.toInt() }
        //是否支持勿扰时间段
        bean.supportNoDisturbInSleepSet = getByte(this, 45, 0) { it.toInt() }
        //是否支持 自动测量间隔
        bean.supportAutoMeasureIntervalSet = getByte(this, 46, 0) { it.toInt() }
        //是否支持 抬腕亮屏
        bean.supportWakeupByGesture = getByte(this, 47, 0) { it.toInt() }
        //sos触发模式
        bean.sosTriggerMode = getByte(this, 48, 1) { it.toInt() }
        //亮屏息屏后延迟睡眠
        bean.configTouchSleepDelay = getByte(this, 49, 0) { it.toInt() }
        //自定义界面滑动视频内容
        bean.configTouchVideoMode = getByte(this, 50, 0) { it.toInt() }
        //是否支持绑定关怀成员
        bean.myCare = getByte(this, 51, 0) { it.toInt() }

        bean.supportTouchBrowsingMode = getByte(this, 52, 0) { it.toInt() }
        //体脂监测
        bean.boayFatMonitoring = getByte(this, 53, 0) { it.toInt() }

        // Indices 54 and 55 are skipped; vibrate is read at 56.
        bean.vibrate = getByte(this, 56, 0) { it.toInt() }

        bean.moodMonitoring = getByte(this, 57, 0) { it.toInt() }

        bean.lanterns = getByte(this, 58, 0) { it.toInt() }

        bean.supportTouchSleep = getByte(this, 59, 1) { it.toInt() }

        bean.supportPhilipsSleep = getByte(this, 60, 0) { it.toInt() }


        bean.supportGestureControl = getByte(this, 61, 0) { it.toInt() }

        // With a 62-byte payload this index is missing, so sportVersion stays 1.
        bean.sportVersion = getByte(this, 62, 1) { it.toInt() }

        // Reaching this point means every required read succeeded. The DeviceConfig sent below is
        // built from the values just parsed or their fallbacks.
        logIx("设备配置信息=$bean")
        //同步设备配置
        ServiceSdkCommandV2.sendDeviceConfig(
            DeviceConfig().copy(
                heartRate = bean.heartRateMonitoring,
                bloodOxygen = bean.bloodOxygenMonitoring,
                bodyTemperature = bean.temperatureMonitoring,
                sleep = bean.sleepMonitoring,
                pressure = bean.pressureMonitoring,
                bloodSugar = bean.bloodSugarMonitoring,
                bpFollow = bean.bloodPressureMonitoring,
                ecg = bean.ecgMonitoring,
                metabolism = bean.breatheMonitoring,
                mood = bean.moodMonitoring,
                real_time_heart = bean.isHeartRateSupport,
                palmOpt = bean.isTouchSet,
                turnScreenDecision = bean.supportWakeupByGesture,
                isSOS = bean.supportSos,
                SOS_type = bean.sosTriggerMode,
                noDisturb = bean.vibrate,
                call = if (bean.isNotifyMsg) 1 else 0,
                sports_method = bean.sportVersion,

                )
        )

    } catch (e: Throwable) {
        // The bean is still returned after a failure, carrying whatever was parsed before the
        // exception.
        logIx("手表配置失败")
        e.printStackTrace()
    }
    return bean
}

/**
 * runCatching covers both an out-of-range index and any exception thrown by success, and either
 * returns the default. For example, getByte(arr of size 40, 48, 1) returns 1.
 */
private fun <T> getByte(byteArray: ByteArray, index: Int, defalt: T, success: (Byte) -> T): T {
    return kotlin.runCatching {
        success(
            byteArray[index]
        )
    }.getOrDefault(defalt)
}

/**
 * Bytes 3 to 17 are single-byte fields. Everything from 18 to the end is decoded as one string and
 * split on semicolons. Any failure makes the whole result null, so callers never receive a
 * half-filled bean.
 */
fun ByteArray?.watchAboutBean(): WatchAboutBean? {
    this ?: return null
    var bean: WatchAboutBean? = null
    try {
        bean = WatchAboutBean().also {
            it.mac = currentMac
        }
        bean!!.bleVersion = this[3]
        bean!!.dialShape = this[4]
        bean!!.wifiEnable = this[5]
        bean!!.watchType = this[6]
        bean!!.location = this[7]
        bean!!.sensor = this[8]
        bean!!.presss = this[9]
        bean!!.humidity = this[10]
        bean!!.weather = this[11]
        bean!!.screeen = this[12]
        bean!!.tCard = this[13]
        bean!!.alarm = this[14]
        bean!!.timerSwitch = this[15]
        bean!!.audio = this[16]
        bean!!.positioningMode = this[17]

        // Kotlin's String(ByteArray) decodes as UTF-8. Parts 0 to 4 are indexed directly, so text
        // with fewer than five parts throws and the method returns null.
        String(copyOfRange(18, size))
            .split(";").also {
                bean!!.targetedMarket = it[0]
                bean!!.terminalPlatform = it[1]
                bean!!.displayScreen = it[2]
                bean!!.sfVersion = it[3]
                bean!!.hwVersion = it[4]
                if (it.size < 6) {
                    bean!!.hwModel = "H02"
                } else {
                    bean!!.hwModel = it[5]
                }
                // This assignment runs after the if/else and sets hwModel again, with "H02" when
                // part 5 is absent.
                bean!!.hwModel = it.getListStringByIndex(5, "H02")
                bean!!.resVersion = it.getListStringByIndex(6, "")
                bean!!.reserved = it.getListStringByIndex(7, "")
                bean!!.uiSystemVer = it.getListStringByIndex(8, "")
                bean!!.customerCode = it.getListStringByIndex(9, "")
                bean!!.batteryModel = it.getListStringByIndex(10, "")
                bean!!.serialNumber = it.getListStringByIndex(11, "")
                // The numeric parts are read as text first, with an empty string when absent,
                // before conversion with 1 as the fallback.
                bean!!.bleType = it.getListStringByIndex(12, "").toIntDefault(1)
                bean!!.chipType = it.getListStringByIndex(13, "").toIntDefault(1)
                bean!!.beMac = it.getListStringByIndex(14, "").toMac()
                bean!!.dialThumb = it.getListStringByIndex(15, "180X180")
            }
        logIx("手表信息=$bean")
        // The bean is stored in DeviceManager only after every field is set. If storing throws,
        // the catch still returns null.
        DeviceManager.setWatchAbout(bean!!)

    } catch (e: Throwable) {
        // Resetting to null keeps a partly filled bean from reaching the caller.
        bean = null
        logIx("手表详情失败")
        e.printStackTrace()
    }
    return bean
}

/**
 * Returns the default when the index is outside the list, for example index 9 of a 6-element list.
 */
fun getListStringByIndex(stringList: List<String>, index: Int, defalt: String): String {
    return kotlin.runCatching { stringList[index] }.getOrDefault(defalt)
}

/**
 * Parsing is done by WatchStatusBean's constructor, wrapped in tryParse.
 */
fun ByteArray?.watchStatusBean(): WatchStatusBean? =
    tryParse { WatchStatusBean(this) }

/**
 * Returns null for a null array or one shorter than 17 bytes.
 */
fun ByteArray?.switch(): DeviceSwitchConfig? {
    this ?: return null
    if (size < 17) {
        return null
    }
    return kotlin.runCatching {
        // 17 字节为旧格式，更长的数据带有附加字段
        val ext: BooleanExt<List<ByteArray>> = if (size == 17) {
            // The size arguments sum to 17 here and to 21 in the longer form below. An
            // exactly-17-byte payload therefore gets only the first five parts.
            Success(split(3, 3, 4, 1, 6))
        } else {
            OtherWise
        }
        val split = when (ext) {
            is Success -> ext.data
            OtherWise -> split(
                3, 3, 4, 1, 6, 1, 1, 1, 1
            )
        }

        if (split.size < 5) {
            // runCatching is inline, so this returns null from switch itself without reaching the
            // getOrElse logging.
            return null
        }
        val deviceSwitch = DeviceSwitchConfig().also {
            it.mac = currentMac
        }
        // Part 1 packs volume, brightness and screen-off time into its three bytes. Part 0 is not
        // used.
        deviceSwitch.volume = split[1][0]
        deviceSwitch.brightness = split[1][1]
        deviceSwitch.screenOfftime = split[1][2]
        deviceSwitch.switchConfig = split[2].toIntBig()
        deviceSwitch.heartRateWarning = split[3].toIntBig()
        deviceSwitch.timeStamp = AizoComUtil.getTimeLong(split[4])
        // Parts 5 to 8 exist only in the longer form. When they are missing, contactCount falls
        // back to 10 and the others to 0.
        deviceSwitch.contactCount = runCatching { split[5].toIntBig() }.getOrDefault(10)
        deviceSwitch.heartRateInterval = runCatching { split[6].toIntBig() }.getOrDefault(0)
        deviceSwitch.internalDialNum = runCatching { split[7].toIntBig() }.getOrDefault(0)
        deviceSwitch.installDialNum = runCatching { split[8].toIntBig() }.getOrDefault(0)
        //获取支持的功能项
        deviceSwitch.targetService = runCatching { this[21] }.getOrDefault(0)
        // These two reads use the whole array, not the split parts. Index 21 is present only in
        // payloads of at least 22 bytes and index 22 in payloads of at least 23 bytes; otherwise
        // the values fall back to 0 and 1.
        deviceSwitch.dataStorageDays = runCatching { this[22] }.getOrDefault(1)
        // The config is published only after every field above has been parsed.
        DeviceManager.setWatchSwitchLive(deviceSwitch)
        logIx("手表config:${deviceSwitch}")


        deviceSwitch
    }.getOrElse {
        // Any exception, including one thrown while publishing to DeviceManager, is logged here,
        // and the method returns null.
        logIx("解析手表开关配置失败")
        logIx(it)
        null
    }
}
