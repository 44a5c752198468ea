/*
 * FrameLayout that paints a white rounded rectangle with a drop shadow behind its children, inset
 * by its padding. The paint is set up once in the constructor and reused on every onDraw.
 */
package com.ixrotec.common.widget.sylera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow around its content (inside its padding).
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default; without this the rectangle and its shadow are never
        // drawn.
        setWillNotDraw(false);
        // Shadow layers on shapes are drawn only with software rendering, so hardware acceleration
        // is turned off for this view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        float d = getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        // Blur of 6dp, offset 2dp downward; the padding must be at least that wide for the shadow
        // to show inside the view's bounds.
        paint.setShadowLayer(6 * d, 0, 2 * d, 0x22000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = 8 * getResources().getDisplayMetrics().density;
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Painted in onDraw, so it lies beneath the children, which are drawn after it.
        canvas.drawRoundRect(rect, r, r, paint);
        super.onDraw(canvas);
    }
}
