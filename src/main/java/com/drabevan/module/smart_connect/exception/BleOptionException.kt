/*
 * Runtime exception for a failed BLE operation, carrying its error code, a message and the BLE
 * data involved.
 */
package com.drabevan.module.smart_connect.exception

import com.drabevan.external.utils.log.Logs
import com.drabevan.module.smart_connect.model.ble.join.StateData

import no.nordicsemi.android.ble.data.Data

class BleOptionException(
    val errorCode: Int,
    var errorMessage: String? = StateData.parseError(errorCode).apply {
        Logs.e("BleOptionException $this")
    },
    val bleData: Data = Data()
) :
    RuntimeException()
