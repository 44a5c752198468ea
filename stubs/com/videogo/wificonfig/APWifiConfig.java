// Stand-in for the EZVIZ open SDK (EZOpenSDK, vendor-only, not on a public registry): the AP-mode configuration callback.
package com.videogo.wificonfig;

import com.ezviz.sdk.configwifi.EZConfigWifiErrorEnum;

public class APWifiConfig {
    public abstract static class APConfigCallback {
        public abstract void onSuccess();

        public void onInfo(int code, String message) {
        }

        public void reportError(EZConfigWifiErrorEnum error) {
        }

        public abstract void OnError(int code);
    }
}
