// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble;

import no.nordicsemi.android.ble.callback.FailCallback;

public class MtuRequest extends Request {
    final int mtu;

    MtuRequest(BleManager manager, int mtu) {
        super(manager);
        this.mtu = Math.max(23, Math.min(517, mtu));
    }

    public MtuRequest fail(FailCallback callback) {
        this.failCallback = callback;
        return this;
    }
}
