package com.sylera.pocketradio.ui.view.slides;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Root of a swipeable row. While the row is being swiped (WeSwipeHelper sets the flag) it keeps
 * the touch from reaching the row's children, so a drag does not end as a click.
 */
public class CusRelativeLayout extends RelativeLayout {

    private boolean swiping;

    public CusRelativeLayout(Context context) {
        super(context);
    }

    public CusRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSwiping(boolean swiping) {
        this.swiping = swiping;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swiping || super.onInterceptTouchEvent(ev);
    }
}
