// Stand-in for FastBle (com.clj.fastble, a JitPack-only library no registry serves): there is no Bluetooth radio here, so scans find nothing and every link fails; only the members the code calls.
package com.clj.fastble.utils;

/** Name keywords of the health devices the app scans for (the real values are not in the sources). */
public final class BleUtils {
    public static final String Yuwell = "Yuwell";
    public static final String YUECG = "ECG";
    public static final String PQ = "PQ";
    public static final String mMLb = "MMLB";
    public static final String AIZO_RING = "RING";

    private BleUtils() {
    }
}
