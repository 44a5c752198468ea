/*
 * Splits one command payload into BLE frames during construction and stores them in dataList in
 * send order, for reading back through chunk. The first frame is a header holding the command,
 * fragment id, plain length and CRC16, padded to 20 bytes. Each following frame carries up to mtu
 * - 2 payload bytes behind 0x5A and a sequence number.
 */
package com.drabevan.module.smart_connect.model.ble.join

import com.drabevan.module.smart_connect.model.ble.callback.decodeStr
import com.drabevan.module.smart_connect.utils.BitUtils
import com.drabevan.module.smart_connect.utils.ByteUtil
import com.drabevan.module.smart_connect.utils.CRC16

class WriteRegPakage(
    val data: ByteArray,//数据
    val cmd: ByteArray,//cmd
    val encrypted: Boolean = false,//true是否加密
    val fragmentId: ByteArray = "FFFF".decodeStr(),
    val mtu: Int = 20
) {


    /**
     * Declared before init so the list exists when init calls writeBleData; placed below init it
     * would still be null then.
     */
    val dataList = mutableListOf<ByteArray>()
    private val crc16: ByteArray
    val MAX_FRAGMENT_COUNT = 4 * 1024
    var dataMtu = 20 - 2

    init {
        // Must be set before sendFragment or getFirstData runs, because the header copies crc16.
        crc16 = CRC16.getCRC16(data)
        dataMtu = mtu - 2

        if (data.size > MAX_FRAGMENT_COUNT)
            throw Exception(" ble data size > 4 * 1024")
        if (data.isNotEmpty())
            // A fragmentId reading 0xFFFF tags the last frame 0xff instead of 0xfe; empty data
            // yields only a header frame numbered 255.
            sendFragment(data, (ByteUtil.bytesToIntLittle2(fragmentId) == 0xFFFF))
        else
            getFirstData(cmd, 0, encrypted, fragmentId, 255)
    }


    private fun sendFragment(data: ByteArray, isEnd: Boolean = false) {
        // The header records the plain size even when encryption changes the length of dataArray.
        getFirstData(cmd, data.size, encrypted, fragmentId)
        var dataArray = data
        if (encrypted)
            dataArray = BleData.encrypt(dataArray)
        var index = 1
        // With dataMtu 18 and 40 bytes, frames 1 and 2 take bytes 0–18 and 18–36, and the final
        // frame takes 36–40.
        while (dataArray.size > (index * dataMtu)) {
            nextData(index, dataArray.copyOfRange((index - 1) * dataMtu, index * dataMtu))
            index++
        }
        nextData(if (isEnd) 0xff else 0xfe, dataArray.copyOfRange((index - 1) * dataMtu, dataArray.size))
    }

    private fun getFirstData(
        cmd: ByteArray,
        fragmentSize: Int = 0,
        encrypted: Boolean,
        fragmentId: ByteArray,
        packageId: Int = 0
    ): ByteArray {
        var list =
            mutableListOf<Byte>()
                .apply {
                    add(0x5A.toByte())//增加 5a
                    add(packageId.toByte())//增加 包序号
                    // 加密标志位（第7位）
                    add(
                        BitUtils.setBitValue(
                            0.toByte(),
                            7,
                            if (encrypted) 1.toByte() else 0.toByte()
                        )
                    )
                    addAll(cmd.toList())//增加 cmd
                    addAll(fragmentId.toList())//增加 数据包 id
                    addAll(ByteUtil.intToBytesLittle2(fragmentSize).toList())//增加 数据长度
                    addAll(crc16.toList())//增加 CRC
                }
        if (encrypted) {//前3字节之后的内容替换为密文
            val bytes = BleData.encrypt(list.subList(3, list.size).toByteArray())
            // subList(0, 3) is a view, so the frame holds only the first three bytes plus the
            // ciphertext.
            list = list.subList(0, 3).apply {
                addAll(bytes.toList())
            }
        } else {//padding
            list.addAll(listOf(0x00, 0x00, 0x00, 0x00).map { it.toByte() })
        }

        // The header is zero-filled to 20 bytes whatever the mtu.
        list.addAll(ByteArray(20 - list.size).toList())
        val bytes = list.toByteArray()
        writeBleData(bytes)
        return bytes
    }

    /**
     * 构建后续拆分包数据
     */
    private fun nextData(packageId: Int = 0xff, datas: ByteArray): ByteArray {
        val list = mutableListOf<Byte>()
            .apply {
                add(0x5A.toByte())//增加 5a
                add(packageId.toByte())
                if (datas.isNotEmpty())
                    addAll(datas.toList())
            }.toByteArray()
        writeBleData(list)
        return list
    }

    /**
     * Returns null when index is past the last frame.
     */
    fun chunk(index: Int) = dataList.getOrNull(index)

    fun writeBleData(data: ByteArray) {
        dataList.add(data)
    }

}
