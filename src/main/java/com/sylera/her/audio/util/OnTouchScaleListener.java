/*
 * Gives a view a press effect. On press the view is animated down to the given scale, and on
 * release or cancel it goes back to full size. The subclass then gets every event and supplies the
 * return value.
 */
package com.sylera.her.audio.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * 按下时把视图缩小到 scale，抬起或取消时还原；其余处理交给 onTouchScale。
 */
public abstract class OnTouchScaleListener implements View.OnTouchListener {

    private static final long DURATION_MS = 100;
    private final float scale;

    public OnTouchScaleListener(float scale) {
        this.scale = scale;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.animate().scaleX(scale).scaleY(scale).setDuration(DURATION_MS).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL also restores full size, so a press that a parent takes over, for
                // example to scroll, does not leave the view shrunk.
                v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start();
                break;
            default:
                break;
        }
        return onTouchScale(v, event);
    }

    /**
     * Runs after the scale step for every event, and its result becomes onTouch's result.
     */
    public abstract boolean onTouchScale(View v, MotionEvent event);
}
