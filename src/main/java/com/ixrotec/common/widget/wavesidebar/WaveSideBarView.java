/*
 * Draws 27 index labels in equal-height rows down the view and maps touch positions to a label.
 * Touch handling and drawing share the selected index: a touch sets it and reports the new label,
 * drawing highlights it, and lifting or cancelling the gesture clears it.
 */
package com.ixrotec.common.widget.wavesidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z (and #) index beside the contact list; touching a letter reports it.
 */
public class WaveSideBarView extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    private static final String[] INDEX = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectIndexItemListener listener;
    /**
     * -1 means no label is highlighted.
     */
    private int selected = -1;

    public WaveSideBarView(Context context) {
        this(context, null);
    }

    public WaveSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 scaled pixels, so the labels follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = getHeight() / (float) INDEX.length;
        for (int i = 0; i < INDEX.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#FF8A00") : Color.GRAY);
            // The baseline sits at the bottom of each row slot, so label i occupies the band from
            // row*i to row*(i+1).
            canvas.drawText(INDEX[i], getWidth() / 2f, row * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Row index from the touch height: with height 540 and y 100, 100/540*27 is 5.0, giving
        // "F". Math.max keeps the division defined while the height is still 0.
        int i = (int) (event.getY() / Math.max(1, getHeight()) * INDEX.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            selected = -1;
        } else if (i >= 0 && i < INDEX.length && i != selected) {
            selected = i;
            if (listener != null) {
                listener.onSelectIndexItem(INDEX[i]);
            }
        }
        invalidate();
        // Returning true claims the whole gesture, so the move and up events keep arriving here.
        return true;
    }
}
