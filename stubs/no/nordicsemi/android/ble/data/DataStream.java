// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble.data;

import java.io.ByteArrayOutputStream;

/** Collects packets while a {@link DataMerger} joins them. */
public class DataStream {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public boolean write(byte[] data) {
        if (data == null) return false;
        buffer.write(data, 0, data.length);
        return true;
    }

    public int size() {
        return buffer.size();
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    public Data toData() {
        return new Data(toByteArray());
    }
}
