/*
 * Converts display units using the context's display metrics. The screen width is the current
 * width in pixels, and a dp value is scaled by density, so 10 dp at density 2.0 gives 20 px.
 */
package com.wildma.idcardcamera.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
