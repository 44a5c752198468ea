package com.drabevan.module.smart_connect.utils

object CRC16 {
    /**
     * CRC-16/MODBUS (polynomial 0xA001 reflected, initial 0xFFFF) of [data], low byte first.
     */
    @JvmStatic
    fun getCRC16(data: ByteArray): ByteArray {
        var crc = 0xFFFF
        for (b in data) {
            crc = crc xor (b.toInt() and 0xFF)
            repeat(8) {
                crc = if (crc and 1 != 0) (crc ushr 1) xor 0xA001 else crc ushr 1
            }
        }
        return byteArrayOf((crc and 0xFF).toByte(), (crc ushr 8 and 0xFF).toByte())
    }
}
