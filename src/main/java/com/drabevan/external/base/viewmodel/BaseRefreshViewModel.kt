/*
 * Base for pull-to-refresh and load-more screens. Subclasses override refresh, loadMore and
 * isFirstPage, and post to the lazily created loadMoreComplete and loadMoreEnd events.
 */
package com.drabevan.external.base.viewmodel

import com.drabevan.arms.base.SingleLiveEvent

/**
 * 适用于所有下拉刷新，上拉加载更多的VM 基类
 */
open class BaseRefreshViewModel : BaseViewModel() {

    val DEFAULT_PAGE_SIZE = 10

    val loadMoreComplete: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    val loadMoreEnd: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    open fun isFirstPage(): Boolean {
        return true
    }

    open fun refresh() {

    }

    open fun loadMore() {}
}
