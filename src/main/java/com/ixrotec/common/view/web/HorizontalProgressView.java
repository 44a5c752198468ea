/*
 * Draws a bar from the left edge whose width is the progress share of the view width. setProgress
 * stores and redraws, and dismiss resets the state once the fade ends.
 */
package com.ixrotec.common.view.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin page-load progress bar (0-100); dismiss fades it out and hides it.
 */
public class HorizontalProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF8A00"));
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped, so 130 draws a full bar and -5 draws nothing.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void dismiss() {
        // After the 300 ms fade the view is hidden, its alpha is restored and progress is zeroed,
        // so showing it again gives an empty, opaque bar.
        animate().alpha(0f).setDuration(300).withEndAction(() -> {
            setVisibility(GONE);
            setAlpha(1f);
            progress = 0;
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view 400 px wide at progress 25 gives a bar 100 px wide.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
