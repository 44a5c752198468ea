// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by a
// registry; the served 2.x has another package): a small working pull-to-refresh / load-more layout
// with only the members the code calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/** Arrow / progress image and a title whose text follows the refresh state. */
public class ClassicsHeader extends LinearLayout implements OnStateChangedListener {
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected String mTextPulling = "下拉可以刷新";
    protected String mTextLoading = "正在刷新...";
    protected String mTextFinish = "刷新完成";
    protected int mFinishDuration = 500;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mArrowView = new ImageView(context);
        mProgressView = new ImageView(context);
        mTitleText = new TextView(context);
        mTitleText.setText(mTextPulling);
        addView(mArrowView);
        addView(mProgressView);
        addView(mTitleText);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The arrow and progress images keep their visibility through every state here, while the
        // library's header swaps the arrow for a spinning progress image while refreshing.
        if (newState == RefreshState.Refreshing || newState == RefreshState.Loading) {
            mTitleText.setText(mTextLoading);
        } else if (newState == RefreshState.None && oldState.isOpening()) {
            mTitleText.setText(mTextFinish);
        } else {
            mTitleText.setText(mTextPulling);
        }
    }

    /**
     * This only stores the value, so the finish text is never held for that time; the library
     * keeps the finished header shown for this many milliseconds before it closes.
     */
    public ClassicsHeader setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    public ClassicsHeader setProgressResource(int resId) {
        mProgressView.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        return this;
    }
}
