// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.be

/** The feature switches the app sends to the ring. */
data class DeviceConfig(
    var heartRate: Int = 0,
    var bloodOxygen: Int = 0,
    var bodyTemperature: Int = 0,
    var sleep: Int = 1,
    var pressure: Int = 1,
    var bloodSugar: Int = 0,
    var bpFollow: Int = 0,
    var ecg: Int = 0,
    var metabolism: Int = 0,
    var mood: Int = 0,
    var real_time_heart: Boolean = false,
    var palmOpt: Int = 0,
    var turnScreenDecision: Int = 0,
    var isSOS: Int = 0,
    var SOS_type: Int = 1,
    var noDisturb: Int = 0,
    var call: Int = 0,
    var sports_method: Int = 1
)
