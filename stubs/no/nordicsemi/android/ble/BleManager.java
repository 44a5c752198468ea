// Stand-in for the Nordic Android BLE library (no.nordicsemi.android:ble, ble-livedata; not served by
// Maven Central): only the members this app calls.
package no.nordicsemi.android.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.livedata.state.ConnectionState;

/**
 * One GATT connection: connect (with timeout and retries), check the services, run the
 * subclass's initialization requests, then report ready. Requests run one at a time on the
 * handler's thread; notifications go to the callbacks set per characteristic.
 */
@SuppressLint("MissingPermission")
@SuppressWarnings("deprecation")
public abstract class BleManager {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private final Handler handler;
    private final ArrayDeque<Request> queue = new ArrayDeque<>();
    private final Map<BluetoothGattCharacteristic, ValueChangedCallback> valueCallbacks = new HashMap<>();
    private BleManagerGattCallback gattCallback;
    private BluetoothGatt gatt;
    private BluetoothDevice device;
    private ConnectRequest connectRequest;
    private Request current;
    private Runnable timeoutTask;
    private boolean connected;
    private boolean initializing;
    private boolean ready;
    private boolean userDisconnected;
    private int mtu = 23;

    public BleManager(Context context) {
        this(context, new Handler(Looper.getMainLooper()));
    }

    public BleManager(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public Context getContext() {
        return context;
    }

    public BluetoothDevice getBluetoothDevice() {
        return device;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isReady() {
        return ready;
    }

    public int getMtu() {
        return mtu;
    }

    protected abstract BleManagerGattCallback getGattCallback();

    /**
     * Nothing in this stub reads this flag, so returning true clears no cache. In the library,
     * returning true refreshes the device's service cache after a disconnect.
     */
    protected boolean shouldClearCacheWhenDisconnected() {
        return false;
    }

    public void log(int priority, String message) {
        Log.println(priority, "BleManager", message);
    }

    /** Told each connection state change; ObservableBleManager publishes them. */
    protected void onConnectionStateChanged(ConnectionState state) {
    }

    public ConnectRequest connect(BluetoothDevice device) {
        return new ConnectRequest(this, device);
    }

    /** Disconnects once enqueued. */
    public Request disconnect() {
        // This request only posts the disconnect and reports nothing back to its own callbacks.
        // The library completes a disconnect request once the link is down.
        return new Request(this) {
            @Override
            public void enqueue() {
                handler.post(() -> {
                    userDisconnected = true;
                    if (gatt != null && connected) {
                        onConnectionStateChanged(ConnectionState.Disconnecting.INSTANCE);
                        gatt.disconnect();
                    } else {
                        closeGatt();
                    }
                });
            }
        };
    }

    public void close() {
        handler.post(this::closeGatt);
    }

    protected WriteRequest writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
        return new WriteRequest(this, characteristic, data, false);
    }

    protected WriteRequest enableNotifications(BluetoothGattCharacteristic characteristic) {
        return new WriteRequest(this, characteristic, null, true);
    }

    protected MtuRequest requestMtu(int mtu) {
        return new MtuRequest(this, mtu);
    }

    protected ValueChangedCallback setNotificationCallback(BluetoothGattCharacteristic characteristic) {
        ValueChangedCallback callback = new ValueChangedCallback();
        if (characteristic != null) valueCallbacks.put(characteristic, callback);
        return callback;
    }

    void enqueue(Request request) {
        handler.post(() -> {
            queue.add(request);
            nextRequest();
        });
    }

    void connect(ConnectRequest request) {
        handler.post(() -> doConnect(request, request.retries));
    }

    private void doConnect(ConnectRequest request, int retriesLeft) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (request.device == null) {
            request.notifyFail(FailCallback.REASON_DEVICE_DISCONNECTED);
            return;
        }
        if (adapter == null || !adapter.isEnabled()) {
            request.notifyFail(FailCallback.REASON_BLUETOOTH_DISABLED);
            return;
        }
        closeGatt();
        connectRequest = request;
        device = request.device;
        userDisconnected = false;
        gattCallback = getGattCallback();
        onConnectionStateChanged(ConnectionState.Connecting.INSTANCE);
        gatt = device.connectGatt(context, request.autoConnect, callback, BluetoothDevice.TRANSPORT_LE);
        if (request.timeout > 0) {
            timeoutTask = () -> {
                if (connected || connectRequest != request) return;
                closeGatt();
                // Retries here follow only a connect timeout. A disconnect status that arrives
                // before connecting fails the request at once, with no retry. The library instead
                // spends its retries on connection errors and fails on timeout.
                if (retriesLeft > 0) {
                    handler.postDelayed(() -> doConnect(request, retriesLeft - 1), request.retryDelay);
                } else {
                    connectRequest = null;
                    onConnectionStateChanged(new ConnectionState.Disconnected(ConnectionState.Disconnected.REASON_TIMEOUT));
                    request.notifyFail(FailCallback.REASON_TIMEOUT);
                }
            };
            handler.postDelayed(timeoutTask, request.timeout);
        }
    }

    private void closeGatt() {
        if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        connected = false;
        ready = false;
        initializing = false;
        queue.clear();
        current = null;
        valueCallbacks.clear();
    }

    private void nextRequest() {
        if (current != null || gatt == null || !connected) return;
        current = queue.poll();
        if (current == null) {
            if (initializing) {
                initializing = false;
                ready = true;
                gattCallback.onDeviceReady();
                onConnectionStateChanged(ConnectionState.Ready.INSTANCE);
            }
            return;
        }
        boolean started;
        if (current instanceof MtuRequest) {
            started = gatt.requestMtu(((MtuRequest) current).mtu);
        } else if (current instanceof WriteRequest) {
            WriteRequest write = (WriteRequest) current;
            if (write.characteristic == null) {
                fail(FailCallback.REASON_NULL_ATTRIBUTE);
                return;
            }
            if (write.enableNotifications) {
                gatt.setCharacteristicNotification(write.characteristic, true);
                BluetoothGattDescriptor descriptor = write.characteristic.getDescriptor(CCCD);
                // This stub treats a characteristic without the CCCD as a finished request. The
                // library fails an enable-notifications request when the descriptor is missing.
                if (descriptor == null) {
                    complete();
                    return;
                }
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                started = gatt.writeDescriptor(descriptor);
            } else {
                writeNextChunk(write);
                return;
            }
        } else {
            started = false;
        }
        if (!started) fail(FailCallback.REASON_REQUEST_FAILED);
    }

    private void writeNextChunk(WriteRequest write) {
        byte[] chunk = write.nextChunk(mtu - 3);
        if (chunk == null) {
            if (write.sentCallback != null) write.sentCallback.onDataSent(device, new Data(write.sent.toByteArray()));
            complete();
            return;
        }
        write.characteristic.setValue(chunk);
        if (!gatt.writeCharacteristic(write.characteristic)) fail(FailCallback.REASON_REQUEST_FAILED);
    }

    private void fail(int status) {
        if (current != null) current.notifyFail(status);
        complete();
    }

    private void complete() {
        current = null;
        nextRequest();
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                if (g != gatt) return;
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    connected = true;
                    if (timeoutTask != null) handler.removeCallbacks(timeoutTask);
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    boolean wasConnected = connected;
                    closeGatt();
                    if (gattCallback != null && wasConnected) gattCallback.onDeviceDisconnected();
                    int reason = userDisconnected ? ConnectionState.Disconnected.REASON_SUCCESS
                            : status == 8 ? ConnectionState.Disconnected.REASON_LINK_LOSS
                            : wasConnected ? ConnectionState.Disconnected.REASON_TERMINATE_PEER_USER
                            : ConnectionState.Disconnected.REASON_UNKNOWN;
                    onConnectionStateChanged(new ConnectionState.Disconnected(reason));
                    if (!wasConnected && connectRequest != null) {
                        connectRequest.notifyFail(status);
                        connectRequest = null;
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt) return;
                if (status == BluetoothGatt.GATT_SUCCESS && gattCallback.isRequiredServiceSupported(g)) {
                    connectRequest = null;
                    initializing = true;
                    onConnectionStateChanged(ConnectionState.Initializing.INSTANCE);
                    gattCallback.initialize();
                    nextRequest();
                } else {
                    ConnectRequest request = connectRequest;
                    connectRequest = null;
                    closeGatt();
                    onConnectionStateChanged(new ConnectionState.Disconnected(ConnectionState.Disconnected.REASON_NOT_SUPPORTED));
                    if (request != null) request.notifyFail(FailCallback.REASON_DEVICE_NOT_SUPPORTED);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    mtu = newMtu;
                    complete();
                } else {
                    fail(status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            handler.post(() -> {
                if (!(current instanceof WriteRequest)) return;
                if (status == BluetoothGatt.GATT_SUCCESS) writeNextChunk((WriteRequest) current);
                else fail(status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            handler.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) complete();
                else fail(status);
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            handler.post(() -> onValue(c, value));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            handler.post(() -> onValue(c, value));
        }
    };

    private void onValue(BluetoothGattCharacteristic c, byte[] value) {
        ValueChangedCallback valueCallback = valueCallbacks.get(c);
        if (valueCallback != null) valueCallback.notifyValueChanged(device, value);
    }

    /** The subclass's part of a connection: which services it needs and how it sets them up. */
    public abstract class BleManagerGattCallback {
        /** Looks up the needed characteristics; false disconnects as not supported. */
        protected abstract boolean isRequiredServiceSupported(BluetoothGatt gatt);

        /** Enqueues the requests that set the device up; ready follows once they have run. */
        protected void initialize() {
        }

        protected void onDeviceReady() {
        }

        protected abstract void onDeviceDisconnected();
    }
}
