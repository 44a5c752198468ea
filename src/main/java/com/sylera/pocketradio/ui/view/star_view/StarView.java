/*
 * Custom view that draws five stars as filled ten-vertex paths. Stars up to checkStarCount are lit
 * and the rest are grey. A tap's x position picks a star index for the listener. The view never
 * changes the count on touch, so a listener that wants the tap shown calls setCheckStarCount.
 */
package com.sylera.pocketradio.ui.view.star_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of five stars for scoring an order: the first checkStarCount are lit. A tap reports the
 * star under the finger to the StoreItemOnClickListener.
 */
public class StarView extends View {

    private static final int STAR_COUNT = 5;
    private static final int LIT = Color.parseColor("#FFB400");
    private static final int UNLIT = Color.parseColor("#E0E0E0");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int checkStarCount;
    private StoreItemOnClickListener storeItemOnClickListener;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setStoreItemOnClickListener(StoreItemOnClickListener listener) {
        this.storeItemOnClickListener = listener;
    }

    public void setCheckStarCount(int count) {
        // Clamped to 0..5, so setCheckStarCount(7) stores 5 and -1 stores 0.
        checkStarCount = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    public int getCheckStarCount() {
        return checkStarCount;
    }

    public void refreshView() {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is 32dp in pixels. With no width limit the view asks for five such cells: at
        // density 3 that is 96px high and 480px wide.
        int starSize = (int) (32 * getResources().getDisplayMetrics().density);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = starSize * STAR_COUNT;
        }
        setMeasuredDimension(width, resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) STAR_COUNT;
        // Each radius is 80% of half the smaller of cell width and view height. In a 480x96 view
        // the cells are 96px, so the radius is 38.4px.
        float radius = Math.min(cell, getHeight()) / 2f * 0.8f;
        for (int i = 0; i < STAR_COUNT; i++) {
            paint.setColor(i < checkStarCount ? LIT : UNLIT);
            drawStar(canvas, cell * i + cell / 2f, getHeight() / 2f, radius);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float r) {
        path.reset();
        // Ten vertices, 36 degrees apart starting straight up, alternate between radius r and
        // 0.45r to form a five-point star.
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float rr = k % 2 == 0 ? r : r * 0.45f;
            float x = cx + (float) (rr * Math.cos(angle));
            float y = cy + (float) (rr * Math.sin(angle));
            if (k == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming the down event is what lets the matching up event reach this view.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // Tap x is divided by cell width and truncated: x=250 in a 480px view gives 250/96,
            // which is star 2. The clamp keeps a release past either edge on star 0 or 4.
            int position = (int) (event.getX() / (getWidth() / (float) STAR_COUNT));
            position = Math.max(0, Math.min(STAR_COUNT - 1, position));
            if (storeItemOnClickListener != null) {
                storeItemOnClickListener.onClick(position);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
