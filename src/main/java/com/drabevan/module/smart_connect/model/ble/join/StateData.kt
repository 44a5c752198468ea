/*
 * Turns integer status codes into Chinese descriptions, including two transport codes from the
 * exception package, and remaps a few codes into another set of integers.
 */
package com.drabevan.module.smart_connect.model.ble.join

import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_DISCONNECT
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_TRANSPORT_TIMEOUT

/**
 * 错误码解析
 */
object StateData {

    /**
     * Branches are tested in order, so if a transport constant equalled 0 to 22, the earlier text
     * would win; any unlisted code gives the generic data-error text.
     */
    fun parseError(data: Int): String {
        return when (data) {
            0 -> "成功"
            1 -> "通用错误"
            2 -> "BLE CRC 校验失败"
            3 -> "Flash CRC 校验失败"
            4 -> "数据长度有误"
            5 -> "电量低，不允许升级"
            6 -> "数据解密失败"
            7 -> "随机数超时"
            8 -> "随机数不匹配"
            9 -> "OTA 固件长度错误"
            10 -> "Reject:AlreadyRegistered（设备已注册，拒绝重新 注册）"
            11 -> "Reject:NotSupport（要求特性不支持）"
            12 -> "证书链校验失败"
            13 -> "注册校验失败"
            14 -> "登录校验不通过"
            15 -> "要求通讯加密"
            16 -> "OTA碎片包序号错误"
            17 -> "OTA命令不支持"
            18 -> "OTA命令不匹配"
            19 -> "OTA参数错误"
            20 -> "OTA断点序号错误"
            21 -> "OTA碎片序号需要跳转"
            22 -> "OTA正忙"
            ACCESS_ERROR_BLE_TRANSPORT_TIMEOUT -> "发送超时"
            ACCESS_ERROR_BLE_DISCONNECT -> "断开连接"
            else -> "数据异常"
        }
    }

    /**
     * Maps 0, 1, 2 and 3 to 0, 4, 6 and 19, so 2 yields 6; any other input returns -1.
     */
    fun parseError2(data: Int): Int {
        return when (data) {
            0 -> 0
            1 -> 4
            2 -> 6
            3 -> 19
            else -> -1
        }
    }
}
