/*
 * Sets the launcher icon badge count, acting only on devices that BrandUtil reports as the
 * matching brand and doing nothing elsewhere.
 */
package com.ixrotec.common.util;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.ixrotec.common.ApplicationUtils;

public class BadgeKit {
    private static final String TAG = BadgeKit.class.getSimpleName();

    public static void updateBadge(long count) {
        if (BrandUtil.isBrandHuawei()) {
            updateBadgeByHuawei(count);
        }
    }

    /**
     * Sends the count through the launcher's content provider call; the long is cast to int, and
     * any exception is logged and swallowed so a failed badge update never reaches the caller.
     */
    private static void updateBadgeByHuawei(long count) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("package", "com.sylera.pocketradio"); //你自己的包名
            bundle.putString("class", "com.sylera.pocketradio.ui.activity.SplashActivity");
            bundle.putInt("badgenumber", (int)count);
            ApplicationUtils.getApplication().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),"change_badge", null, bundle);
        } catch (Exception e) {
            Log.w(TAG, "huawei badge exception: " + e.getLocalizedMessage());
        }
    }
}
