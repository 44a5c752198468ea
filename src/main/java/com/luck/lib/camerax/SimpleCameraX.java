/*
 * Collects camera-screen options on one builder and launches PictureCameraActivity for a result.
 * Plain values go into the Intent as extras under the public keys. Listeners, the image engine and
 * the three flow switches are kept in fields. start copies them into static fields of
 * CustomCameraConfig, so that state is shared by every launch. Each start overwrites what an
 * earlier start wrote there, setting null or false for anything this builder left unset. After
 * start, the result arrives under the given requestCode at the fragment if one was passed,
 * otherwise at the activity.
 */
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;

/**
 * Builder that opens the app's camera screen (PictureCameraActivity): the options travel in the
 * Intent, the listeners and flow switches in CustomCameraConfig.
 */
public class SimpleCameraX {

    /**
     * Extra keys written by the setters below. Any screen reading these options back must use
     * these same strings.
     */
    public static final String EXTRA_CAMERA_MODE = "com.luck.lib.camerax.CameraMode";
    public static final String EXTRA_VIDEO_FRAME_RATE = "com.luck.lib.camerax.VideoFrameRate";
    public static final String EXTRA_VIDEO_BIT_RATE = "com.luck.lib.camerax.VideoBitRate";
    public static final String EXTRA_AUTO_ROTATION = "com.luck.lib.camerax.isAutoRotation";
    public static final String EXTRA_DISPLAY_RECORD_CHANGE_TIME = "com.luck.lib.camerax.DisplayRecordChangeTime";
    public static final String EXTRA_MANUAL_FOCUS = "com.luck.lib.camerax.isManualFocus";
    public static final String EXTRA_ZOOM_PREVIEW = "com.luck.lib.camerax.isZoomPreview";
    public static final String EXTRA_CAMERA_AROUND_STATE = "com.luck.lib.camerax.CameraAroundState";
    public static final String EXTRA_OUTPUT_PATH_DIR = "com.luck.lib.camerax.OutputPathDir";

    /**
     * Built up across the setter calls. An extra exists only if its setter was called, so a reader
     * has to supply its own default for the others.
     */
    private final Intent intent = new Intent();
    /**
     * Held here rather than in the Intent, and copied into CustomCameraConfig only when start
     * runs.
     */
    private CameraImageEngine imageEngine;
    private OnSimpleXPermissionDeniedListener deniedListener;
    private OnSimpleXPermissionDescriptionListener explainListener;
    private boolean showRightIcon;
    private boolean customCameraNext;
    private boolean newCustomCameraNext;

    /**
     * Private so that of() is the only way to get a builder.
     */
    private SimpleCameraX() {
    }

    public static SimpleCameraX of() {
        return new SimpleCameraX();
    }

    /** SelectMimeType: all, image or video. */
    public SimpleCameraX setCameraMode(int mode) {
        intent.putExtra(EXTRA_CAMERA_MODE, mode);
        return this;
    }

    public SimpleCameraX setVideoFrameRate(int rate) {
        intent.putExtra(EXTRA_VIDEO_FRAME_RATE, rate);
        return this;
    }

    public SimpleCameraX setVideoBitRate(int bitRate) {
        intent.putExtra(EXTRA_VIDEO_BIT_RATE, bitRate);
        return this;
    }

    public SimpleCameraX isAutoRotation(boolean autoRotation) {
        intent.putExtra(EXTRA_AUTO_ROTATION, autoRotation);
        return this;
    }

    public SimpleCameraX isDisplayRecordChangeTime(boolean display) {
        intent.putExtra(EXTRA_DISPLAY_RECORD_CHANGE_TIME, display);
        return this;
    }

    public SimpleCameraX isManualFocusCameraPreview(boolean manualFocus) {
        intent.putExtra(EXTRA_MANUAL_FOCUS, manualFocus);
        return this;
    }

    public SimpleCameraX isZoomCameraPreview(boolean zoom) {
        intent.putExtra(EXTRA_ZOOM_PREVIEW, zoom);
        return this;
    }

    /** true opens the front camera. */
    public SimpleCameraX setCameraAroundState(boolean front) {
        intent.putExtra(EXTRA_CAMERA_AROUND_STATE, front);
        return this;
    }

    public SimpleCameraX setOutputPathDir(String dir) {
        intent.putExtra(EXTRA_OUTPUT_PATH_DIR, dir);
        return this;
    }

    public SimpleCameraX setImageEngine(CameraImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public SimpleCameraX setPermissionDeniedListener(OnSimpleXPermissionDeniedListener listener) {
        this.deniedListener = listener;
        return this;
    }

    public SimpleCameraX setPermissionDescriptionListener(OnSimpleXPermissionDescriptionListener listener) {
        this.explainListener = listener;
        return this;
    }

    public SimpleCameraX setIsShowRightIcon(boolean show) {
        this.showRightIcon = show;
        return this;
    }

    public SimpleCameraX setIsCustomCameraNext(boolean next) {
        this.customCameraNext = next;
        return this;
    }

    public SimpleCameraX setIsNewCustomCameraNext(boolean next) {
        this.newCustomCameraNext = next;
        return this;
    }

    /** Opens the camera screen; its result comes to fragment's onActivityResult with requestCode. */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        // These assignments run on every start, so values left by an earlier builder are replaced,
        // even when this one never set them.
        CustomCameraConfig.imageEngine = imageEngine;
        CustomCameraConfig.deniedListener = deniedListener;
        CustomCameraConfig.explainListener = explainListener;
        CustomCameraConfig.isShowRightIcon = showRightIcon;
        CustomCameraConfig.isCustomCameraNext = customCameraNext;
        CustomCameraConfig.isNewCustomCameraNext = newCustomCameraNext;
        // The activity is used as the Intent's context even when a fragment is given, so it must
        // not be null.
        intent.setClass(activity, PictureCameraActivity.class);
        // With a fragment, the result goes to the fragment's onActivityResult; without one, it
        // goes to the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
