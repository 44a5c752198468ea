// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble;

import no.nordicsemi.android.ble.callback.FailCallback;

/** A queued GATT operation; enqueue hands it to its manager, which runs requests one by one. */
public abstract class Request {
    final BleManager manager;
    FailCallback failCallback;

    Request(BleManager manager) {
        this.manager = manager;
    }

    public void enqueue() {
        manager.enqueue(this);
    }

    void notifyFail(int status) {
        if (failCallback != null) failCallback.onRequestFailed(manager.getBluetoothDevice(), status);
    }
}
