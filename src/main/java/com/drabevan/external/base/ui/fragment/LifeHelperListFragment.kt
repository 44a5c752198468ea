/*
 * Sets up a life-helper list with refresh off and no view model unless a subclass returns one;
 * data goes into the adapter once the enter animation ends.
 */
package com.drabevan.external.base.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.external.base.ui.adapter.LifeHelperAdapter
import com.drabevan.external.base.viewmodel.BaseRefreshViewModel
import kotlin.properties.Delegates

/**
 * 生活助手中Fragment的基类
 */
abstract class LifeHelperListFragment : BaseFragmentRvWithRefresh() {

    /**
     * Reading this before it is assigned throws IllegalStateException.
     */
    var mAdapter: LifeHelperAdapter by Delegates.notNull()

    override fun getAdapter(): BaseQuickAdapter<*, BaseViewHolder> {
        return mAdapter
    }

    override fun getViewModel(): BaseRefreshViewModel? = null

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // toMutableList copies the list, so later changes to getData reach the adapter only
        // through another setNewData.
        mAdapter.setNewData(getData().toMutableList())
    }

    abstract fun getData(): List<Any>

    override fun isEnableRefresh() = false

}
