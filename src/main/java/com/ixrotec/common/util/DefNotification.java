/*
 * setContentView inflates the view, and setDuration optionally changes how long it stays. show
 * then adds the view to the activity's decor view at the top and posts autoHide on the main-thread
 * handler. hide cancels that timer and removes the view, after a slide-up when asked. It then
 * calls onHidden, the hook that subclasses override. Whether the notice is showing comes from
 * whether the view has a parent, not from a flag.
 */
package com.ixrotec.common.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * An in-app notice: a view shown at the top of the activity for a while, then removed.
 */
public class DefNotification {

    protected final Activity activity;
    protected View contentView;
    /**
     * Time in ms before the notice hides itself; zero or a negative value means it never hides
     * itself.
     */
    protected long duration = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This one Runnable instance is kept so that removeCallbacks can cancel exactly the pending
     * auto-hide.
     */
    private final Runnable autoHide = () -> hide(true);

    public DefNotification(Activity activity) {
        this.activity = activity;
    }

    public DefNotification setContentView(int layoutId) {
        // The view is inflated with no parent, so show supplies its layout params.
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        return this;
    }

    public DefNotification setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public boolean isShowing() {
        return contentView != null && contentView.getParent() != null;
    }

    /** Shows the view at the top of the activity; it hides itself after the duration. */
    public void show() {
        // A second show while the notice is visible does nothing: it neither adds the view twice
        // nor restarts the timer.
        if (contentView == null || activity.isFinishing() || isShowing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        // An animated hide leaves the view moved up by its height, so the offset is reset before
        // the view is shown again.
        contentView.setTranslationY(0f);
        decor.addView(contentView, lp);
        if (duration > 0) {
            handler.postDelayed(autoHide, duration);
        }
    }

    /** Removes the view; animate slides it up first. */
    public void hide(boolean animate) {
        // The timer is cancelled before the showing check, so a manual hide always stops a pending
        // auto-hide.
        handler.removeCallbacks(autoHide);
        if (!isShowing()) {
            return;
        }
        // The view is captured here, so removal acts on this view even if setContentView replaces
        // contentView during the animation.
        View view = contentView;
        Runnable remove = () -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            onHidden();
        };
        if (animate) {
            // The view slides up by its own height over 200 ms and is removed in the end action.
            view.animate().translationY(-view.getHeight()).setDuration(200).withEndAction(remove).start();
        } else {
            remove.run();
        }
    }

    /**
     * Runs after the view has left its parent.
     */
    protected void onHidden() {
    }
}
