package com.drabevan.module.smart_connect.ble;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String APPLICATION_ID = "com.drabevan.module.smart_connect.ble";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final boolean USE_CANARY = true;
    public static final boolean LOG_DEBUG = true;
    public static final boolean IS_BUILD_MODULE = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.drabevan.module.smart_connect.ble";
}
