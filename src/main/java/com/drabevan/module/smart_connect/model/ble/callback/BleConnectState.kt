package com.drabevan.module.smart_connect.model.ble.callback

/**
 * Told when the BLE link to the device comes up or drops.
 */
interface BleConnectState {
    fun connected()

    fun disconnect()
}
