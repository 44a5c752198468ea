/*
 * Draws a circular progress ring: a faint full-circle track, with a rounded arc on top whose sweep
 * is progress/max of 360 degrees, starting at the top. The setters clamp their values under the
 * object's lock and post a redraw, so they can be called from any thread. onDraw works out the
 * ring's bounds again from the current size and padding on every pass.
 */
package com.drabevan.commonui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top in proportion to progress / max.
 */
public class RoundProgressBar extends View {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMax = 100;
    private int mProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 4 dp converted to pixels, so at density 2.0 it is 8 px wide. Both paints
        // share this width, and onDraw insets the ring by half of it.
        float width = 4 * getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(width);
        mBackPaint.setColor(Color.parseColor("#1A000000"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(width);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.parseColor("#7096E5"));
    }

    public synchronized int getMax() {
        return mMax;
    }

    /** A max below 1 is taken as 1. */
    public synchronized void setMax(int max) {
        // Keeping max at 1 or more means the division in onDraw never divides by zero.
        mMax = Math.max(1, max);
        // Lowering max pulls progress down with it, so progress never goes above max.
        if (mProgress > mMax) mProgress = mMax;
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    public synchronized int getProgress() {
        return mProgress;
    }

    /** Progress is clamped to 0..max. */
    public synchronized void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by half the stroke width keeps the whole
        // ring inside the padded area.
        float half = mBackPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mOval, 0, 360, false, mBackPaint);
        // 0 degrees is three o'clock, so -90 starts the arc at twelve o'clock. Progress 25 of max
        // 100 gives 360f * 25 / 100 = 90 degrees, a clockwise quarter ring. The float factor comes
        // first, which avoids integer division.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mProgressPaint);
    }
}
