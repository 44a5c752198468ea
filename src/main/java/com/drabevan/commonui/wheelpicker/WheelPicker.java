/*
 * Draws up to five items of a list centred on the current position, with the middle one darker. A
 * vertical drag shifts that position by one item per item height, counted from where the finger
 * went down. Lifting or cancelling commits it as the selection and notifies the listener. Two
 * positions are kept: the current one follows the finger and the drawing, while the selected one
 * changes only on commit or through the setters, which also move the current one to match. Item
 * height is twice the text size, and it sets both the measured height and the drag step.
 */
package com.drabevan.commonui.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items: the selected item sits in the middle with its neighbours above and
 * below; dragging moves the selection one item per item height and reports it to
 * {@link OnItemSelectedListener} when the finger lifts.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * An odd count keeps one item centred; 5 / 2 = 2 in integer division gives two rows on each
     * side.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @SuppressWarnings("rawtypes")
    private List mData = new ArrayList<>();
    private int mSelectedItemPosition;
    private int mCurrentItemPosition;
    private float mDownY;
    /**
     * Moves are measured from this position and the down point, not summed per event, so rounding
     * does not build up over a long drag.
     */
    private int mDownPosition;
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    @SuppressWarnings("rawtypes")
    public List getData() {
        return mData;
    }

    /** Sets the items; the selection is kept when still in range, else moved to the first item. */
    @SuppressWarnings("rawtypes")
    public void setData(List data) {
        // A null list becomes an empty one; a non-null list is stored as given, so getData returns
        // that same object.
        mData = data == null ? new ArrayList<>() : data;
        if (mSelectedItemPosition >= mData.size()) {
            mSelectedItemPosition = 0;
        }
        mCurrentItemPosition = mSelectedItemPosition;
        requestLayout();
        invalidate();
    }

    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        // Clamps to 0..size-1; with an empty list, Math.min gives -1 and Math.max turns it into 0.
        position = Math.max(0, Math.min(position, mData.size() - 1));
        mSelectedItemPosition = Math.max(position, 0);
        mCurrentItemPosition = mSelectedItemPosition;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        // At 16 sp and a scaledDensity of 2, the text is 32 px, so each item is 64 px and five
        // items are 320 px plus padding.
        return mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        // resolveSize honours the parent: an EXACTLY spec wins, and an AT_MOST spec caps the
        // wanted height at the smaller of the two.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the gesture is not taken, and mData.get on lift can never run on an empty
        // list.
        if (mData.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDownPosition = mCurrentItemPosition;
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes mDownY - y positive, which advances to later items. For
                // example, a 100 px drag with 64 px items rounds 1.5625 to 2 items.
                int moved = Math.round((mDownY - event.getY()) / itemHeight());
                mCurrentItemPosition = Math.max(0, Math.min(mDownPosition + moved, mData.size() - 1));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel commits the dragged position exactly as a lift does.
                mSelectedItemPosition = mCurrentItemPosition;
                if (mListener != null) mListener.onItemSelected(this, mData.get(mSelectedItemPosition), mSelectedItemPosition);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float h = itemHeight();
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = mCurrentItemPosition + offset;
            // Rows that fall before the first item or after the last stay blank.
            if (index < 0 || index >= mData.size()) continue;
            mPaint.setColor(offset == 0 ? Color.parseColor("#333333") : Color.parseColor("#909090"));
            // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down until the glyphs are centred on the row's centre line.
            float y = centerY + offset * h - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(String.valueOf(mData.get(index)), getWidth() / 2f, y, mPaint);
        }
    }
}
