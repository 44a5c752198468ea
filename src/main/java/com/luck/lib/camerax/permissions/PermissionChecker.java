package com.luck.lib.camerax.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for the camera screen's permissions.
 */
public class PermissionChecker {

    /** Request code of the settings page opened for the camera permission. */
    public static final int PERMISSION_SETTING_CODE = 1102;
    /** Request code of the settings page opened for the microphone permission. */
    public static final int PERMISSION_RECORD_AUDIO_SETTING_CODE = 1103;
    private static final int REQUEST_CODE = 10086;

    private static final PermissionChecker INSTANCE = new PermissionChecker();

    private PermissionChecker() {
    }

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public static boolean checkSelfPermission(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for permissions; the activity passes the answer to onRequestPermissionsResult. */
    public void requestPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int[] grantResults, PermissionResultCallback callback) {
        if (grantResults.length == 0) {
            callback.onDenied();
            return;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
