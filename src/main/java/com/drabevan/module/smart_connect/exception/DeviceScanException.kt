package com.drabevan.module.smart_connect.exception

/**
 * A device scan (BLE or LAN) that could not run or failed, with its error code.
 */
class DeviceScanException(val errorCode: Int, val errorMessage: String?) : RuntimeException(errorMessage)
