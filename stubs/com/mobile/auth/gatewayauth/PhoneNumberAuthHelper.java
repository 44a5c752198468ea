// Stand-in for the one-tap number sign-in SDK (com.mobile.auth.gatewayauth, not served by any registry). There is no carrier gateway here: it grants no token by itself.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * The environment check fails (600007, no SIM) and no token is handed out, unless a test has set
 * one with {@link #setStandInToken}; then the check answers 600024 and the token comes as 600000.
 */
public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private static String standInToken;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private AuthUIConfig authUIConfig;
    private String authSDKInfo;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** For tests only: the token the gateway would grant; null grants none. */
    public static void setStandInToken(String token) {
        standInToken = token;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public boolean checkEnvAvailable() {
        return standInToken != null;
    }

    public void checkEnvAvailable(int type) {
        if (standInToken != null) {
            answer(true, "600024", "", null);
        } else {
            answer(false, "600007", "no SIM card", null);
        }
    }

    public void getLoginToken(Context context, int timeout) {
        if (standInToken != null) {
            answer(true, "600000", "", standInToken);
        } else {
            answer(false, "600007", "no SIM card", null);
        }
    }

    public void userControlAuthPageCancel() {
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void answer(boolean success, String code, String msg, String token) {
        final String json;
        try {
            JSONObject o = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) {
                o.put("token", token);
            }
            json = o.toString();
        } catch (Exception e) {
            return;
        }
        main.post(() -> {
            TokenResultListener l = listener;
            if (l == null) {
                return;
            }
            if (success) {
                l.onTokenSuccess(json);
            } else {
                l.onTokenFailed(json);
            }
        });
    }
}
