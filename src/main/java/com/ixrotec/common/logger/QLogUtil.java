package com.ixrotec.common.logger;

import android.util.Log;

/**
 * Debug logging of the app under one default tag.
 */
public class QLogUtil {

    public static final String TAG = "QLog";

    public static boolean isDebug = true;

    private QLogUtil() {
    }

    public static void logD(String msg) {
        logD(TAG, msg);
    }

    public static void logD(String tag, String msg) {
        if (isDebug) {
            Log.d(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }
}
