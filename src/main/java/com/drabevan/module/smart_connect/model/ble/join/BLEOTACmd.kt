/*
 * Maps BLE OTA command codes to enum constants and looks a constant up from received bytes. Each
 * constant's bytes come from passing a four-character string to decodeStr.
 */
package com.drabevan.module.smart_connect.model.ble.join

import com.drabevan.module.smart_connect.model.ble.callback.decodeStr

/**
 * 低能耗蓝牙OTA专用指令
 */
enum class BLEOTACmd(val bytes: ByteArray) {
    // OTA查询信息指令
    OTA_QUERY_INFO("0100".decodeStr()),

    // OTA启动指令
    OTA_START("0200".decodeStr()),

    // OTA退出指令
    OTA_EXIT("0300".decodeStr()),

    // OTA状态指令
    OTA_STATE("0400".decodeStr()),

    OTA_1("0500".decodeStr()),

    OTA_2("0600".decodeStr()),

    // OTA数据
    OTA_DATA("0700".decodeStr()),

    // OTA查询头信息
    OTA_QUERY_HEAD_INFO("0800".decodeStr()),

    // OTA发送头信息
    OTA_SEND_HEAD_INFO("0900".decodeStr()),

    // OTA 查询版本
    OTA_QUERY_VERSION("0a00".decodeStr());

    companion object {
        /**
         * Compares contents, not references. Returns null when nothing matches, and the first
         * constant in declaration order if two have equal bytes.
         */
        fun getCommand(bytes: ByteArray): BLEOTACmd? {
            return values().firstOrNull { it.bytes.contentEquals(bytes) }
        }
    }
}
