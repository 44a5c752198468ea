// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.ble.callback.FailCallback;

/** Connects to a device: a timeout per attempt, a number of retries and the auto-connect flag. */
public class ConnectRequest extends Request {
    final BluetoothDevice device;
    long timeout;
    int retries;
    int retryDelay;
    boolean autoConnect;

    ConnectRequest(BleManager manager, BluetoothDevice device) {
        super(manager);
        this.device = device;
    }

    public ConnectRequest timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public ConnectRequest retry(int count, int delay) {
        this.retries = count;
        this.retryDelay = delay;
        return this;
    }

    public ConnectRequest useAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
        return this;
    }

    public ConnectRequest fail(FailCallback callback) {
        this.failCallback = callback;
        return this;
    }

    @Override
    public void enqueue() {
        manager.connect(this);
    }
}
