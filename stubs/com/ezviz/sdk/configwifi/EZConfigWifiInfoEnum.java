// Stand-in for the EZVIZ open SDK (EZOpenSDK, vendor-only, not on a public registry): Wi-Fi configuration progress.
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiInfoEnum {
    CONNECTING_TO_DEVICE(1, "connecting to device hotspot"),
    CONNECTING_SENT_CONFIGURATION_TO_DEVICE(2, "sending configuration to device"),
    CONNECTED_TO_WIFI(3, "device connected to wifi"),
    CONNECTED_TO_PLATFORM(4, "device connected to platform");

    public final int code;
    public final String description;

    EZConfigWifiInfoEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
