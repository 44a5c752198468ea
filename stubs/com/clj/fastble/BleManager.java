// Stand-in for FastBle (com.clj.fastble, a JitPack-only library no registry serves): there is no Bluetooth radio here, so scans find nothing and every link fails; only the members the code calls.
package com.clj.fastble;

import android.app.Application;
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
import java.util.Collections;
import java.util.List;

/** No adapter: callbacks answer "nothing found" or a failure, on the main thread. */
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Application context;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    public boolean isBlueEnable() {
        return false;
    }

    public void enableBluetooth() {
    }

    public void scan(final BleScanCallback callback) {
        main.post(() -> {
            callback.onScanStarted(false);
            callback.onScanFinished(new ArrayList<>());
        });
    }

    public void cancelScan() {
    }

    public BluetoothGatt connect(final BleDevice device, final BleGattCallback callback) {
        main.post(() -> {
            callback.onStartConnect();
            callback.onConnectFail(device, noAdapter());
        });
        return null;
    }

    public BluetoothGatt connect(String mac, BleGattCallback callback) {
        return connect(BleDevice.ofMac(mac), callback);
    }

    public boolean isConnected(BleDevice device) {
        return false;
    }

    public List<BleDevice> getAllConnectedDevice() {
        return Collections.emptyList();
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        return null;
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        main.post(() -> callback.onNotifyFailure(noAdapter()));
    }

    public void indicate(BleDevice device, String uuidService, String uuidIndicate, final BleIndicateCallback callback) {
        main.post(() -> callback.onIndicateFailure(noAdapter()));
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, final BleWriteCallback callback) {
        main.post(() -> callback.onWriteFailure(noAdapter()));
    }

    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, boolean split, final BleWriteCallback callback) {
        write(device, uuidService, uuidWrite, data, callback);
    }

    public void setMtu(BleDevice device, int mtu, final BleMtuChangedCallback callback) {
        main.post(() -> callback.onSetMTUFailure(noAdapter()));
    }

    public void disconnect(BleDevice device) {
    }

    public void disconnectAllDevice() {
    }

    public void destroy() {
    }

    private static BleException noAdapter() {
        return new BleException(BleException.ERROR_CODE_OTHER, "no Bluetooth adapter");
    }
}
