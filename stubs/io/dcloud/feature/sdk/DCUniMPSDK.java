// Stand-in for the uni-app mini-program host SDK (io.dcloud.feature, an offline AAR no registry serves): no JS runtime; only the members the code calls.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;

/**
 * The mini-program host. There is no JS runtime here: an opened program is a handle that takes
 * events and can be closed, and shows nothing.
 */
public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private boolean initialized;
    private IUniMPOnCloseCallBack closeCallBack;
    private IOnUniMPEventCallBack eventCallBack;
    /** The page path of the program opened last (a real host would show it); null before any. */
    private String openedPath;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        initialized = true;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public boolean isInitialize() {
        return initialized;
    }

    public IUniMP openUniMP(Context context, final String appid, UniMPOpenConfiguration configuration) {
        openedPath = configuration != null ? configuration.path : null;
        return new IUniMP() {
            @Override
            public String getAppid() {
                return appid;
            }

            @Override
            public boolean sendUniMPEvent(String event, Object data) {
                return true;
            }

            @Override
            public boolean closeUniMP() {
                if (closeCallBack != null) {
                    closeCallBack.onClose(appid);
                }
                return true;
            }
        };
    }

    /** Unpacks a downloaded package for the next start: 1 when the file is there, -1 otherwise. */
    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration configuration, IUniMPReleaseCallBack callBack) {
        boolean ok = configuration != null && configuration.wgtPath != null && new File(configuration.wgtPath).isFile();
        if (callBack != null) {
            callBack.onCallBack(ok ? 1 : -1, null);
        }
    }

    public String getOpenedPath() {
        return openedPath;
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }
}
