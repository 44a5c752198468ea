/*
 * Models whether Bluetooth is switched on or off as two singleton states.
 */
package com.drabevan.module.smart_connect.model.ble.join

sealed class BluetoothState {
    /**
     * 蓝牙已开启
     */
    object ON: BluetoothState()

    /**
     * 蓝牙未开启
     */
    object OFF:BluetoothState()
}
