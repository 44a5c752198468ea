// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by a
// registry; the served 2.x has another package): a small working pull-to-refresh / load-more layout
// with only the members the code calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnStateChangedListener;

/**
 * Vertical layout of an optional header, the content and an optional footer. A downward drag when
 * the content is at its top starts a refresh; an upward drag at its bottom starts loading more.
 * The header / footer show only while refreshing / loading.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private View mContent;
    private View mHeader;
    private View mFooter;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                mHeader = child;
            } else if (child instanceof ClassicsFooter) {
                mFooter = child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader != null) mHeader.setVisibility(GONE);
        if (mFooter != null) mFooter.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Unlike SmartRefreshLayout, which drags the header with the finger and starts a
                // refresh only when the drag is released past a threshold, this stub starts a
                // refresh or load at once, once a move passes three touch slops, and never moves
                // the content.
                if (dy > mTouchSlop * 3 && canRefresh()) {
                    startRefresh();
                } else if (-dy > mTouchSlop * 3 && canLoadMore()) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean canRefresh() {
        return mEnableRefresh && mState == RefreshState.None && (mContent == null || !mContent.canScrollVertically(-1));
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mState == RefreshState.None && (mContent == null || !mContent.canScrollVertically(1));
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    /**
     * The header and footer hear only None, Refreshing and Loading here, while the library's own
     * layout also passes them states such as PullDownToRefresh and RefreshFinish.
     */
    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (mHeader != null) mHeader.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        if (mFooter != null) mFooter.setVisibility(state == RefreshState.Loading ? VISIBLE : GONE);
        for (View v : new View[]{mHeader, mFooter}) {
            if (v instanceof OnStateChangedListener && old != state) {
                ((OnStateChangedListener) v).onStateChanged(this, old, state);
            }
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    private boolean mEnableAutoLoadMore = true;
    private boolean mFooterFollowWhenNoMoreData;

    /**
     * The library loads more by itself when the list scrolls to its bottom, but here the flag is
     * only stored and has no effect.
     */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /**
     * The library lets the footer follow the content once there is no more data, but here the flag
     * is only stored.
     */
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    private RefreshLayout finish(RefreshState which, int delayed) {
        Runnable done = () -> {
            if (mState == which) setState(RefreshState.None);
        };
        if (delayed <= 0) done.run(); else postDelayed(done, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(RefreshState.Refreshing, 0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(RefreshState.Refreshing, delayed);
    }

    /**
     * The success flag is ignored here, so a failed refresh ends like a successful one, while the
     * library shows a failure state.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finish(RefreshState.Refreshing, 0);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(RefreshState.Loading, 0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finish(RefreshState.Loading, delayed);
    }

    /**
     * The success flag is ignored here, so a failed load ends like a successful one.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finish(RefreshState.Loading, 0);
    }

    @Override
    public RefreshState getState() {
        return mState;
    }
}
