package com.obdevex.ringsdk.sos

/**
 * SOS开关状态
 *
 * @property sosSwitch SOS开关
 */
data class DeviceSos(
    var sosSwitch: Int = 0
)
