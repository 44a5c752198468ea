// Stand-in for FastBle (com.clj.fastble, a JitPack-only library no registry serves): there is no Bluetooth radio here, so scans find nothing and every link fails unless a run puts a device in reach; only the members the code calls.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** No radio: callbacks answer "nothing found" or a failure, on the main thread, except for what a run put in reach. */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();

    // What a run hands the radio (nothing unless a caller puts it there): devices in reach with the GATT each
    // shows once linked, the values a characteristic sends once subscribed, and what was written to a link.
    private final Map<String, BleDevice> inReach = new LinkedHashMap<>();
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, BleDevice> linked = new LinkedHashMap<>();
    private final Map<String, List<byte[]>> values = new HashMap<>();
    private final List<byte[]> written = new ArrayList<>();

    public synchronized void putInReach(BleDevice device, BluetoothGatt gatt) {
        inReach.put(device.getMac(), device);
        gatts.put(device.getMac(), gatt);
    }

    /** Queues a value the characteristic sends to the next subscriber. */
    public synchronized void putValue(String uuidCharacteristic, byte[] value) {
        List<byte[]> list = values.get(uuidCharacteristic.toLowerCase());
        if (list == null) values.put(uuidCharacteristic.toLowerCase(), list = new ArrayList<>());
        list.add(value);
    }

    public synchronized List<byte[]> getWritten() {
        return new ArrayList<>(written);
    }

    /** Everything goes out of reach. */
    public synchronized void clearReach() {
        inReach.clear();
        gatts.clear();
        linked.clear();
        values.clear();
        written.clear();
    }

    private synchronized boolean isLinked(BleDevice device) {
        return device != null && linked.containsKey(device.getMac());
    }

    private synchronized List<byte[]> takeValues(String uuid) {
        List<byte[]> list = values.remove(uuid.toLowerCase());
        return list == null ? new ArrayList<>() : list;
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    /** As FastBle answers: the host's Bluetooth adapter is there and switched on. */
    public boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Empty body: the adapter is not switched on, unlike FastBle, which asks the adapter to
     * enable.
     */
    public void enableBluetooth() {
    }

    public void scan(final BleScanCallback callback) {
        main.post(() -> {
            List<BleDevice> found;
            synchronized (this) {
                found = new ArrayList<>(inReach.values());
            }
            // Reports false when nothing is in reach, unlike FastBle, where this flag says whether
            // the scan could start; the rule from initScanRule is not applied to what is listed.
            callback.onScanStarted(!found.isEmpty());
            for (BleDevice device : found) callback.onScanning(device);
            callback.onScanFinished(found);
        });
    }

    public void cancelScan() {
    }

    public BluetoothGatt connect(final BleDevice device, final BleGattCallback callback) {
        main.post(() -> {
            callback.onStartConnect();
            BleDevice reached;
            BluetoothGatt gatt;
            synchronized (this) {
                reached = inReach.get(device.getMac());
                gatt = gatts.get(device.getMac());
                if (reached != null) linked.put(reached.getMac(), reached);
            }
            if (reached != null) callback.onConnectSuccess(reached, gatt, 0);
            else callback.onConnectFail(device, noAdapter());
        });
        // Always null; the GATT reaches callers only through onConnectSuccess or getBluetoothGatt,
        // whereas FastBle returns the GATT its connect call opened.
        return null;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        return connect(BleDevice.ofMac(mac), callback);
    }

    public boolean isConnected(BleDevice device) {
        return isLinked(device);
    }

    public synchronized List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(linked.values());
    }

    public synchronized BluetoothGatt getBluetoothGatt(BleDevice device) {
        return isLinked(device) ? gatts.get(device.getMac()) : null;
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        main.post(() -> {
            if (!isLinked(device)) {
                callback.onNotifyFailure(noAdapter());
                return;
            }
            callback.onNotifySuccess();
            for (byte[] value : takeValues(uuidNotify)) callback.onCharacteristicChanged(value);
        });
    }

    public void indicate(BleDevice device, String uuidService, String uuidIndicate, final BleIndicateCallback callback) {
        main.post(() -> {
            if (!isLinked(device)) {
                callback.onIndicateFailure(noAdapter());
                return;
            }
            callback.onIndicateSuccess();
            for (byte[] value : takeValues(uuidIndicate)) callback.onCharacteristicChanged(value);
        });
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        main.post(() -> {
            if (!isLinked(device)) {
                callback.onWriteFailure(noAdapter());
                return;
            }
            synchronized (this) {
                written.add(data);
            }
            // One packet every time: the data is kept whole and the split flag of the other
            // overload is ignored, whereas FastBle can cut it into packets and count them.
            callback.onWriteSuccess(1, 1, data);
        });
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split, final BleWriteCallback callback) {
        write(device, uuidService, uuidWrite, data, callback);
    }

    public void setMtu(BleDevice device, int mtu, final BleMtuChangedCallback callback) {
        main.post(() -> {
            if (isLinked(device)) callback.onMtuChanged(mtu);
            else callback.onSetMTUFailure(noAdapter());
        });
    }

    public synchronized void disconnect(BleDevice device) {
        // Only forgets the link; no onDisConnected callback is sent, unlike FastBle.
        if (device != null) linked.remove(device.getMac());
    }

    public synchronized void disconnectAllDevice() {
        linked.clear();
    }

    public void destroy() {
    }

    private static BleException noAdapter() {
        return new BleException(BleException.ERROR_CODE_OTHER, "no Bluetooth adapter");
    }
}
