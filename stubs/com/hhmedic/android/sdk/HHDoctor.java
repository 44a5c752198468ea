// Stand-in for the video-doctor SDK (com.hhmedic.android.sdk, a private AAR no registry serves): there is no doctor service here, so sign-in and calls fail; only the members the code calls.
package com.hhmedic.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hhmedic.android.sdk.config.HHSDKOptions;
import com.hhmedic.android.sdk.listener.HHCallExListener;
import com.hhmedic.android.sdk.listener.HHLoginListener;

public final class HHDoctor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static HHSDKOptions options;

    private HHDoctor() {
    }

    public static void init(Context context, HHSDKOptions sdkOptions) {
        options = sdkOptions;
    }

    public static void login(Context context, String userToken, final HHLoginListener listener) {
        MAIN.post(() -> listener.onError(options == null ? "not initialised" : "doctor service unreachable"));
    }

    public static void logOut(Context context) {
    }

    public static void call(Context context, String userToken, final HHCallExListener listener) {
        MAIN.post(() -> listener.onCallError("doctor service unreachable"));
    }

    /** Web page of the user's consultation records; there is none without the service. */
    public static String getMedicListUrl(Context context, String userToken) {
        return "";
    }

    public static String getMedicDetailUrl(Context context, String userToken, String medicRecordId) {
        return "";
    }
}
