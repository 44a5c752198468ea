package com.wildma.idcardcamera.utils;

import android.app.Activity;

/**
 * Screen checks of the ID-card camera.
 */
public class CommonUtils {

    private static final long MIN_CLICK_INTERVAL = 600;
    private static long lastClickTime;

    private CommonUtils() {
    }

    /** True when called again within 600 ms of the last call (a double tap). */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
