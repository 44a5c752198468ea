/*
 * Offset-based paging for list view models. refresh resets startIndex to 0 and loadMore advances
 * it by defaultPageSize, then both call loadData. Subclasses override loadData to fetch from
 * startIndex.
 */
package com.drabevan.external.base.viewmodel

/**
 * 适用于生活服务 列表类型的vm 基类
 */
open class BaseLifeHelperViewModel : BaseRefreshViewModel() {

    open var defaultPageSize: Int = 50
    var startIndex = 0

    override fun refresh() {
        super.refresh()
        startIndex = 0
        loadData()
    }

    override fun loadMore() {
        super.loadMore()
        startIndex += defaultPageSize
        loadData()
    }

    override fun isFirstPage(): Boolean {
        return startIndex == 0
    }

    open fun loadData() {}
}
