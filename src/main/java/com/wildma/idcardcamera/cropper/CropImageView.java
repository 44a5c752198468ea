/*
 * FrameLayout holding one ImageView that fills it and scales the bitmap with FIT_CENTER, so the
 * whole photo shows in its own aspect ratio. getmImageView exposes that view for further setup.
 */
package com.wildma.idcardcamera.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows the cropped ID-card photo.
 */
public class CropImageView extends FrameLayout {

    private final ImageView mImageView;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    public ImageView getmImageView() {
        return mImageView;
    }
}
