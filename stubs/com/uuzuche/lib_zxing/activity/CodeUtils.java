// Stand-in for com.uuzuche.lib_zxing.activity.CodeUtils (cn.yipianfengye.android:zxing-library,
// not served): the callback type and the flash switch the access pages call.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private static boolean lightOn;

    /** The stand-in has no camera: the wanted torch state is only kept. */
    public static void isLightEnable(boolean isEnable) {
        lightOn = isEnable;
    }

    public static boolean isLightOn() {
        return lightOn;
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
