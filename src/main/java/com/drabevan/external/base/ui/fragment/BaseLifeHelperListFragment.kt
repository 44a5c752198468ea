/*
 * Runs a life-helper list whose rows come from mShowItems. It builds a LifeHelperAdapter with a
 * click handler and gives the parent mShowItems as its data. It also swaps an empty result on a
 * later page for a success state. Subclasses fill mShowItems and handle clicks in
 * itemClickListener.
 */
package com.drabevan.external.base.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.external.base.ui.adapter.LifeHelperAdapter
import com.drabevan.external.base.viewmodel.BaseLifeHelperViewModel
import com.drabevan.external.model.entity.CommonRvSpaceBean
import com.drabevan.external.model.entity.RecycleActionBean
import com.drabevan.external.utils.CommonUtils

abstract class BaseLifeHelperListFragment : LifeHelperListFragment() {

    val mShowItems: MutableList<Any> = mutableListOf()

    override fun getAdapter(): BaseQuickAdapter<*, BaseViewHolder> {
        // Each call makes a new adapter and stores it in mAdapter, which fills the notNull
        // delegate before the parent reads it.
        mAdapter = LifeHelperAdapter()
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Every item must be a RecycleActionBean or this cast throws; spacer rows and
                // double taps return before the subclass is called.
                val itemBean = adapter.getItem(position) as RecycleActionBean
                if (itemBean is CommonRvSpaceBean || CommonUtils.isDoubleClick(this@BaseLifeHelperListFragment)) return
                itemClickListener(adapter, itemBean, position)
            }
        })
        mRecyclerView.adapter = mAdapter
        return mAdapter
    }

    override fun getData(): List<Any> {
        return mShowItems
    }

    abstract fun itemClickListener(
        adapter: BaseQuickAdapter<*, *>,
        item: RecycleActionBean?, position: Int
    )

    override fun showEmpty() {
        // Only a BaseLifeHelperViewModel has a startIndex; any other view model, or null, always
        // shows the empty page.
        val mViewModel = getViewModel()
        if (mViewModel is BaseLifeHelperViewModel) {
            if (mViewModel.startIndex == 0) { // 起始索引为0时才显示空页面
                super.showEmpty()
            } else {
                // 空数据显示上拉加载更多时不用显示
                showSuccess()
            }
        } else {
            super.showEmpty()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mShowItems.clear()
    }

    override fun isDarkMode(): Boolean {
        return true
    }
}
