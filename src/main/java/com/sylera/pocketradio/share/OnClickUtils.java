package com.sylera.pocketradio.share;

public class OnClickUtils {

    private static final long MIN_CLICK_INTERVAL = 1000L;
    private static long lastClickTime;

    /** True when this click may go through: at least a second after the last accepted one. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
