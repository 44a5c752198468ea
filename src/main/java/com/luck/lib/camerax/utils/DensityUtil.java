/*
 * Screen width and dp-to-pixel conversion, both read from the context's display metrics.
 */
package com.luck.lib.camerax.utils;

import android.content.Context;

/**
 * Sizes of the screen in pixels.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at 2.75 gives 27.5, plus 0.5
     * is 28.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
