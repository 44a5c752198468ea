/*
 * Lists the outcomes reported while a BLE device joins: fetched info bytes or device ID, success
 * of register, login and gateway binding, sent data, completion, and an error that carries an
 * integer code and an optional message that defaults to empty.
 */
package com.drabevan.module.smart_connect.model.ble.join

/**
 * FetchDeviceInfo and SentSuccess hold a ByteArray, so their generated equals and hashCode compare
 * the array by reference, not by content.
 */
sealed class DeviceJoinState {
    /**
     * 获取设备信息
     */
    data class FetchDeviceInfo(val info: ByteArray) : DeviceJoinState()

    /**
     * 获取设备ID
     */
    data class FetchDeviceId(val did: String) : DeviceJoinState()

    /**
     * 注册成功
     */
    object RegisterSuccess : DeviceJoinState()

    /**
     * 登录验证成功
     */
    object LoginSuccess : DeviceJoinState()

    /**
     * 网关绑定子设备成功
     */
    object BindGatewaySuccess : DeviceJoinState()

    /**
     * 发送数据成功
     */
    data class SentSuccess(val byteArray: ByteArray) : DeviceJoinState()

    /**
     * 蓝牙操作完成
     */
    object BleOptionComplete : DeviceJoinState()

    /**
     * 数据异常
     */
    data class DataError(val dataError: Int, val errorMessage: String? = "") : DeviceJoinState()
}
