/*
 * Reads android:src once during construction. It puts that bitmap in the original image and a
 * radius-8 blurred copy in the overlay, then cross-fades the two: the level sets the overlay's
 * alpha and the original gets the complement, so the two alphas always add up to 1.
 */
package com.ixrotec.common.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixrotec.common.databinding.WidgetBlurBinding;

/**
 * Shows an image (android:src) and a blurred copy over it; setBlurredLevel (0-100) fades the
 * blurred copy in.
 */
public class BlurredView extends FrameLayout {

    private final WidgetBlurBinding binding;

    public BlurredView(Context context) {
        this(context, null);
    }

    public BlurredView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WidgetBlurBinding.inflate(LayoutInflater.from(context), this, true);
        // Only a bitmap drawable from the attributes is used; any other drawable type, or no src,
        // leaves both images empty.
        if (attrs != null) {
            android.content.res.TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
            Drawable drawable = ta.getDrawable(0);
            ta.recycle();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                binding.blurredviewOriginImg.setImageBitmap(bitmap);
                // The blur runs during construction, so its cost grows with the bitmap's size.
                binding.blurredviewBlurredImg.setImageBitmap(BitmapUtil.blur(bitmap, 8));
            }
        }
        // Level 0 makes the view start by showing only the original.
        setBlurredLevel(0);
    }

    public void setBlurredLevel(int level) {
        // Level 30 gives the blurred image 0.3 alpha and the original 0.7, and a level of 150 is
        // treated as 100.
        float alpha = Math.max(0, Math.min(100, level)) / 100f;
        binding.blurredviewBlurredImg.setAlpha(alpha);
        binding.blurredviewOriginImg.setAlpha(1f - alpha);
    }
}
