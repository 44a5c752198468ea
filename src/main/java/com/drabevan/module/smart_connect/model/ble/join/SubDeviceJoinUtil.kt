/*
 * Builds and parses the tag-length-value byte records used when a sub-device joins a gateway. Each
 * encoder wraps its values with toBytes, and some nest those records inside an outer record tagged
 * 0x03. The two parsers walk a device's info bytes field by field, using the length byte before
 * each field to find its end. They return the values in a fastjson JSONObject, with the mac taken
 * from the device id.
 */
package com.drabevan.module.smart_connect.model.ble.join

import com.alibaba.fastjson.JSONObject
import com.drabevan.external.utils.log.Logs
import com.drabevan.module.smart_connect.utils.ByteUtil
import org.bouncycastle.util.encoders.Hex
import java.util.Locale

object SubDeviceJoinUtil {

    /**
     * 构建 zigbee 入网参数：panId、扩展 panId、信道、网络密钥，以及可选的协调器 mac
     */
    fun zigBeeAccess(
        panId: String,
        expanId: String,
        channel: String,
        nwk_key: String,
        coorMac: String?
    ): ByteArray {
        val panip = toBytes(0x01, ByteUtil.intToBytesLittle2(panId.toDouble().toInt()))

        val expanip = toBytes(0x02, Hex.decode(expanId))

        // Only the low 8 bits of the channel survive toByte; for example "11" gives the record
        // 0x03 0x01 0x0B.
        val hannel = toBytes(0x03, byteArrayOf(channel.toDouble().toInt().toByte()))

        val nwk_key_main = toBytes(0x04, Hex.decode(nwk_key))

        // The coordinator mac record is appended last and only when coorMac is non-null; either
        // way the joined records become the payload of one outer 0x03 record.
        return coorMac?.let {
            val coor_mac = toBytes(0x05, Hex.decode(it))
            toBytes(0x03, panip + expanip + hannel + nwk_key_main + coor_mac)
        } ?: toBytes(0x03, panip + expanip + hannel + nwk_key_main)
    }


    fun gatewayBleMacAddress(mac: String, macList: List<String>): ByteArray {
        val result = toBytes(0x06, Hex.decode(mac))
        // Every mac in the list is joined into one hex string and decoded as a single 0x07 record,
        // so the macs sit back to back with no separator.
        return toBytes(0x03, result + toBytes(0x07, Hex.decode(macList.joinToString(""))))
    }

    fun gatewayBleMacAddress(mac: String): ByteArray {
        return toBytes(0x06, Hex.decode(mac))
    }

    fun parseDeviceAccessInfo(deviceInfo: ByteArray, did: String): JSONObject {
        // Returns the end index of the field starting at index, whose length byte sits just before
        // it; the Byte is added as a signed value, so lengths must stay below 0x80.
        fun length(index: Int) = deviceInfo[index - 1] + index
        /**  安装码
         *
         */
        val deviceAccessIndex = 2
        // Trace: for input t,2,a,b,t,4,… the install code is bytes 2 until 4, and the firmware
        // version starts at 4 + 2 = 6, past the next tag and length bytes.
        val installcode = Hex.toHexString(
            deviceInfo.copyOfRange(
                deviceAccessIndex,//第2位开始
                length(deviceAccessIndex)//结束位置由前一位的长度决定
            )
        )

        /**  子设备固件版本号
         *
         */
        val fwVerIndex = length(deviceAccessIndex) + 2
        val fwVer = ByteUtil.bytesToLongLittle(
            deviceInfo.copyOfRange(
                fwVerIndex,
                length(fwVerIndex)
            ), 0
        )

        /**  子设备硬件版本号
         *
         */
        val hdVerIndex = length(fwVerIndex) + 2
        val hdVer = ByteUtil.bytesToLongLittle(
            deviceInfo.copyOfRange(
                hdVerIndex,
                length(hdVerIndex)
            ), 0
        )


        /**  厂商代码
         *
         */
        val manufacturerCodeIndex = length(hdVerIndex) + 2
        val manufacturerCode = ByteUtil.bytesToIntLittle2(
            deviceInfo.copyOfRange(
                manufacturerCodeIndex,
                length(manufacturerCodeIndex)
            )
        )


        /**  子设备短地址
         *
         */
        val shortAddrIndex = length(manufacturerCodeIndex) + 2
        val shortAddr = ByteUtil.bytesToIntLittle2(
            deviceInfo.copyOfRange(
                shortAddrIndex,
                length(shortAddrIndex)
            )
        )


        /**  子设备机型
         *
         */

        val modelId_hex_index = length(shortAddrIndex) + 2
        val model = String(
            deviceInfo.copyOfRange(
                modelId_hex_index,
                length(modelId_hex_index)
            ), Charsets.UTF_8
        )


        /**  zigbee版本号
         *
         */

        val zigbeeVerIndex = length(modelId_hex_index) + 2
        // Only the last byte of the field is kept, read as unsigned 0..255; an empty field makes
        // last() throw NoSuchElementException.
        val zigbeeVer = (deviceInfo.copyOfRange(
            zigbeeVerIndex,
            length(zigbeeVerIndex)
        ).last().toInt() and 0xFF)


        /**  子设备类型
         *
         */
        val deviceTypeIndex = length(zigbeeVerIndex) + 2
        val deviceType = (deviceInfo.copyOfRange(
            deviceTypeIndex,
            length(deviceTypeIndex)
        ).last().toInt() and 0xFF)

        /**  子设备mac
         *
         */
        var dmac = did.substring(did.indexOf(".") + 1)
        // The mac is the part of did after the first '.', or the whole did if it has none; an odd
        // length gets a leading '0', so "abc" becomes "0ABC".
        if (dmac.length % 2 != 0) {
            dmac = "0$dmac"
        }
        return JSONObject().apply {
            put("mac", dmac.uppercase(Locale.getDefault()))
            put("installcode", installcode)
            put("fwVer", fwVer)
            put("hdVer", hdVer)
            put("manufacturerCode", manufacturerCode)
            put("shortAddr", shortAddr)
            put("model", model)
            put("zbVer", zigbeeVer.toDouble())
            put("devType", deviceType)
        }.also {
            Logs.d("子设备数据：${it.toJSONString()}")
        }
    }


    fun settingUTCTime(utcTime: Long): ByteArray {
        return toBytes(0x02, ByteUtil.longToBytesLittle(utcTime))
    }

    /**
     * Reads the same leading fields as parseDeviceAccessInfo but stops after the hardware version,
     * ignoring any later bytes.
     */
    fun parseBleSubDeviceAccessInfo(deviceInfo: ByteArray, did: String): JSONObject {
        fun length(index: Int) = deviceInfo[index - 1] + index
        /**  安装码
         *
         */
        val deviceAccessIndex = 2
        val installcode = Hex.toHexString(
            deviceInfo.copyOfRange(
                deviceAccessIndex,//第2位开始
                length(deviceAccessIndex)//结束位置由前一位的长度决定
            )
        )

        /**  子设备固件版本号
         *
         */
        val fwVerIndex = length(deviceAccessIndex) + 2
        val fwVer = ByteUtil.bytesToLongLittle(
            deviceInfo.copyOfRange(
                fwVerIndex,
                length(fwVerIndex)
            ), 0
        )

        /**  子设备硬件版本号
         *
         */
        val hdVerIndex = length(fwVerIndex) + 2
        val hdVer = ByteUtil.bytesToLongLittle(
            deviceInfo.copyOfRange(
                hdVerIndex,
                length(hdVerIndex)
            ), 0
        )



        /**  子设备mac
         *
         */
        var dmac = did.substring(did.indexOf(".") + 1)
        if (dmac.length % 2 != 0) {
            dmac = "0$dmac"
        }
        return JSONObject().apply {
            put("mac", dmac.uppercase(Locale.getDefault()))
            put("installcode", installcode)
            put("fwVer", fwVer)
            put("hdVer", hdVer)
        }.also {
            Logs.d("蓝牙子设备数据：${it.toJSONString()}")
        }
    }

    private fun toBytes(cmd: Byte, data: ByteArray): ByteArray {
        // The length byte keeps only the low 8 bits of the size, so payloads must stay under 256
        // bytes; 300 bytes would be recorded as 44.
        val dataSize = data.size.toByte()
        return byteArrayOf(cmd, dataSize) + data
    }
}
