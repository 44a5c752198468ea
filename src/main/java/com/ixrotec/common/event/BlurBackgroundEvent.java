/*
 * Wraps one Android Bitmap given to the constructor; getBitmap returns that same reference, not a
 * copy.
 */
package com.ixrotec.common.event;

import android.graphics.Bitmap;

/**
 *描述：刷新高斯模糊背景图片
 */


public class BlurBackgroundEvent {

    private Bitmap bitmap;

    public BlurBackgroundEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}
