/*
 * Rotates its image in fixed steps to act as a spinner: each frame adds 360 divided by the frame
 * count in degrees and redraws, and onDraw turns the canvas by that angle around the centre of the
 * padded area. One runnable drives the loop; it is posted on attach or on becoming visible and
 * removed on detach or hiding, and mNeedUpdateView decides whether it reposts itself. In
 * stop-after-whole-turn mode the next completed turn ends at 0 degrees, stops the loop and calls
 * the callback once.
 */
package com.drabevan.commonui.loading;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.drabevan.commonui.R;

public class SpinView extends AppCompatImageView {

    private int mResId;
    private int mFrameCount;
    private float mRotateDegrees;
    private int mFrameTime;
    private int mCusotomFrameTime = -1;
    private Runnable mUpdateViewRunnable;
    private boolean mNeedUpdateView;
    private SpinViewCallBack mCallback;
    /** 表示转动过程不停止,直到自身转到一圈后停止 */
    private boolean isStopAfterWholeTurn = false;

    public SpinView(Context context) {
        this(context, null);
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        @SuppressLint("CustomViewStyleable") TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.publicSpinView);
        mResId = a.getResourceId(R.styleable.publicSpinView_public_spin_view_res_id, R.drawable.public_iv_spinner);
        // With the default of 12 frames and no custom frame time, each step is 30 degrees and
        // lasts 1000 / 12 = 83 ms, about one turn per second.
        mFrameCount = a.getInteger(R.styleable.publicSpinView_public_spin_view_frame_count, 12);
        init();
    }

    private void init() {
        setImageResource(mResId);
        mFrameTime = mCusotomFrameTime >= 0 ? mCusotomFrameTime : 1000 / mFrameCount;

        mUpdateViewRunnable = new Runnable() {
            @Override
            public void run() {
                mRotateDegrees += 360f / mFrameCount;
                if (isStopAfterWholeTurn && mRotateDegrees >= 360){
                    mRotateDegrees = 0;
                    isStopAfterWholeTurn = false;
                    // 进行动画的更新
                    invalidate();
                    if (mCallback != null){
                        mCallback.onFinish();
                    }
                    // Returning without reposting stops the loop until the view is shown or
                    // attached again.
                    return;
                }
                // Wraps the angle back into the range from 0 to below 360, e.g. 390 becomes 30.
                mRotateDegrees = mRotateDegrees < 360 ? mRotateDegrees : mRotateDegrees - 360;
                // 进行动画的更新
                invalidate();
                //  定时更新动画
                if (mNeedUpdateView)
                    postDelayed(this, mFrameTime);
            }
        };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(mRotateDegrees, getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2, getPaddingTop()
                        + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2);
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mNeedUpdateView = true;
        post(mUpdateViewRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        mNeedUpdateView = false;
        super.onDetachedFromWindow();
        removeCallbacks(mUpdateViewRunnable);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding also clears the callback and the stop request, so they must be set again after
        // the view is shown.
        if (visibility == GONE || visibility == INVISIBLE) {
            mNeedUpdateView = false;
            mCallback = null;
            isStopAfterWholeTurn = false;
            removeCallbacks(mUpdateViewRunnable);
        } else if (visibility == VISIBLE) {
            mNeedUpdateView = true;
            // Showing restarts from 0 degrees; removing first keeps just one copy of the runnable
            // queued.
            mRotateDegrees = 0;
            removeCallbacks(mUpdateViewRunnable);
            post(mUpdateViewRunnable);
        }
    }

    public void setmFrameCount(int mFrameCount) {
        this.mFrameCount = mFrameCount;
    }

    /**
     * A negative value restores the default of 1000 divided by the frame count.
     */
    public void setmCusotomFrameTime(int mCusotomFrameTime) {
        this.mCusotomFrameTime = mCusotomFrameTime;
        mFrameTime = mCusotomFrameTime >= 0 ? mCusotomFrameTime : 1000 / mFrameCount;
    }

    public boolean isStopAfterWholeTurn() {
        return isStopAfterWholeTurn;
    }

    public void setStopAfterWholeTurnCallback(SpinViewCallBack callback) {
        mCallback = callback;
    }

    /**
     * Set true while spinning to let the current turn finish at 0 degrees and stop instead of
     * looping.
     */
    public void setStopAfterWholeTurn(boolean stopAfterWholeTurn) {
        isStopAfterWholeTurn = stopAfterWholeTurn;
    }

    public interface SpinViewCallBack{
        void onFinish();
    }
}
