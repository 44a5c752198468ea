// Stand-in for the uCrop image cropper (com.yalantis.ucrop, the PictureSelector fork, not served by any registry): no crop screen; the picture comes back uncropped as the result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = MediaStore.EXTRA_OUTPUT;

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        // The dataSource list is ignored here, while the PictureSelector fork hands it to its crop
        // screen for cropping several images.
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        // Options are stored but never read here, unlike uCrop, where they configure the crop
        // screen.
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        // No crop activity starts, unlike uCrop; the copy is answered straight to
        // fragment.onActivityResult on the main looper, so fragment must not be null.
        deliver(activity, fragment, requestCode);
    }

    public void startEdit(Activity activity, Fragment fragment, int requestCode) {
        deliver(activity, fragment, requestCode);
    }

    /** Copies the picture to the destination and answers RESULT_OK with it, as after a crop. */
    private void deliver(Activity activity, Fragment fragment, int requestCode) {
        int result = Activity.RESULT_CANCELED;
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = activity.getContentResolver().openOutputStream(destination)) {
            if (in != null && out != null) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                result = Activity.RESULT_OK;
            }
        } catch (Exception ignored) {
            // Failures answer RESULT_CANCELED here, where uCrop uses its own error result code.
            result = Activity.RESULT_CANCELED;
        }
        final int code = result;
        final Intent data = new Intent().putExtra(EXTRA_OUTPUT_URI, destination);
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, data));
    }

    public static class Options {
        private boolean hideBottomControls;
        private boolean freeStyleCropEnabled;
        private boolean showCropFrame = true;
        private boolean showCropGrid = true;
        private boolean circleDimmedLayer;
        private float aspectRatioX;
        private float aspectRatioY;
        private String cropOutputPathDir;
        private boolean cropDragSmoothToCenter;
        private String[] skipCropMimeType;
        private boolean forbidCropGifWebp;
        private boolean forbidSkipMultipleCrop;
        private float maxScaleMultiplier;
        private boolean darkStatusBarBlack;
        private int statusBarColor;
        private int toolbarColor;
        private int toolbarWidgetColor;

        public void setHideBottomControls(boolean hide) { hideBottomControls = hide; }
        public void setFreeStyleCropEnabled(boolean enabled) { freeStyleCropEnabled = enabled; }
        public void setShowCropFrame(boolean show) { showCropFrame = show; }
        public void setShowCropGrid(boolean show) { showCropGrid = show; }
        public void setCircleDimmedLayer(boolean circle) { circleDimmedLayer = circle; }
        public void withAspectRatio(float x, float y) { aspectRatioX = x; aspectRatioY = y; }
        public void setCropOutputPathDir(String dir) { cropOutputPathDir = dir; }
        public void isCropDragSmoothToCenter(boolean smooth) { cropDragSmoothToCenter = smooth; }
        public void setSkipCropMimeType(String[] mimeTypes) { skipCropMimeType = mimeTypes; }
        public void isForbidCropGifWebp(boolean forbid) { forbidCropGifWebp = forbid; }
        public void isForbidSkipMultipleCrop(boolean forbid) { forbidSkipMultipleCrop = forbid; }
        public void setMaxScaleMultiplier(float multiplier) { maxScaleMultiplier = multiplier; }
        public void isDarkStatusBarBlack(boolean black) { darkStatusBarBlack = black; }
        public void setStatusBarColor(int color) { statusBarColor = color; }
        public void setToolbarColor(int color) { toolbarColor = color; }
        public void setToolbarWidgetColor(int color) { toolbarWidgetColor = color; }
    }
}
