// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.bean

import android.bluetooth.le.ScanResult

data class BaseResult<T>(var code: Int = 0, var message: String? = null, var data: T? = null)

data class DeviceAuthResult(var ecg_state: Int = 0, var mood_state: Int = 0, var glu_state: Int = 0)

data class FirmwareParams(
    var brandName: String = "",
    var modelName: String = "",
    var platform: String = "",
    var fwmVersion: String = "",
    var resVersion: String = "",
    var productSn: String = "",
    var batteryCode: String = "",
    var reserved: String = ""
)

data class The3rdAuthInfo(
    var function: String,
    var supplierId: String,
    var serviceUrl: String,
    var servicePort: String,
    var authKey: String,
    var authKeySecret: String,
    var expireTime: String,
    var updateTime: String,
    var remoteServiceUrl: String,
    var applicationId: String,
    var modelNo: String,
    var modelId: String,
    var modelName: String,
    var dataBits: Int,
    var dataOffset: Int
)

data class The3rdAuthInfoResult(
    var id: Int? = null,
    var function: String? = null,
    var supplier_id: String? = null,
    var service_url: String? = null,
    var service_port: String? = null,
    var auth_key: String? = null,
    var auth_key_secret: String? = null,
    var expire_time: String? = null,
    var update_time: String? = null,
    var remote_service_url: String? = null,
    var application_id: String? = null,
    var model_no: String? = null,
    var model_id: String? = null,
    var model_name: String? = null,
    var data_bits: Int? = null,
    var data_offset: Int? = null
)

class ExBluetoothDevice(val name: String?, val address: String, val scanResult: ScanResult? = null)

data class HealthDataBean(
    var device: String? = null,
    var date: Long = 0,
    var time: Long = 0,
    var hr: Int = 0,
    var bo: Int = 0,
    var hrv: Int = 0,
    var temp: Float = 0f,
    var envtp: Float = 0f,
    var step: Int = 0,
    var calorie: Float = 0f,
    var distance: Int = 0
)

data class HealthRecord(
    var device: String? = null,
    var date: Long = 0,
    var time: Long = 0,
    var hr: Int = 0,
    var bo: Int = 0,
    var hrv: Int = 0,
    var temp: Float = 0f,
    var envtp: Float = 0f,
    var step: Int = 0,
    var calorie: Float = 0f,
    var distance: Int = 0
)

data class SleepRecord(var startTime: Long = 0, var endTime: Long = 0, var type: Int = 0)

data class SportRecord(var startTime: Long = 0, var endTime: Long = 0, var step: Int = 0, var calorie: Float = 0f)

data class VibrateWainingModel(
    var type: Int = 1,
    var highSwitch: Int = 0,
    var highValue: Int = 0,
    var lowSwitch: Int = 0,
    var lowValue: Int = 0
)

data class EmotionRawData(var mac: String, var time: Long, var ppiList: List<com.obdevex.ringsdk.emotion.PpiItemBean>)

data class EmotionModel(
    var mac: String,
    var time: Long,
    var day: Long,
    var stress: Int,
    var valence: Int,
    var emotionLevel: Int,
    var fatigue: Int
)

data class DeviceSwitchConfig(
    var mac: String = "",
    var volume: Byte = 0,
    var brightness: Byte = 0,
    var screenOfftime: Byte = 0,
    var switchConfig: Int = 0,
    var heartRateWarning: Int = 0,
    var timeStamp: Long = 0,
    var contactCount: Int = 10,
    var heartRateInterval: Int = 0,
    var internalDialNum: Int = 0,
    var installDialNum: Int = 0,
    var targetService: Byte = 0,
    var dataStorageDays: Byte = 1
)

data class WatchAboutBean(
    var mac: String = "",
    var bleVersion: Byte = 0,
    var dialShape: Byte = 0,
    var wifiEnable: Byte = 0,
    var watchType: Byte = 0,
    var location: Byte = 0,
    var sensor: Byte = 0,
    var presss: Byte = 0,
    var humidity: Byte = 0,
    var weather: Byte = 0,
    var screeen: Byte = 0,
    var tCard: Byte = 0,
    var alarm: Byte = 0,
    var timerSwitch: Byte = 0,
    var audio: Byte = 0,
    var positioningMode: Byte = 0,
    var targetedMarket: String = "",
    var terminalPlatform: String = "",
    var displayScreen: String = "",
    var sfVersion: String = "",
    var hwVersion: String = "",
    var hwModel: String = "",
    var resVersion: String = "",
    var reserved: String = "",
    var uiSystemVer: String = "",
    var customerCode: String = "",
    var batteryModel: String = "",
    var serialNumber: String = "",
    var bleType: Int = 1,
    var chipType: Int = 1,
    var beMac: String = "",
    var dialThumb: String = ""
)

/** The ring's status frame: byte 3 battery level, byte 4 charging. */
class WatchStatusBean(bytes: ByteArray) {
    val electricity: Int = bytes[3].toInt() and 0xFF
    val charging: Boolean = bytes[4].toInt() != 0
}
