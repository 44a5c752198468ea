package com.ixrotec.common.util;

import android.os.Build;

/**
 * Phone maker checks (badges and permission pages differ by maker).
 */
public class BrandUtil {

    private BrandUtil() {
    }

    public static boolean isBrandXiaoMi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isBrandHuawei() {
        return is("huawei") || is("honor");
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
