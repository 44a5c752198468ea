/*
 * SurfaceView that opens CameraUtils' shared camera once its surface exists, previews on it and
 * sets continuous focus where supported. The camera field is null whenever no camera is held.
 * release stops the preview and leaves freeing the camera to CameraUtils. onStart and onStop let a
 * screen reopen and free the camera without waiting for surface callbacks.
 */
package com.wildma.idcardcamera.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

/**
 * The live picture of the back camera: opens the camera when its surface is there, focuses on
 * request and switches the torch.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        addCallback();
    }

    public void addCallback() {
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Null when the camera cannot be opened; the preview then stays blank.
        camera = CameraUtils.openCamera();
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            Camera.Parameters p = camera.getParameters();
            List<String> modes = p.getSupportedFocusModes();
            if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                p.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(p);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure frees the camera so it is not left open without a preview.
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With the callback removed, a recreated surface no longer reopens the camera. onStart
        // does that instead, once the surface is valid.
        holder.removeCallback(this);
        release();
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void focus() {
        if (camera != null) {
            try {
                // A null callback starts focusing without waiting for the result; a
                // RuntimeException is ignored.
                camera.autoFocus(null);
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** Toggles the torch; true when it is now on. */
    public boolean switchFlashLight() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters p = camera.getParameters();
        // Any mode but torch, null included, counts as off, so the first call turns the torch on.
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(p.getFlashMode());
        p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(p);
        return on;
    }

    public void onStart() {
        if (camera == null && getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            surfaceCreated(getHolder());
        }
    }

    public void onStop() {
        release();
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            CameraUtils.releaseCamera();
            camera = null;
        }
    }
}
