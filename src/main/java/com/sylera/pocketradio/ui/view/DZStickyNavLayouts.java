/*
 * Watches horizontal drags that go on past the end of its children. onInterceptTouchEvent takes
 * over the gesture once the finger has moved left beyond the touch slop while no child can scroll
 * further right. onTouchEvent then tracks the pull and, on release, fires the listener when the
 * total leftward distance exceeds a quarter of this layout's width. downX and pulling are shared
 * by both methods across one gesture.
 */
package com.sylera.pocketradio.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * Horizontal row holding a list: when the list is already at its right end and the finger keeps
 * pulling left by more than a quarter of the row, releasing it fires OnStartActivityListener
 * ("see all").
 */
public class DZStickyNavLayouts extends LinearLayout {

    public interface OnStartActivityListener {
        void onStart();
    }

    private OnStartActivityListener onStartActivityListener;
    private final int touchSlop;
    private float downX;
    private boolean pulling;

    public DZStickyNavLayouts(Context context) {
        this(context, null);
    }

    public DZStickyNavLayouts(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStartActivity(OnStartActivityListener listener) {
        this.onStartActivityListener = listener;
    }

    private boolean listAtEnd() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child that can still scroll toward its right end means the list isn't at its end.
            if (child.canScrollHorizontally(1)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downX - ev.getX() > touchSlop && listAtEnd()) {
                    pulling = true;
                    // Returning true takes the rest of the gesture from the child, which receives
                    // a cancel.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Claiming the down lets the rest of the gesture reach this view when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Recomputed on each move, so moving back right within the slop clears the pull.
                pulling = downX - event.getX() > touchSlop && listAtEnd();
                return true;
            case MotionEvent.ACTION_UP:
                // E.g. on a 1080 px wide row the finger must lift more than 270 px left of where
                // it went down.
                if (pulling && downX - event.getX() > getWidth() / 4f && onStartActivityListener != null) {
                    onStartActivityListener.onStart();
                }
                pulling = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
