/*
 * Measures with the width spec used in both directions, so the image view gets the same size
 * constraint for its height as for its width.
 */
package com.ixrotec.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * A ShapeableImageView as high as it is wide.
 */
public class SquareShapeableImageView extends ShapeableImageView {

    public SquareShapeableImageView(Context context) {
        super(context);
    }

    public SquareShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareShapeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored, which means a layout_height set in XML has no
        // effect.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
