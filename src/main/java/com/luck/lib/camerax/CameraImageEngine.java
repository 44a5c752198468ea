package com.luck.lib.camerax;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads an image (the last photo shown beside the capture button) into a view.
 */
public interface CameraImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
