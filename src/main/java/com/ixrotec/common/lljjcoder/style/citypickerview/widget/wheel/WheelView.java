/*
 * Shows visibleItems rows of an adapter centred on currentItem. It rebuilds its children from
 * scratch whenever the adapter, the row count or the current item changes. A drag is measured
 * between the down and up events and turned into a number of rows; a short tap instead picks the
 * row touched. setCurrentItem clamps the target, rebuilds and tells every listener. Lines are
 * drawn above and below the middle child.
 */
package com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrotec.common.lljjcoder.style.citypickerview.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows visibleItems rows around the current item (centred, between two
 * lines). Dragging up or down moves the current item by as many rows as dragged.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    /**
     * rebuild makes visibleItems / 2 rows on each side of the current one, so an even count such
     * as 4 still shows 5 rows.
     */
    private int visibleItems = 5;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    /**
     * Height of the first child, taken in onLayout. Touch handling treats every row as this tall
     * and moves nothing while it is 0.
     */
    private int rowHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.viewAdapter = adapter;
        // Pulls currentItem back into the new adapter's range, or to 0 for an empty adapter,
        // without telling the listeners.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // With 10 items, 12 becomes 9 and -3 becomes 0. A clamped value equal to the current item
        // changes nothing and notifies no one.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        // Listeners run after the rows are rebuilt and over a copy of the list, so a listener may
        // add another listener during the call.
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
            l.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setLineColorStr(String color) {
        linePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setLineWidth(int width) {
        linePaint.setStrokeWidth(width);
        invalidate();
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = visibleItems / 2;
        // Positions before the first or after the last item get an invisible copy of item 0, so
        // the current item stays in the middle slot: with current item 0 and 5 rows, slots 0 and 1
        // are blank.
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View row;
            if (i >= 0 && i < viewAdapter.getItemsCount()) {
                row = viewAdapter.getItem(i, null, this);
                // Rows away from the centre are faded to 40% opacity.
                row.setAlpha(i == currentItem ? 1f : 0.4f);
            } else {
                row = viewAdapter.getItemsCount() > 0 ? viewAdapter.getItem(0, null, this) : new View(getContext());
                row.setVisibility(INVISIBLE);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The first child's height is used as the height of every row.
        rowHeight = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int index = visibleItems / 2;
        // The middle child sits at index visibleItems / 2, the slot rebuild fills with the current
        // item. The lines are skipped for a zero stroke width or when there are too few children.
        if (linePaint.getStrokeWidth() > 0 && getChildCount() > index) {
            View center = getChildAt(index);
            canvas.drawLine(0, center.getTop(), getWidth(), center.getTop(), linePaint);
            canvas.drawLine(0, center.getBottom(), getWidth(), center.getBottom(), linePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes every touch from its children so row views never get them and every gesture
        // reaches onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Stops scrolling parents from taking over the gesture once it has begun here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                float dy = downY - event.getY();
                // An upward drag is positive: with 60 px rows, a 130 px drag up rounds to 2 rows
                // forward and a 130 px drag down to 2 back.
                int step = rowHeight > 0 ? Math.round(dy / rowHeight) : 0;
                // A move under half a row counts as a tap: the tapped slot minus the middle slot
                // gives the step. With 5 rows of 60 px, a tap at y 150 is slot 2 and changes
                // nothing, while y 250 is slot 4, two items on.
                if (step == 0 && rowHeight > 0 && Math.abs(dy) < rowHeight / 2f) {
                    int half = visibleItems / 2;
                    step = (int) (event.getY() / rowHeight) - half;
                }
                if (step != 0) {
                    setCurrentItem(currentItem + step, true);
                }
                return true;
            default:
                return true;
        }
    }
}
