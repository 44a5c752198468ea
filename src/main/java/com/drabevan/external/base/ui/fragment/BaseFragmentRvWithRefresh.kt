/*
 * Hosts a list screen made of a SwipeRefreshLayout and a RecyclerView from the common list layout,
 * with optional pull-to-refresh and load-more driven by a BaseRefreshViewModel. Setup runs in
 * onViewCreated in a fixed order: the refresh view, then the recycler and adapter, then the view
 * model, then the load-more hooks that need both of them. A pull calls the view model's refresh,
 * and reaching the list end calls loadMore. The result callbacks showSuccess, showApiError,
 * showEmpty and showNetError then stop the spinner and reset both controls. Two flags mark a pull
 * or a load-more in flight, so showLoading skips the full-page loading view for them.
 */
package com.drabevan.external.base.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.commonui.decoration.DividerItemDecoration
import com.drabevan.external.R
import com.drabevan.external.base.viewmodel.BaseRefreshViewModel
import com.drabevan.external.utils.log.Logs

/**
 * Subclasses supply the adapter and view model; refresh and load-more stay off unless
 * isEnableRefresh or isEnableLoadMore is overridden to return true.
 */
abstract class BaseFragmentRvWithRefresh : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Access must come while the fragment has a view. If the view is null, the cast to
     * SwipeRefreshLayout throws. Each access looks in the current view.
     */
    val mSwipeRefreshLayout get() =
        view?.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout

    /**
     * Same rule as above: this must be read only while the view exists, or the null cast throws.
     */
    val mRecyclerView get() =
        view?.findViewById<View>(R.id.rv_items) as RecyclerView

    var mViewModel: BaseRefreshViewModel? = null
    var mLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * Stays null when load-more is off or the adapter does not implement LoadMoreModule, and each
     * update made through it is then a no-op.
     */
    var mLoadMoreModule: BaseLoadMoreModule? = null // 对应adapter中的LoadMoreModule

    /**
     * Set when the adapter asks for more, and cleared only by the loadMoreComplete and loadMoreEnd
     * observers, not by the show callbacks.
     */
    var mIsLoadingMore: Boolean = false // 避免请求完成多次显示
    /**
     * Set by onRefresh and cleared by each of the four result callbacks; onRetry leaves it false.
     */
    var mIsManualRefreshing: Boolean = false // 避免请求完成多次显示
    override fun getResLayoutId(): Int {
        return R.layout.public_layout_common_rv
    }

    protected abstract fun getAdapter(): BaseQuickAdapter<*, BaseViewHolder>
    protected abstract fun getViewModel(): BaseRefreshViewModel?

    /**
     * recyclerView默认的分割线，为null则不设置
     */
    protected open fun getDefaultDividerItemDecoration(): DividerItemDecoration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSwipeRefreshLayout()
        initRecycleView()
        // Must be set before initLoadMoreObserver, which observes through it; a null result means
        // refresh, retry and load-more request nothing.
        mViewModel = getViewModel()
        initLoadMore()
        initLoadMoreObserver()
    }

    protected open fun initSwipeRefreshLayout() {
        mSwipeRefreshLayout.apply {
            setColorSchemeColors(this.resources.getColor(R.color.public_colorPrimary))
            setOnRefreshListener(this@BaseFragmentRvWithRefresh)
            // Off by default, because isEnableRefresh returns false unless a subclass overrides
            // it.
            isEnabled = isEnableRefresh()
        }
    }

    protected open fun getLayoutManager(): RecyclerView.LayoutManager {
        // 默认使用LinearLayoutManager
        return LinearLayoutManager(_mActivity)
    }

    private fun initRecycleView() {
        mLayoutManager = getLayoutManager()
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.itemAnimator = closeItemAnimation()
        getDefaultDividerItemDecoration()?.apply {
            mRecyclerView.addItemDecoration(this)
        }
        mRecyclerView.adapter = getAdapter()
    }

    /**
     * 关闭默认动画
     */
    private fun closeItemAnimation(): SimpleItemAnimator {
        // Setting durations to 0, rather than removing the animator, keeps a SimpleItemAnimator in
        // place while each add, change, move and removal shows at once.
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.apply {
            addDuration = 0
            changeDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        return itemAnimator
    }


    /**
     * 是否启用下拉刷新
     */
    protected open fun isEnableRefresh(): Boolean {
        return false
    }

    /**
     * Load-more is switched off while the pull runs so the two requests don't overlap; the next
     * result callback sets it again.
     */
    override fun onRefresh() {
        mIsManualRefreshing = true
        updateLoadMoreEnable(false)
        updateRefreshEnable(isEnableRefresh())
        updateRefreshingState(true)
        mViewModel?.refresh()
    }

    /**
     * For example, during a pull mIsManualRefreshing is true, so only the spinner shows and the
     * page keeps its content.
     */
    override fun showLoading(content: String?) {
        if (!mIsLoadingMore && !mIsManualRefreshing) {
            // 手动加载更多或者下拉刷新的时候不显示loading
            super.showLoading(content)
        } else {
            Logs.d("loading more or manual refresh")
        }
    }

    /**
     * Restores load-more and refresh to what the subclass allows, stops the spinner and ends the
     * manual refresh.
     */
    override fun showSuccess(content: String?) {
        super.showSuccess(content)
        updateLoadMoreEnable(isEnableLoadMore())
        updateRefreshEnable(isEnableRefresh())
        updateRefreshingState(false)
        mIsManualRefreshing = false
    }

    /**
     * Same as showSuccess, but also puts the load-more footer into its failed state.
     */
    override fun showApiError(content: String?) {
        super.showApiError(content)
        updateLoadMoreEnable(isEnableLoadMore())
        updateRefreshEnable(isEnableRefresh())
        updateRefreshingState(false)
        updateLoadMoreFail()
        mIsManualRefreshing = false
    }

    /**
     * Load-more stays off because an empty list has nothing further to page through.
     */
    override fun showEmpty() {
        super.showEmpty()
        updateLoadMoreEnable(false)
        updateRefreshEnable(isEnableRefresh())
        updateRefreshingState(false)
        mIsManualRefreshing = false
    }

    override fun showNetError(content: String?) {
        super.showNetError(content)
        updateLoadMoreEnable(isEnableLoadMore())
        updateRefreshingState(false)
        // Unlike the other results, a network error leaves pull-to-refresh disabled even when
        // isEnableRefresh is true, until a later result callback sets it again.
        updateRefreshEnable(false)
        updateLoadMoreFail()
        mIsManualRefreshing = false
    }

    protected fun updateRefreshingState(isRefreshing: Boolean) {
        mSwipeRefreshLayout.isRefreshing = isRefreshing
    }

    /**
     * 更新刷新组件是否可用
     */
    protected fun updateRefreshEnable(isEnable: Boolean) {
        mSwipeRefreshLayout.isEnabled = isEnable
    }

    /**
     * 更新加载更多功能是否可用
     */
    protected fun updateLoadMoreEnable(isEnableLoadMore: Boolean) {
        mLoadMoreModule?.isEnableLoadMore = isEnableLoadMore
    }

    private fun updateLoadMoreFail() {
        mLoadMoreModule?.loadMoreFail()
    }

    /**
     * 恢复titlebar额margin
     */
    @Deprecated("已去除title的阴影，不需要再设置了")
    protected open fun restoreTitleMargin() {
        // Throws ClassCastException unless the refresh layout sits in a ConstraintLayout; the
        // margin falls back to 0 when the fragment has no context.
        val layoutParams = mSwipeRefreshLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin =
            context?.resources?.getDimension(com.drabevan.external.R.dimen.px14)?.toInt() ?: 0
        mSwipeRefreshLayout.layoutParams = layoutParams
    }

    /**
     * 加载更多
     */
    private fun initLoadMore() {
        // Both checks must pass, load-more enabled and an adapter implementing LoadMoreModule;
        // otherwise mLoadMoreModule stays null.
        if (isEnableLoadMore()) {
            val adapter = getAdapter()
            if (adapter is LoadMoreModule) {
                val loadMoreModule = adapter.loadMoreModule
                loadMoreModule?.apply {
                    setOnLoadMoreListener(object : OnLoadMoreListener {
                        override fun onLoadMore() {
                            mIsLoadingMore = true
                            loadMore()
                        }
                    })
                    // With auto load on, the next page is requested when the list reaches its end,
                    // with no tap on the footer.
                    isAutoLoadMore = true
                }

                mLoadMoreModule = loadMoreModule
            }
        }
    }

    private fun initLoadMoreObserver() {
        if (isEnableLoadMore()) {
            mViewModel?.apply {
                // Observers are bound to viewLifecycleOwner, so they stop with the view and are
                // registered anew on each onViewCreated.
                loadMoreComplete.observe(viewLifecycleOwner, Observer {
                    mLoadMoreModule?.loadMoreComplete()
                    updateLoadMoreEnable(isEnableLoadMore())
                    mIsLoadingMore = false
                })
                loadMoreEnd.observe(viewLifecycleOwner, Observer {
                    mLoadMoreModule?.loadMoreEnd()
                    updateLoadMoreEnable(isEnableLoadMore())
                    mIsLoadingMore = false
                })
            }
        }
    }

    /**
     * 是否启用加载更多
     */
    protected open fun isEnableLoadMore(): Boolean {
        return false
    }

    /**
     * Retry goes through refresh without setting the manual flag, so showLoading shows the full
     * loading view.
     */
    override fun onRetry() {
        mViewModel?.refresh()
    }

    /**
     * Open so a subclass can fetch the next page its own way; by default it forwards to the view
     * model.
     */
    protected open fun loadMore() {
        mViewModel?.loadMore()
    }
}
