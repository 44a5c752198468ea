/*
 * Splits outgoing BLE commands into fragments and reassembles incoming fragmented replies with a
 * CRC check. chunk parses a command's header once into a WriteRegPakage and takes fragments from
 * it until it returns null. merge gathers a header packet and continuation packets in shared
 * fields. On the packet marked 0xFF it emits head, status and data, and onDataReceived sends
 * messages with status 0 to handleData. Because reassembly state lives in fields, only one
 * incoming message can be merged at a time.
 */
package com.drabevan.module.smart_connect.model.ble.callback

import android.bluetooth.BluetoothDevice
import com.drabevan.module.smart_connect.model.ble.join.BleData
import com.drabevan.module.smart_connect.model.ble.join.WriteRegPakage
import com.drabevan.module.smart_connect.utils.BitUtils
import com.drabevan.module.smart_connect.utils.ByteUtil
import com.drabevan.module.smart_connect.utils.CRC16
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.data.DataStream

abstract class BleDataCallBackImpl : BleDataCallBack() {
    /**
     * Payload bytes buffered across merge calls; each header packet clears it.
     */
    private var dataList = mutableListOf<Byte>()
    private var status = 0x00.toByte()
    private val crc16 = ByteArray(2)
    /**
     * Payload length declared by the header, which cuts the buffer: for example, 36 buffered bytes
     * with fragmentSize 30 keep 30.
     */
    private var fragmentSize = 0
    open var useMtu = false

    var mWriteRegPakage: WriteRegPakage?=null
    override fun chunk(
        message: ByteArray,
        index: Int,
        maxLength: Int
    ): ByteArray? {
        // Parsed once per message: 2 command bytes, an encryption flag, a 2-byte fragment id, then data.
        // Fragments are 20 bytes unless useMtu is set.
        if (mWriteRegPakage == null) {
            val ble_cmd = message.take(2).toByteArray()
            val isEncrypted = message[2] == 0x01.toByte()
            // copyOfRange throws if the message has fewer than 5 bytes.
            val fragmentId = message.copyOfRange(3, 5)
            val data = message.takeLast(message.size - 5).toByteArray()
            mWriteRegPakage =
                WriteRegPakage(
                    data,
                    ble_cmd,
                    isEncrypted,
                    fragmentId,
                    if (!useMtu) 20 else maxLength
                )
        }


        val mess = mWriteRegPakage?.chunk(index)
        // Clearing it at the end makes the next message get parsed afresh.
        if(mess == null){
            mWriteRegPakage = null
        }

        return mess

    }

   private var encrypted = false
    override fun merge(
        output: DataStream,
        lastPacket: ByteArray?,
        index: Int
    ): Boolean {


        if (lastPacket == null) return true

        val cmd_type = lastPacket[1]
        // A continuation packet has a nonzero type, except that 0xFF counts only once something
        // has been written. Its first 2 bytes are dropped, so a 20-byte packet adds 18.
        if (cmd_type != 0x00.toByte() && (output.toByteArray().isNotEmpty() || cmd_type != 0xFF.toByte())) {
            dataList.addAll(lastPacket.takeLast(lastPacket.size-2))
        }else{
            // Header packet: reset the buffer and read length, status and CRC
            dataList.clear()
            if (lastPacket.size < 12) {
                // A packet too short for a header completes the message with empty output.
                return true
            }
            encrypted = BitUtils.getBitValue2(lastPacket[2], 7) == 1
            if (encrypted) {
                BleData.decrypt(lastPacket.copyOfRange(3, lastPacket.size))
            } else {
                lastPacket.copyOfRange(3, lastPacket.size)
            }.let {
                val head = byteArrayOf(it[0], it[1])
                ByteUtil.bytesToIntLittle2(byteArrayOf(it[2], it[3]))
                fragmentSize = ByteUtil.bytesToIntLittle2(byteArrayOf(it[4], it[5]))
                status = 0x00.toByte()
                if (lastPacket[0] == 0xDA.toByte()){
                    status = if(6<=it.lastIndex)it[6] else 0
                }
                // If the first byte is 0xDA, the status sits at it[6] and the CRC at it[7..8].
                // Otherwise the status stays 0 and the CRC is at it[6..7]. Missing bytes read as
                // 0.
                val crcIndex =if(lastPacket[0] == 0xDA.toByte()) 7 else 6
                crc16 [0]= if(crcIndex in 0..it.lastIndex)it[crcIndex] else 0
                crc16 [1]= if(crcIndex+1 in 0..it.lastIndex)it[crcIndex+1] else 0
                output.write(head)
            }
            // When there is no payload or the status is an error, the output is head plus status
            // only.
            if (fragmentSize == 0 || status != 0x00.toByte()) {
                output.write(byteArrayOf(status))
                return true
            }
        }
        if(cmd_type != 0xFF.toByte()){
            // Returning false keeps the library collecting packets until one has type 0xFF.
            return false
        }
        dataList = dataList.subList(0, fragmentSize.coerceIn(0, dataList.size))
        if (encrypted) {
            dataList = BleData.decrypt(dataList.toByteArray()).toMutableList()

        }

        if(!crc16.contentEquals(CRC16.getCRC16 (dataList.toByteArray()))){
            // A CRC mismatch is reported as status 2, and the data is still emitted.
            status = 0x02
        }

        output.write(byteArrayOf(status))
        output.write(dataList.toByteArray())

        return true
    }
    override fun onDataReceived(
        device: BluetoothDevice,
        data: Data
    ) {
        super.onDataReceived(device, data)
        val message = data.value ?: return
        if (message.size >= 3){
            val ble_cmd =  message.copyOfRange(0, 2)
           val data_ = message.copyOfRange(3,message.size)
            // With merge's output, byte 2 is the status, so only status 0 reaches handleData.
            if(message[2] == 0.toByte()) {
                handleData(ble_cmd, data_, device)
            }else{
                onInvalidDataReceived(device, data)
            }
        }else{
            onInvalidDataReceived(device, data)
        }
    }


    abstract fun handleData(cmd: ByteArray, value: ByteArray, device: BluetoothDevice)



    override fun onInvalidDataReceived(
        device: BluetoothDevice,
        data: Data
    ) {
        super.onInvalidDataReceived(device, data)

    }


}
