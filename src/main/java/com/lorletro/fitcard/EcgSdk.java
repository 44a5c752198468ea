/*
 * Loads two native libraries when the class is first used and exposes one lazily created shared
 * instance with a native method that maps an int array to an int array.
 */
package com.lorletro.fitcard;

public class EcgSdk {
    static {
        System.loadLibrary("fitcardsdk");
        System.loadLibrary("log");
    }

    private EcgSdk() {
    }

    private static class SingletonHolder {
        private static final EcgSdk instance = new EcgSdk();
    }

    public static EcgSdk getInstance() {
        return SingletonHolder.instance;
    }

    public native int[] addOnePackage(int[] data);
}
