/*
 * Draws a 27-row index of A to Z and # down its height and reports the letter under the finger
 * while it is pressed. onTouchEvent maps the touch's y to a row, stores it in choose and calls the
 * listener. onDraw paints the chosen row orange and the rest grey.
 */
package com.ixrotec.common.lljjcoder.style.citylist.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index beside a sorted list; touching a letter reports it.
 */
public class SideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Row of the highlighted letter; -1 while nothing is touched, so no row is highlighted.
     */
    private int choose = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF8A00") : Color.GRAY);
            // Each letter's baseline is at the bottom of its row: with a height of 540 each row is
            // 20 px and A is drawn at y 20.
            canvas.drawText(LETTERS[i], getWidth() / 2f, row * i + row, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch y scaled to a row: y 270 on a height of 540 gives 13.5, cut to 13, the letter N. A
        // touch far enough outside the view gives an index outside 0 to 26, which is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Lifting or cancelling clears the highlight without calling the listener. The listener
        // fires only when the row differs from the last one, so sliding within one row reports
        // nothing.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index >= 0 && index < LETTERS.length && index != choose) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        return true;
    }
}
