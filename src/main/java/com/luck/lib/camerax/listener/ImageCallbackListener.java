package com.luck.lib.camerax.listener;

import android.widget.ImageView;

/**
 * Asked to load an image url into a view of the camera screen.
 */
public interface ImageCallbackListener {
    void onLoadImage(String url, ImageView imageView);
}
