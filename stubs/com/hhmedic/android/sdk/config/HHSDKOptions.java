// Stand-in for the video-doctor SDK (com.hhmedic.android.sdk, a private AAR no registry serves): there is no doctor service here, so sign-in and calls fail; only the members the code calls.
package com.hhmedic.android.sdk.config;

public class HHSDKOptions {
    public final String productId;
    public boolean isDebug;
    public boolean dev;
    public boolean isOpenCamera;
    public int mOrientation;
    public DeviceType mDeviceType = DeviceType.NORMAL;
    public HHPushConfig pushConfig;

    public HHSDKOptions(String productId) {
        this.productId = productId;
    }
}
