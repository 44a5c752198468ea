// Stand-in for FastBle (com.clj.fastble, a JitPack-only library no registry serves): there is no Bluetooth radio here, so scans find nothing and every link fails; only the members the code calls.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
