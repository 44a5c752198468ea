// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import java.io.ByteArrayOutputStream;

import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.data.DataSplitter;

/**
 * Writes a value to a characteristic, split into MTU-sized packets (by the given splitter, or
 * plainly); or, for enableNotifications, turns on the characteristic's notifications.
 */
public class WriteRequest extends Request {
    final BluetoothGattCharacteristic characteristic;
    final byte[] data;
    final boolean enableNotifications;
    DataSplitter splitter;
    DataSentCallback sentCallback;
    int index;
    final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    WriteRequest(BleManager manager, BluetoothGattCharacteristic characteristic, byte[] data, boolean enableNotifications) {
        super(manager);
        this.characteristic = characteristic;
        this.data = data == null ? new byte[0] : data;
        this.enableNotifications = enableNotifications;
    }

    public WriteRequest split(DataSplitter splitter) {
        this.splitter = splitter;
        return this;
    }

    public WriteRequest with(DataSentCallback callback) {
        this.sentCallback = callback;
        return this;
    }

    public WriteRequest fail(FailCallback callback) {
        this.failCallback = callback;
        return this;
    }

    /** The next packet to write, or null when all are written. */
    byte[] nextChunk(int maxLength) {
        byte[] chunk;
        if (splitter != null) {
            chunk = splitter.chunk(data, index, maxLength);
            // a splitter that gives nothing for the first packet sends the value whole
            if (chunk == null && index == 0) chunk = data;
        } else {
            int start = index * maxLength;
            if (start >= data.length && !(index == 0 && data.length == 0)) return null;
            int end = Math.min(data.length, start + maxLength);
            chunk = new byte[end - start];
            System.arraycopy(data, start, chunk, 0, chunk.length);
        }
        if (chunk != null) {
            index++;
            sent.write(chunk, 0, chunk.length);
        }
        return chunk;
    }
}
