/*
 * Checks through the package manager whether WeChat is installed.
 */
package com.sylera.pocketradio.share;

import android.content.pm.PackageManager;

import com.ixrotec.common.ApplicationUtils;

public class ShareUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /** Whether WeChat is installed on this device. */
    public static boolean isWeixinAvilible() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and the
            // catch turns that into false.
            ApplicationUtils.getApplication().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
