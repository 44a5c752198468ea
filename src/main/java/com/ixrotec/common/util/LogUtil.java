package com.ixrotec.common.util;

import android.util.Log;

/**
 * Debug logging of the picture and web screens; off when isDebug is false.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";
    public static boolean isDebug = true;

    private LogUtil() {
    }

    public static boolean isLoggable() {
        return isDebug;
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /** Prints (info level). */
    public static void p(String msg) {
        if (isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
