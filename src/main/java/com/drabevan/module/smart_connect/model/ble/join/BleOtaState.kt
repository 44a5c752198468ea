/*
 * Results an OTA flow reports: last OTA info, a head-info length, integer progress, success, or an
 * error code with an optional message. Being sealed, it allows exhaustive when expressions.
 */
package com.drabevan.module.smart_connect.model.ble.join

import com.drabevan.module.smart_connect.model.ble.callback.BleOTAManager

sealed class BleOtaState {
    data class LastOtaInfo(val lastOtaInfo: BleOTAManager.LastOTAInfo):BleOtaState()
    data class OtaHeadInfoLen(val headInfoLen:Int):BleOtaState()
    data class OtaInProgress(val progress:Int):BleOtaState()
    object OtaSuccess: BleOtaState()
    data class OtaError(val dataError:Int,val message:String?):BleOtaState()
}
