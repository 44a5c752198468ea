/*
 * Wraps CameraX in a rounded view that previews, switches lens, and captures a square avatar
 * photo. startCamera stores the lifecycle owner, then waits until the preview has a size and is
 * attached to a window. Only then does it fetch the ProcessCameraProvider asynchronously and bind
 * the preview and capture use cases on the main thread. capture decodes, rotates, mirrors and
 * crops on a single background thread, writes a JPEG to the cache directory, and reports back on
 * the main looper. release unbinds and shuts down the executor, which is created only once, in
 * init.
 */
package com.sylera.pocketradio.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.sylera.pocketradio.R;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 圆形头像拍照相机控件。
 * 内置 PreviewView + CameraX，提供预览、切换前后置、拍照功能。
 */
public class AvatarCameraView extends FrameLayout {

    private static final String TAG = "AvatarCameraView";

    private PreviewView previewView;
    private ProcessCameraProvider cameraProvider;
    private ImageCapture imageCapture;
    /**
     * Starts on the front lens. capture reads this when the photo arrives to decide whether to
     * mirror it.
     */
    private int lensFacing = CameraSelector.LENS_FACING_FRONT;
    private ExecutorService cameraExecutor;
    private LifecycleOwner lifecycleOwner;
    /**
     * Set only after a successful bind. switchCamera checks it, so switching before the first bind
     * only changes the lens used by the next bind.
     */
    private boolean isBound = false;

    public interface CaptureCallback {
        void onSuccess(String imagePath);
        void onError(String error);
    }

    public AvatarCameraView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AvatarCameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvatarCameraView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_avatar_camera, this, true);
        previewView = findViewById(R.id.avatarPreviewView);
        previewView.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        previewView.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        // Capture callbacks run here, keeping bitmap decoding and file writing off the main
        // thread.
        cameraExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * 绑定生命周期并开启预览
     */
    public void startCamera(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
        startCameraWhenReady();
    }

    private void startCameraWhenReady() {
        // 等 PreviewView 有尺寸后再绑定
        if (previewView.getWidth() <= 0 || previewView.getHeight() <= 0 || !previewView.isAttachedToWindow()) {
            // Retries through the view's message queue until the view has a size and is attached.
            // There is no retry limit while either condition stays unmet.
            previewView.post(this::startCameraWhenReady);
            return;
        }
        startCameraInternal();
    }

    private void startCameraInternal() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(getContext());
        // The listener runs on the main executor, so bindPreview touches the PreviewView on the UI
        // thread.
        future.addListener(() -> {
            try {
                cameraProvider = future.get();
                bindPreview();
            } catch (Exception e) {
                Log.e(TAG, "startCamera error", e);
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    private void bindPreview() {
        // Both are needed to bind: the provider comes from the future, and the owner comes from
        // startCamera.
        if (cameraProvider == null || lifecycleOwner == null) return;

        CameraSelector selector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();

        androidx.camera.core.Preview cameraPreview = new androidx.camera.core.Preview.Builder().build();
        // A new ImageCapture is built on every bind, including each switchCamera, so capture uses
        // whichever instance was bound last.
        imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build();

        try {
            // ProcessCameraProvider is shared across the process, so this clears every earlier
            // binding. A rebind after switchCamera therefore replaces the old use cases instead of
            // adding to them.
            cameraProvider.unbindAll();
            cameraProvider.bindToLifecycle(lifecycleOwner, selector, cameraPreview, imageCapture);
            cameraPreview.setSurfaceProvider(previewView.getSurfaceProvider());
            // If bindToLifecycle throws, this line is skipped and isBound keeps its previous
            // value.
            isBound = true;
        } catch (Exception e) {
            Log.e(TAG, "bindPreview error", e);
        }
    }

    /**
     * 切换前后摄像头
     */
    public void switchCamera() {
        // Toggles between the two lenses, then rebinds immediately only when a camera is already
        // running.
        lensFacing = (lensFacing == CameraSelector.LENS_FACING_FRONT)
                ? CameraSelector.LENS_FACING_BACK
                : CameraSelector.LENS_FACING_FRONT;
        if (cameraProvider != null && isBound) {
            bindPreview();
        }
    }

    public boolean isPreviewing() {
        return isBound && imageCapture != null;
    }

    /**
     * 拍照，保存到缓存目录，返回裁剪后的图片路径
     */
    public void capture(CaptureCallback callback) {
        // Uses a local copy so a rebind that replaces the field during this call does not change
        // which instance takes the picture.
        ImageCapture capture = imageCapture;
        if (capture == null) {
            if (callback != null) callback.onError("相机未就绪");
            return;
        }
        capture.takePicture(cameraExecutor, new ImageCapture.OnImageCapturedCallback() {
            @Override
            public void onCaptureSuccess(@NonNull ImageProxy image) {
                // The bitmap and the rotation are read before close, because closing the
                // ImageProxy releases its buffer.
                Bitmap bitmap = image.toBitmap();
                int rotation = image.getImageInfo().getRotationDegrees();
                image.close();

                // 旋转 + 镜像（前置）
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                // Rotation is applied first and the mirror afterwards, so the front-camera flip is
                // horizontal in the upright image.
                if (rotation != 0) matrix.postRotate(rotation);
                // 前置摄像头镜像
                if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    matrix.postScale(-1, 1);
                }
                // A back-camera shot with rotation 0 gives an identity matrix and skips the extra
                // bitmap copy.
                if (!matrix.isIdentity()) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }

                // 居中裁剪为正方形
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int size = Math.min(w, h);
                // For example, a 1080x1920 image gives size 1080, an x offset of 0 and a y offset
                // of 420, which keeps the centre square.
                Bitmap cropped = Bitmap.createBitmap(bitmap, (w - size) / 2, (h - size) / 2, size, size);
                // createBitmap can return the same object when the crop covers the whole image,
                // such as an already square photo. Recycling only a different object keeps cropped
                // valid.
                if (cropped != bitmap) bitmap.recycle();

                // 保存到本地
                File outDir = getContext().getCacheDir();
                // The timestamped name gives each capture a new file; nothing here deletes earlier
                // files.
                File outFile = new File(outDir, "avatar_" + System.currentTimeMillis() + ".jpg");
                try {
                    FileOutputStream fos = new FileOutputStream(outFile);
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                    fos.close();
                    // Callbacks are posted to the main looper so callers can update views
                    // directly, on both success and failure.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (callback != null) callback.onSuccess(outFile.getAbsolutePath());
                    });
                } catch (Exception e) {
                    Log.e(TAG, "capture save error", e);
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (callback != null) callback.onError(e.getMessage());
                    });
                }
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                Log.e(TAG, "capture error", exception);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) callback.onError(exception.getMessage());
                });
            }
        });
    }

    public void release() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
        // The executor is not recreated after shutdown, so release is meant to be the final call
        // on this view.
        isBound = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // The corner radius is 140dp, for example 420px at density 3. On a square view 280dp
            // wide, this turns the outline into a full circle.
            final int cornerRadius = (int) (140 * getResources().getDisplayMetrics().density);
            setOutlineProvider(new android.view.ViewOutlineProvider() {
                @Override
                public void getOutline(View view, android.graphics.Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
            // Clips the preview content to the rounded outline set above.
            setClipToOutline(true);
        }
    }
}
