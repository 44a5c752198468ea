/*
 * Provides a base for list pages: a RecyclerView backed by LifeHelperAdapter shows the shared
 * mShowItems list. Subclasses fill mShowItems and pass it to mAdapter.setList. Taps reach
 * itemClickListener, which does nothing unless a subclass overrides it.
 */
package com.drabevan.moudle.access.ui.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.base.adapter.LifeHelperAdapter
import com.drabevan.moudle.access.base.adapter.RecycleActionBean
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates

abstract class BaseListFragment : AccessBaseFragment(), OnItemClickListener {
    private val listView: RecyclerView
        get() = requireView().findViewById<RecyclerView>(R.id.listView)!!


    /**
     * Reading this before onViewCreated assigns it throws, so subclasses must not use it earlier.
     */
    protected var mAdapter: LifeHelperAdapter by Delegates.notNull()

    protected val mShowItems: MutableList<Any> = mutableListOf()

    open fun itemClickListener(adapter: BaseQuickAdapter<*, *>, item: RecycleActionBean, position: Int) {

    }

    override fun getResLayoutId(): Int {
        return R.layout.access_list_fragment;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSuccess()

        mAdapter = LifeHelperAdapter()
        listView?.adapter = mAdapter
        // The adapter starts with whatever mShowItems holds at this point.
        mAdapter.setList(mShowItems)
        mAdapter.setOnItemClickListener(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Rows of any other type are ignored.
        if (item is RecycleActionBean) {
            itemClickListener(adapter, item, position)
        }
    }
}
