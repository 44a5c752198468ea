/*
 * A frame layout that switches between its own children, which form the content, and three state
 * views: a spinner, an empty view and an error text. Each state view is created and added as a
 * child the first time it is shown, then reused. The setters store texts, the empty layout and the
 * retry click, so views created later pick them up, and they also apply the values to a view that
 * already exists. show decides visibility for every child at once.
 */
package com.drabevan.commonui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

/**
 * A page-state container: shows its content (the children from XML), a loading spinner, an empty
 * view or an error text with a retry click. The empty view can be replaced by a layout, reported
 * through {@link OnInflateListener} when it is inflated.
 */
public class LoadingLayout extends FrameLayout {

    public interface OnInflateListener {
        void onInflate(View inflated);
    }

    private View mLoadingView;
    private View mEmptyView;
    private TextView mErrorView;
    private int mEmptyLayoutId;
    private CharSequence mErrorText = "";
    private CharSequence mEmptyText = "";
    private View.OnClickListener mRetryListener;
    private OnInflateListener mOnEmptyInflateListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmpty(@LayoutRes int layoutId) {
        // Changing the layout drops an existing empty view, so the next showEmpty builds the new
        // one. Setting the same id keeps the current view, and 0 falls back to a plain centred
        // text.
        if (mEmptyLayoutId != layoutId) {
            if (mEmptyView != null) removeView(mEmptyView);
            mEmptyView = null;
            mEmptyLayoutId = layoutId;
        }
    }

    public void setOnEmptyInflateListener(OnInflateListener listener) {
        mOnEmptyInflateListener = listener;
        // Called at once when the empty view already exists, so a listener set late still sees it.
        if (listener != null && mEmptyView != null) listener.onInflate(mEmptyView);
    }

    public void setEmptyText(CharSequence text) {
        mEmptyText = text;
        // Takes effect on an existing view only when it is a TextView, such as the default one.
        if (mEmptyView instanceof TextView) ((TextView) mEmptyView).setText(text);
    }

    public CharSequence getErrorText() {
        return mErrorText;
    }

    public void setErrorText(CharSequence text) {
        // null is stored as an empty string, so getErrorText never returns null.
        mErrorText = text == null ? "" : text;
        if (mErrorView != null) mErrorView.setText(mErrorText);
    }

    public void setRetryListener(View.OnClickListener listener) {
        mRetryListener = listener;
        if (mErrorView != null) mErrorView.setOnClickListener(listener);
    }

    public void showLoading() {
        show(loadingView());
    }

    public void showEmpty() {
        show(emptyView());
    }

    public void showError() {
        show(errorView());
    }

    public void showContent() {
        show(null);
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == mLoadingView || child == mEmptyView || child == mErrorView;
            // Example with a content child C and a spinner L: showLoading makes L VISIBLE and C
            // GONE, and showContent makes L GONE and C VISIBLE. showContent sets every non-state
            // child VISIBLE, including one that was hidden before.
            child.setVisibility(state == null ? (isState ? GONE : VISIBLE) : (child == state ? VISIBLE : GONE));
        }
    }

    private View loadingView() {
        if (mLoadingView == null) {
            mLoadingView = new ProgressBar(getContext());
            addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return mLoadingView;
    }

    private View emptyView() {
        if (mEmptyView == null) {
            if (mEmptyLayoutId != 0) {
                // Inflating with this view as parent but without attaching gives the root layout
                // params from the XML; addView below attaches it.
                mEmptyView = LayoutInflater.from(getContext()).inflate(mEmptyLayoutId, this, false);
            } else {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setText(mEmptyText);
                mEmptyView = tv;
            }
            addView(mEmptyView);
            // Runs only when the view is created; a view that is reused fires nothing.
            if (mOnEmptyInflateListener != null) mOnEmptyInflateListener.onInflate(mEmptyView);
        }
        return mEmptyView;
    }

    private View errorView() {
        if (mErrorView == null) {
            mErrorView = new TextView(getContext());
            mErrorView.setGravity(Gravity.CENTER);
            mErrorView.setText(mErrorText);
            mErrorView.setOnClickListener(mRetryListener);
            // MATCH_PARENT makes the whole area a retry target, not just the text.
            addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return mErrorView;
    }
}
