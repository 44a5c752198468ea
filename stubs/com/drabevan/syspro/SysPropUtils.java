// Stand-in for the vendor's system-property helper (not in the tree): tablet = smallest width >= 600dp.
package com.drabevan.syspro;

import android.content.res.Resources;

public final class SysPropUtils {
    private SysPropUtils() {
    }

    public static boolean isTablet() {
        return Resources.getSystem().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
