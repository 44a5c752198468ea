package com.sylera.pocketradio;

import android.app.Application;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.ixrotec.common.ApplicationUtils;
import com.ixrotec.common.log.EventLogger;
import com.ixrotec.tencent.tim.TIMKit;
import com.sylera.pocketradio.nui.MPVideoModule;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.uniapp.UniSDKEngine;

/**
 * The application: what the base layer needs at once, and the SDKs that wait for privacy consent
 * (SplashActivity calls init and initUniApp right after it; later starts run them here).
 */
public class QApplication extends Application {

    private static final String TAG = "QApplication";

    /** Tencent IM app id: the SDKAppID that LoginHelper logs in with. */
    private static final int IM_SDK_APP_ID = 1600020455;

    private static QApplication instance;

    private boolean sdkInited;

    /** YunTing audio session, set by initYt from the user's test pool. */
    private String ytChannelId;
    private String ytDeviceId;
    private String ytAppSecret;

    public static QApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ApplicationUtils.init(this);
        EventLogger.init(this);
        initWorkManager();
        if (SPUtils.getInstance("app_main_sp").getBoolean("isAgreePriv", false)) {
            init();
            initUniApp();
        }
    }

    /**
     * SDKs that may start only after privacy consent: the BLE stack for health devices and IM.
     */
    public void init() {
        if (sdkInited) {
            return;
        }
        sdkInited = true;
        BleManager.getInstance().init(this);
        initImSdk();
    }

    /** The uni-app host and the app's native modules for the mini program. */
    public void initUniApp() {
        try {
            UniSDKEngine.registerModule("MPVideoModule", MPVideoModule.class);
        } catch (Exception e) {
            Log.e(TAG, "registerModule MPVideoModule", e);
        }
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false)
                .setEnableBackground(false)
                .build();
        DCUniMPSDK.getInstance().initialize(this, config, isSuccess -> Log.d(TAG, "uni-app init " + isSuccess));
    }

    /** Library manifests are not merged, so no provider starts WorkManager: it is started here. */
    private void initWorkManager() {
        try {
            WorkManager.initialize(this, new Configuration.Builder().build());
        } catch (IllegalStateException e) {
            Log.d(TAG, "WorkManager already initialised");
        }
    }

    /** (Re)starts the IM SDK; the session logs in later through LoginHelper. */
    public void initImSdk() {
        TIMKit.init(this, IM_SDK_APP_ID);
    }

    /** Keeps the YunTing audio session the server assigned to this device. */
    public void initYt(String channelId, String deviceId, String appSecret) {
        ytChannelId = channelId;
        ytDeviceId = deviceId;
        ytAppSecret = appSecret;
        Log.d(TAG, "initYt channel=" + ytChannelId + " device=" + ytDeviceId + " secret set=" + (ytAppSecret != null));
    }
}
