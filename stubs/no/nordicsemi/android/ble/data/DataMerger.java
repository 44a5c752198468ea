// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble.data;

public interface DataMerger {
    /** Adds lastPacket (the index-th) to output; true when the message is complete. */
    boolean merge(DataStream output, byte[] lastPacket, int index);
}
