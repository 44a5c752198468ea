/*
 * Plugs the app's camera screen into the gallery's camera button. It sets up a SimpleCameraX with
 * rotation, recording time, manual focus and zoom turned on, uses the shared Glide engine for
 * images, and launches through the gallery's fragment. That way the capture comes back to the
 * fragment under requestCode.
 */
package com.luck.lib.camerax.utils;

import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.interfaces.OnCameraInterceptListener;

/**
 * The gallery's camera button opens the app's camera screen (25 fps, 1600 × 1024 bit/s); the
 * capture returns to the gallery under requestCode.
 */
public class MeOnCameraInterceptListener implements OnCameraInterceptListener {

    @Override
    public void openCamera(Fragment fragment, int cameraMode, int requestCode) {
        SimpleCameraX camera = SimpleCameraX.of();
        camera.isAutoRotation(true);
        camera.setCameraMode(cameraMode);
        camera.setVideoFrameRate(25);
        // 1600 * 1024 gives 1,638,400 bits per second.
        camera.setVideoBitRate(1600 * 1024);
        camera.isDisplayRecordChangeTime(true);
        camera.isManualFocusCameraPreview(true);
        camera.isZoomCameraPreview(true);
        camera.setImageEngine((context, url, imageView) -> GlideEngine.createGlideEngine().loadImage(context, url, imageView));
        // requireActivity throws if the fragment is not attached.
        camera.start(fragment.requireActivity(), fragment, requestCode);
    }
}
