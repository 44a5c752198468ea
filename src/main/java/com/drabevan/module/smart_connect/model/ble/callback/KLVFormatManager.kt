/*
 * Extends the sub-device join manager with a status-byte check on USER_DATA replies, and passes
 * the outcome to the same emitter the parent uses. A leading zero gives the remaining bytes as the
 * result. Any other status becomes a BleOptionException built from StateData.parseError2. Invalid
 * frames also send their parsed error to that emitter, after the parent's own handling.
 */
package com.drabevan.module.smart_connect.model.ble.callback

import android.bluetooth.BluetoothDevice

import com.drabevan.module.smart_connect.exception.BleOptionException
import com.drabevan.module.smart_connect.model.ble.AqaraBleManager
import com.drabevan.module.smart_connect.model.ble.join.BleCommand
import com.drabevan.module.smart_connect.model.ble.join.StateData
import com.drabevan.module.smart_connect.model.repository.BleAccessDepository

import no.nordicsemi.android.ble.data.Data

open class KLVFormatManager(
    private val mBleManager: AqaraBleManager,
    private val mDepository: BleAccessDepository
) : BleSubDeviceJoinManager(mBleManager, mDepository) {

    private var byteArray = ByteArray(0)

    private fun bleData(data: ByteArray, device: BluetoothDevice) {
        // Empty replies are ignored so that data[0] cannot throw.
        if (data.isEmpty()) return

        if (data[0].toInt() == 0){
            if (data.size>1){
                // Example: [00, 0A, 0B] gives [0A, 0B], and a lone [00] is passed through as is.
                val byteArr = data.copyOfRange(1,data.size)
                emitter?.onSuccess(byteArr)
            }else{
                emitter?.onSuccess(data)
            }

        }else{
            val errorMsg = StateData.parseError2(data[0].toInt())
            emitter?.tryOnError(BleOptionException(errorMsg))
        }
    }

    override fun handleData(cmd: ByteArray, value: ByteArray, device: BluetoothDevice) {
        // The parent runs first, so join-state updates and SentSuccess still happen.
        super.handleData(cmd, value, device)
        val bleCommand = BleCommand.getCommand(cmd)
        bleCommand?.let {
            when (bleCommand) {
                BleCommand.USER_DATA -> bleData(value, device)
                else -> {}
            }
        }
    }

    override fun onInvalidDataReceived(device: BluetoothDevice, data: Data) {
        super.onInvalidDataReceived(device, data)
        // A missing byte gives -1 here, where the parent uses 0.
        val error = data.getIntValue(Data.FORMAT_UINT8, 2) ?: -1
        val errorMsg = StateData.parseError2(error)
        // 回调出错误信息
        emitter?.tryOnError(BleOptionException(errorMsg))

    }
}
