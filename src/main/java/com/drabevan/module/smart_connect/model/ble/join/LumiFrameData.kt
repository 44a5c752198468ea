/*
 * Parses a BLE advertisement byte array. init stores the bytes and reads a reversed four-byte
 * model ID from indices 9 to 12. It also reads a two-byte manufacturer ID from indices 5 and 6,
 * then reverses bytes 7 and 8 into frameControls. getFrameControlData then decodes those bits into
 * the shared frameControl object, and how it reads them depends on modelId. isLumiDevice checks
 * the manufacturer ID, and getBleMacAddr turns bytes 13 to 18 into a MAC string.
 */
package com.drabevan.module.smart_connect.model.ble.join

import com.drabevan.module.smart_connect.utils.BitUtils
import org.bouncycastle.util.encoders.Hex

/**
 * @description 公共AD
 * Manufacturer ID 0x4C4D
 */
class LumiFrameData {
    /**
     * Stays null until init gets at least 13 bytes.
     */
    var bytes: ByteArray? = null
    var frameId: Int = 0
        private set
    var lumiManufactureID: String = ""

    var frameControls = ByteArray(0)
    var modelId: String = ""
    /**
     * One instance is updated in place on each successful init, so a later call overwrites the
     * flags from an earlier one.
     */
    val frameControl = FrameControls()

    companion object {

        /**
         * 从蓝牙广播数据中提取MAC地址
         * @param bytes 蓝牙广播数据
         * @return 格式化的MAC地址字符串，如 "12:34:56:78:9a:bc"
         */
        fun getMacByScanResult(bytes: ByteArray): String {
            // Nineteen bytes are needed because the copied range ends at index 18; shorter input
            // gives an empty string.
            if (bytes.isEmpty() || bytes.size < 19) return ""

            // 从广播数据的第13-19位取6字节并反转
            val targetRange = bytes.copyOfRange(13, 19).reversedArray()

            // 将每个字节转换为十六进制字符串，用":"连接
            return targetRange.map { Hex.toHexString(byteArrayOf(it)) }.joinToString(":")
        }
    }


    fun init(bytes: ByteArray): LumiFrameData {
        // modelId 读取到下标 12，至少需要 13 字节
        val bleFrameLength = 13
        // Shorter input returns this with every field left as it was.
        if (bytes.size < bleFrameLength) return this
            this@LumiFrameData.bytes = bytes
        //解析modelId
        this@LumiFrameData.modelId = Hex.toHexString(bytes.copyOfRange(9, 13).reversedArray())
        //获取LUMI的制造ID
        val lumiManuIDIndex = 5
        // These bytes are not reversed, so bytes 0x4C, 0x4D give "4c4d".
        this.lumiManufactureID =
            Hex.toHexString(bytes.copyOfRange(lumiManuIDIndex, lumiManuIDIndex + 2))
        //解析帧控制字段
        val startIndex = 7
        val endIndex = startIndex + 2
        frameControls = bytes.copyOfRange(startIndex, endIndex)
        // Reversing the bytes puts the second byte first in the bit string; for example, 0x10,
        // 0x02 becomes 0x02, 0x10.
        frameControls.reverse()

        // This must run after modelId is set, because the decoding checks it.
        getFrameControlData()
        return this
    }

    private fun getFrameControlData(): FrameControls {

        // Before any init the array is empty, so the default flags come back unchanged.
        if (frameControls.size != 2) {
            return frameControl
        }
        val fc = BitUtils.bit2String(frameControls)
        frameControl.apply {
            bleVersion = fc.substring(0, 4)
            frameType = fc.substring(4, 6)
            val specialModelId = listOf("00011EC6", "00000E6E", "00010E57")
            // modelId is compared in upper case because Hex gives lower-case text. For these three
            // models needRegister comes from bit 10 being 1 and deviceBind from bit 6. For other
            // models needRegister is true when bit 6 is 0, and deviceBind comes from bit 13.
            if (specialModelId.contains(modelId.uppercase())) {
                needRegister = fc.substring(10, 11) == "1"
                deviceBind = fc.substring(6, 7) == "1"
            } else {
                needRegister = fc.substring(6, 7) == "0"
                deviceBind = fc.substring(13, 14) == "1"
            }
            frameEncrypted = fc.substring(7, 8) == "1"
            hasMacAddress = fc.substring(8, 9) == "1"
            requireConnect = fc.substring(9, 10) == "1"
            // Bit 10 feeds identify for every model, and for the special models it also feeds
            // needRegister.
            identify = fc.substring(10, 11) == "1"
            priority = Integer.parseInt(fc.substring(11, 13))
        }
        return frameControl
    }


    fun isLumiDevice(): Boolean = this.lumiManufactureID.equals(
        "4c4d", true
    )

    /**
     * With no stored bytes, an empty array is passed, which yields an empty string.
     */
    fun getBleMacAddr(): String = Companion.getMacByScanResult(bytes ?: ByteArray(0))

    override fun toString(): String {
        return "LumiFrameData(bytes=${bytes?.contentToString()}, frameId=$frameId, lumiManufactureID='$lumiManufactureID', frameControls=${frameControls.contentToString()}, modelId='$modelId')"
    }


}
