// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.DataReceivedCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.data.DataMerger;
import no.nordicsemi.android.ble.data.DataStream;

/** Receives a characteristic's notifications, merging packets into messages when a merger is set. */
public class ValueChangedCallback {
    private DataMerger merger;
    private DataReceivedCallback callback;
    private DataStream stream;
    private int index;

    public ValueChangedCallback merge(DataMerger merger) {
        this.merger = merger;
        return this;
    }

    public ValueChangedCallback with(DataReceivedCallback callback) {
        this.callback = callback;
        return this;
    }

    void notifyValueChanged(BluetoothDevice device, byte[] value) {
        if (callback == null) return;
        if (merger == null) {
            callback.onDataReceived(device, new Data(value));
            return;
        }
        if (stream == null) stream = new DataStream();
        if (merger.merge(stream, value, index++)) {
            Data data = stream.toData();
            stream = null;
            index = 0;
            callback.onDataReceived(device, data);
        }
    }
}
