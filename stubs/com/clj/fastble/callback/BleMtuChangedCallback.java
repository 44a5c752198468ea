// Stand-in for FastBle (com.clj.fastble, a JitPack-only library no registry serves): there is no Bluetooth radio here, so scans find nothing and every link fails; only the members the code calls.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
