// Stand-in for the EZVIZ open SDK (EZOpenSDK, vendor-only, not on a public registry). There is no EZVIZ cloud or camera behind it: a probe
// answers that the camera is not online yet and can take Wi-Fi by hotspot (120002, supportAP 2), and
// an AP configuration finds no device hotspot and ends in CONFIG_TIMEOUT.
package com.videogo.openapi;

import android.app.Application;

import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum;
import com.ezviz.sdk.configwifi.EZConfigWifiInfoEnum;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.wificonfig.APWifiConfig;

public class EZOpenSDK {
    private static EZOpenSDK instance;
    private static boolean showLog;
    private static boolean p2p;

    private final Application application;
    private final String appKey;
    private String accessToken;
    private Thread apConfig;

    private EZOpenSDK(Application application, String appKey) {
        this.application = application;
        this.appKey = appKey;
    }

    public static void showSDKLog(boolean show) {
        showLog = show;
    }

    public static void enableP2P(boolean enable) {
        p2p = enable;
    }

    public static synchronized boolean initLib(Application application, String appKey) {
        if (instance == null) {
            instance = new EZOpenSDK(application, appKey);
        }
        return true;
    }

    public static EZOpenSDK getInstance() {
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Ignores deviceSerial and deviceType: any non-empty token gives this same answer, where the
     * real SDK asks the EZVIZ cloud about that camera.
     */
    public EZProbeDeviceInfoResult probeDeviceInfo(String deviceSerial, String deviceType) {
        EZProbeDeviceInfoResult result = new EZProbeDeviceInfoResult();
        if (accessToken == null || accessToken.isEmpty()) {
            result.setBaseException(new BaseException("access token invalid", 400902));
            return result;
        }
        EZProbeDeviceInfo info = new EZProbeDeviceInfo();
        info.setSupportAP(2);
        info.setSupportWifi(1);
        result.setEZProbeDeviceInfo(info);
        result.setBaseException(new BaseException("device not online", 120002));
        return result;
    }

    public synchronized boolean startAPConfigWifiWithSsid(String ssid, String password, String deviceSerial,
            String verifyCode, String deviceHotspotSsid, String deviceHotspotPwd, boolean autoConnect,
            APWifiConfig.APConfigCallback callback) {
        stopAPConfigWifiWithSsid();
        apConfig = new Thread(() -> {
            callback.onInfo(EZConfigWifiInfoEnum.CONNECTING_TO_DEVICE.code, deviceHotspotSsid);
            callback.reportError(EZConfigWifiErrorEnum.CONFIG_TIMEOUT);
            callback.OnError(EZConfigWifiErrorEnum.CONFIG_TIMEOUT.code);
        }, "ez-ap-config");
        apConfig.start();
        return true;
    }

    public synchronized void stopAPConfigWifiWithSsid() {
        if (apConfig != null) {
            apConfig.interrupt();
            apConfig = null;
        }
    }
}
