/*
 * Two-byte BLE command codes, with a reverse lookup from received bytes. The second byte groups
 * them: 0x10 for one set, 0x20 for another, and 0x00 for USER_DATA.
 */
package com.drabevan.module.smart_connect.model.ble.join

/**
 * 蓝牙命令
 */
enum class BleCommand(val bytes: ByteArray) {
    /**
     * Sub-device information (Query subdevice information) 0x02 0x20
     */
    GET_SUBDEVICE_INFO(byteArrayOf(0x02, 0x20)),

    /**
     * 获取设备ID 0x01 0x20
     */
    GET_DEVICE_ID(byteArrayOf(0x01, 0x20)),

    USER_DATA(byteArrayOf(0x11, 0x00)),

    CHECK_OTA_INFO(byteArrayOf(0x01, 0x20)),

    START_OTA(byteArrayOf(0x02, 0x20)),

    EXIT_OTA(byteArrayOf(0x03, 0x20)),

    STATE_OTA(byteArrayOf(0x04, 0x20)),

    VERIFICATION_OTA(byteArrayOf(0x05, 0x20)),

    SYNC_OTA(byteArrayOf(0x07, 0x20)),

    SYNC_ECC_KEY(byteArrayOf(0x02, 0x10)),

    REGISTER_REQ(byteArrayOf(0x01, 0x10)),

    CERT_VERIFY_REQ(byteArrayOf(0x03, 0x10)),

    REG_VERIFY_REQ(byteArrayOf(0x04, 0x10)),

    REGISTER_RESULT(byteArrayOf(0x05, 0x10)),

    START_LOGIN(byteArrayOf(0x06, 0x10)),

    VERIFY_LOGIN(byteArrayOf(0x07, 0x10)),

    DELETE_DEV(byteArrayOf(0x08, 0x10));

    companion object {
        /**
         * Returns the first constant in declaration order whose bytes match, or null. Since
         * GET_DEVICE_ID and CHECK_OTA_INFO share 0x01 0x20, those bytes always give GET_DEVICE_ID.
         * Likewise 0x02 0x20 always gives GET_SUBDEVICE_INFO, never START_OTA.
         */
        fun getCommand(bytes: ByteArray):BleCommand? {
            return values().firstOrNull { it.bytes.contentEquals(bytes) }
        }
    }
}
