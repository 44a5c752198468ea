// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble.data;

public interface DataSplitter {
    /** The index-th chunk of message of at most maxLength bytes, or null when there is none. */
    byte[] chunk(byte[] message, int index, int maxLength);
}
