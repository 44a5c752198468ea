// Stand-in for FastBle (com.clj.fastble, a JitPack-only library no registry serves): there is no Bluetooth radio here, so scans find nothing and every link fails; only the members the code calls.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
