/*
 * Drives a legacy android.hardware.Camera behind a SurfaceView. setCameraConfig stores the option
 * Intent and, once the camera permission is held, buildUseCameraCases opens the camera. The
 * preview starts only when the camera is open and the surface exists: whichever of
 * buildUseCameraCases and surfaceCreated finds both ready starts it. A tap takes a photo, which is
 * written to a new file and shown over the preview until resetImagePreview. A long press unlocks
 * the camera into a MediaRecorder, and lifting the finger stops it. onDestroy drops any running
 * recording and releases the camera.
 */
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.lib.camerax.listener.CameraListener;
import com.luck.lib.camerax.listener.ClickListener;
import com.luck.lib.camerax.listener.ImageCallbackListener;
import com.luck.lib.camerax.permissions.PermissionChecker;
import com.luck.lib.camerax.permissions.PermissionResultCallback;
import com.luck.lib.camerax.permissions.SimpleXPermissionUtil;
import com.luck.lib.camerax.utils.FileUtils;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The camera screen's view: the live picture, a close button, and at the bottom the gallery
 * thumbnail, the capture button (tap: photo, hold: video while held) and the right-hand icon.
 * A capture is saved to a file whose uri is put in the activity's Intent as
 * MediaStore.EXTRA_OUTPUT, then reported to the CameraListener.
 */
@SuppressWarnings("deprecation")
public class CustomCameraView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView preview;
    private final ImageView captured;
    private final ImageView closeButton;
    private final ImageView galleryButton;
    private final ImageView captureButton;
    private final ImageView rightButton;

    /**
     * Starts as an empty Intent, so cameraMode and the other option reads return their defaults
     * before setCameraConfig runs.
     */
    private Intent config = new Intent();
    /**
     * Null until buildUseCameraCases opens it and again after onDestroy; every camera action
     * checks it first.
     */
    private Camera camera;
    /**
     * Non-null only while a video is being recorded; the touch listener and onCancelMedia use it
     * as the recording flag.
     */
    private MediaRecorder recorder;
    private File recordingFile;
    /**
     * Follows the SurfaceHolder callbacks; a preview can only start on a surface that exists.
     */
    private boolean surfaceReady;

    private CameraListener cameraListener;
    private ImageCallbackListener imageCallbackListener;
    private ClickListener cancelClickListener;
    private ClickListener rightClickListener;
    private ClickListener closeClickListener;

    public CustomCameraView(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        captured = new ImageView(context);
        captured.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Hidden until a photo is taken; it then covers the whole view.
        captured.setVisibility(GONE);
        addView(captured, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int size = dp(56);
        closeButton = new ImageView(context);
        closeButton.setImageResource(R.drawable.adb_iv_back);
        LayoutParams closeLp = new LayoutParams(dp(40), dp(40), Gravity.TOP | Gravity.START);
        closeLp.setMargins(dp(16), dp(32), 0, 0);
        addView(closeButton, closeLp);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(dp(24), dp(24), dp(24), dp(40));
        galleryButton = new ImageView(context);
        captureButton = new ImageView(context);
        captureButton.setImageResource(R.drawable.btn_camera_sel);
        rightButton = new ImageView(context);
        // Weight 1 on both side icons splits the width left over after the fixed 72dp capture
        // button, which keeps that button centred.
        bar.addView(galleryButton, new LinearLayout.LayoutParams(0, size, 1));
        bar.addView(captureButton, new LinearLayout.LayoutParams(dp(72), dp(72)));
        bar.addView(rightButton, new LinearLayout.LayoutParams(0, size, 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        closeButton.setOnClickListener(v -> {
            if (closeClickListener != null) {
                closeClickListener.onClick();
            }
        });
        galleryButton.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick();
            }
        });
        rightButton.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick();
            }
        });
        captureButton.setOnClickListener(v -> takePicture());
        // Returning true from startRecord consumes the long press, so no photo is taken on
        // release; when it returns false, the release counts as a tap.
        captureButton.setOnLongClickListener(v -> startRecord());
        captureButton.setOnTouchListener((v, e) -> {
            // Lifting the finger ends a running recording; returning false leaves the view's own
            // click and long-click handling working.
            if (e.getAction() == android.view.MotionEvent.ACTION_UP && recorder != null) {
                stopRecord();
            }
            return false;
        });
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 56dp gives 154.0, plus 0.5 is 154.5, which
        // truncates to 154.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Reads the options SimpleCameraX put in the Intent and starts the camera once permitted. */
    public void setCameraConfig(Intent intent) {
        // A null Intent becomes an empty one, so every option falls back to its default.
        config = intent == null ? new Intent() : intent;
        String[] perms = {android.Manifest.permission.CAMERA};
        // With the permission already held, the camera opens at once and no request or explanation
        // is shown.
        if (PermissionChecker.checkSelfPermission(getContext(), perms)) {
            buildUseCameraCases();
            return;
        }
        // The view must sit in an Activity here, or this cast throws.
        Activity activity = (Activity) getContext();
        if (CustomCameraConfig.explainListener != null) {
            CustomCameraConfig.explainListener.onPermissionDescription(getContext(), this, perms[0]);
        }
        // The grant or denial comes back only through PictureCameraActivity's result action.
        if (activity instanceof PictureCameraActivity) {
            ((PictureCameraActivity) activity).setPermissionsResultAction(new PermissionResultCallback() {
                @Override
                public void onGranted() {
                    if (CustomCameraConfig.explainListener != null) {
                        CustomCameraConfig.explainListener.onDismiss(CustomCameraView.this);
                    }
                    buildUseCameraCases();
                }

                @Override
                public void onDenied() {
                    if (CustomCameraConfig.deniedListener != null) {
                        // With no denied listener, the user is sent to the settings screen, with
                        // PERMISSION_SETTING_CODE as the request code.
                        CustomCameraConfig.deniedListener.onDenied(getContext(), perms[0], PermissionChecker.PERMISSION_SETTING_CODE);
                    } else {
                        SimpleXPermissionUtil.goIntentSetting(activity, PermissionChecker.PERMISSION_SETTING_CODE);
                    }
                }
            });
        }
        PermissionChecker.getInstance().requestPermissions(activity, perms);
    }

    /** Opens the camera (front when asked) and starts the live picture. */
    public void buildUseCameraCases() {
        // Skips opening when a camera is already held, so a repeated call only retries the
        // preview.
        if (camera == null) {
            try {
                boolean front = config.getBooleanExtra(SimpleCameraX.EXTRA_CAMERA_AROUND_STATE, false);
                int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
                Camera.CameraInfo info = new Camera.CameraInfo();
                // Stays 0 if no camera faces the requested way, so camera 0 is opened instead.
                int id = 0;
                for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == facing) {
                        id = i;
                        break;
                    }
                }
                camera = Camera.open(id);
            } catch (RuntimeException e) {
                camera = null;
                if (cameraListener != null) {
                    cameraListener.onError(0, "相机打开失败", e);
                }
                return;
            }
        }
        // If the surface does not exist yet, surfaceCreated starts the preview later.
        if (surfaceReady) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            // The display must be set before startPreview; a failure of either call is reported to
            // the listener rather than thrown.
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            if (cameraListener != null) {
                cameraListener.onError(0, "相机预览失败", e);
            }
        }
    }

    private int cameraMode() {
        // When the Intent sets no mode, both photos and videos are allowed.
        return config.getIntExtra(SimpleCameraX.EXTRA_CAMERA_MODE, SelectMimeType.ofAll());
    }

    private void takePicture() {
        // In video-only mode, taps do nothing.
        if (camera == null || cameraMode() == SelectMimeType.ofVideo()) {
            return;
        }
        // A tap while a capture runs or while its photo is shown (preview stopped) is refused by the camera.
        try {
            // Only the JPEG callback is given; its bytes are written unchanged to a new file in
            // the configured output directory (the last argument is false here and true for
            // videos).
            camera.takePicture(null, null, (data, cam) -> {
                File file = FileUtils.createCameraFile(getContext(),
                        config.getStringExtra(SimpleCameraX.EXTRA_OUTPUT_PATH_DIR), false);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(data);
                } catch (Exception e) {
                    if (cameraListener != null) {
                        cameraListener.onError(0, "照片保存失败", e);
                    }
                    // On a write failure, the photo is neither shown nor put in the Intent.
                    return;
                }
                // showCaptured also puts the file's uri in the activity's Intent before the
                // listener hears the path.
                showCaptured(file);
                if (cameraListener != null) {
                    cameraListener.onPictureSuccess(file.getAbsolutePath());
                }
            });
        } catch (RuntimeException e) {
            if (cameraListener != null) {
                cameraListener.onError(0, "拍照失败", e);
            }
        }
    }

    private boolean startRecord() {
        // In image-only mode, returns false, so the long press is not consumed.
        if (camera == null || cameraMode() == SelectMimeType.ofImage()) {
            return false;
        }
        try {
            // unlock lets MediaRecorder use this camera; releaseRecorder locks it back.
            camera.unlock();
            recordingFile = FileUtils.createCameraFile(getContext(),
                    config.getStringExtra(SimpleCameraX.EXTRA_OUTPUT_PATH_DIR), true);
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // The sources must be set before setProfile, which then applies the high-quality
            // profile's format, encoders and frame size.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
            int frameRate = config.getIntExtra(SimpleCameraX.EXTRA_VIDEO_FRAME_RATE, 0);
            int bitRate = config.getIntExtra(SimpleCameraX.EXTRA_VIDEO_BIT_RATE, 0);
            // A value of 0 or less from the Intent keeps the profile's own value.
            if (frameRate > 0) {
                recorder.setVideoFrameRate(frameRate);
            }
            if (bitRate > 0) {
                recorder.setVideoEncodingBitRate(bitRate);
            }
            recorder.setOutputFile(recordingFile.getAbsolutePath());
            recorder.setPreviewDisplay(preview.getHolder().getSurface());
            // prepare and start must come after all the settings above; any exception on the way
            // releases the recorder and locks the camera back.
            recorder.prepare();
            recorder.start();
            return true;
        } catch (Exception e) {
            releaseRecorder();
            if (cameraListener != null) {
                cameraListener.onError(0, "录像失败", e);
            }
            return false;
        }
    }

    private void stopRecord() {
        try {
            // stop throws when no valid data was recorded, as after a very short hold; such a
            // recording is reported as an error and not put in the Intent.
            recorder.stop();
        } catch (RuntimeException e) {
            releaseRecorder();
            if (cameraListener != null) {
                cameraListener.onError(0, "录像时间太短", e);
            }
            return;
        }
        // Released before reporting, so the camera is locked back by the time the listener runs.
        releaseRecorder();
        putOutput(recordingFile);
        if (cameraListener != null) {
            cameraListener.onRecordSuccess(recordingFile.getAbsolutePath());
        }
    }

    private void releaseRecorder() {
        // Also runs after a failed start, when recorder may still be null.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // Locks the camera back for this view's own preview and photos, whether or not a
            // recording ever started.
            camera.lock();
        }
    }

    private void showCaptured(File file) {
        putOutput(file);
        preview.setVisibility(INVISIBLE);
        captured.setVisibility(VISIBLE);
        // The photo is loaded only through imageCallbackListener; without one, the covering view
        // stays empty.
        if (imageCallbackListener != null) {
            imageCallbackListener.onLoadImage(file.getAbsolutePath(), captured);
        }
    }

    private void putOutput(File file) {
        // With a non-Activity context, the output uri is not stored anywhere.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).getIntent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
    }

    /** Back from a shown capture to the live picture. */
    public void resetImagePreview() {
        captured.setVisibility(GONE);
        captured.setImageDrawable(null);
        preview.setVisibility(VISIBLE);
        // If the surface is not ready, surfaceCreated starts the preview instead.
        if (camera != null && surfaceReady) {
            startPreview();
        }
    }

    /** Icons beside the capture button: left (0 keeps the default), right, and the last photo shown on the left. */
    public void setIconSrc(int leftRes, int rightRes, String lastPhotoUri) {
        // A last-photo uri wins over leftRes, but only when an image loader is set; with neither,
        // the left icon stays as it was.
        if (lastPhotoUri != null && imageCallbackListener != null) {
            imageCallbackListener.onLoadImage(lastPhotoUri, galleryButton);
        } else if (leftRes != 0) {
            galleryButton.setImageResource(leftRes);
        }
        rightButton.setImageResource(rightRes);
        // The right icon is always set, but it stays hidden, still taking its space, unless
        // isShowRightIcon is true.
        rightButton.setVisibility(CustomCameraConfig.isShowRightIcon ? VISIBLE : INVISIBLE);
    }

    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    public void setImageCallbackListener(ImageCallbackListener listener) {
        this.imageCallbackListener = listener;
    }

    /** The gallery thumbnail. */
    public void setOnCancelClickListener(ClickListener listener) {
        this.cancelClickListener = listener;
    }

    public void setOnRightlClickListener(ClickListener listener) {
        this.rightClickListener = listener;
    }

    public void setOnCloselClickListener(ClickListener listener) {
        this.closeClickListener = listener;
    }

    /** Leaving the screen while recording drops the recording. */
    public void onCancelMedia() {
        // Acts only while recording; the file of a finished recording is kept.
        if (recorder != null) {
            releaseRecorder();
            if (recordingFile != null) {
                recordingFile.delete();
            }
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (camera != null && surfaceReady) {
            // Restarts the preview on the same surface after a configuration change.
            camera.stopPreview();
            startPreview();
        }
    }

    public void onDestroy() {
        // Any running recording is released before the camera it uses.
        onCancelMedia();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Either this or buildUseCameraCases starts the preview, whichever runs once both the
        // camera and the surface exist.
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag keeps resetImagePreview and onConfigurationChanged from starting a
        // preview on a surface that is gone; the camera stays open so surfaceCreated can resume
        // it.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
