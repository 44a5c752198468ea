package com.luck.lib.camerax.utils;

import android.content.Context;

/**
 * Flags of the camera screen kept between runs (e.g. a permission already refused once).
 */
public class SimpleXSpUtils {

    private static final String NAME = "PictureSpUtils";

    private SimpleXSpUtils() {
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
