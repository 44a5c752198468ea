package com.luck.lib.camerax;

import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;

/**
 * Settings of the camera screen that cannot travel in its Intent (listeners, engine) and the
 * app's flow switches: after a capture, go on to the next step (isCustomCameraNext), or to the
 * preview-and-upload step (isNewCustomCameraNext); show the right-hand icon (isShowRightIcon).
 */
public class CustomCameraConfig {

    public static CameraImageEngine imageEngine;
    public static OnSimpleXPermissionDescriptionListener explainListener;
    public static OnSimpleXPermissionDeniedListener deniedListener;
    public static boolean isCustomCameraNext;
    public static boolean isNewCustomCameraNext;
    public static boolean isShowRightIcon;

    private CustomCameraConfig() {
    }

    /** Forgets everything set for the screen that is closing. */
    public static void destroy() {
        imageEngine = null;
        explainListener = null;
        deniedListener = null;
        isCustomCameraNext = false;
        isNewCustomCameraNext = false;
        isShowRightIcon = false;
    }
}
