/*
 * Times replies to BLE writes and reports transport errors for the Nordic BLE library. Each
 * completed send starts a TIMEOUT-second timer on the main thread. A received reply or a
 * disconnect cancels it; if it fires, writeTimeout passes a timeout code to bleError, which
 * subclasses override. The base splitting and merging pass packets through unchanged, and every
 * incoming packet counts as a complete message.
 */
package com.drabevan.module.smart_connect.model.ble.callback

import android.bluetooth.BluetoothDevice
import com.drabevan.external.utils.log.Logs
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_DISCONNECT
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_TRANSPORT_TIMEOUT
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.data.DataMerger
import no.nordicsemi.android.ble.data.DataSplitter
import no.nordicsemi.android.ble.data.DataStream

abstract class BleDataCallBack : DataSplitter, DataMerger, ProfileDataCallback, DataSentCallback ,BleConnectState{
    /**
     * Only one reply timer is held, and starting a new one disposes the previous, so only the
     * latest send is timed.
     */
    private var disposes: Disposable? = null
    /**
     * Reply timeout in seconds, read each time a send completes.
     */
    open var TIMEOUT = 6L

    override fun chunk(
        message: ByteArray,
        index: Int,
        maxLength: Int
    ): ByteArray? {
        // Returning null yields no chunk at this index; subclasses override this to split
        // messages.
        return null
    }

    override fun merge(
        output: DataStream,
        lastPacket: ByteArray?,
        index: Int
    ): Boolean {
       output.write(lastPacket)
        // Returning true marks the message complete after every packet, so no multi-packet
        // reassembly happens here.
        return true
    }

    override fun onDataSent(
        device: BluetoothDevice,
        data: Data
    ) {
        Logs.d("【发送数据】----BLE", data.toString())
        // Start the reply timeout; cancelled when data is received
        sendTimeout(TIMEOUT)
    }

    private fun sendTimeout(timeout: Long) {
        disposes?.dispose()
        disposes = Single.timer(timeout, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Logs.e("【发送数据超时】$timeout")
                    writeTimeout()

                }, {
                    it.printStackTrace()
                })

    }

  open fun writeTimeout(){
        bleError(ACCESS_ERROR_BLE_TRANSPORT_TIMEOUT)
    }

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
       Logs.d("【接收数据】----BLE", data.toString())
        disposes?.dispose()
    }

    override fun onInvalidDataReceived(
        device: BluetoothDevice,
        data: Data
    ) {
        super.onInvalidDataReceived(device, data)
    }

    override fun disconnect() {
        // The pending reply timer is cancelled before reporting, so a disconnect is not followed
        // by a timeout error.
        disposes?.dispose()

        bleError(ACCESS_ERROR_BLE_DISCONNECT)
    }

    open  fun bleError(errorCode :Int){}
    override fun connected() {

    }
}
