// Stand-in for the EZVIZ open SDK (EZOpenSDK, vendor-only, not on a public registry): Wi-Fi configuration errors.
package com.ezviz.sdk.configwifi;

public enum EZConfigWifiErrorEnum {
    CONFIG_TIMEOUT(15, "config timeout"),
    WRONG_WIFI_PASSWORD(16, "wrong wifi password"),
    DEVICE_NOT_FOUND(17, "device hotspot not found"),
    UNKNOWN(-1, "unknown");

    public final int code;
    public final String description;

    EZConfigWifiErrorEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
