/*
 * A multi-type adapter with load-more and drag support that registers the space provider and
 * LifeHelperProvider, passing the optional click listener to the latter.
 */
package com.drabevan.moudle.access.base.adapter

import android.view.View

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule

open class LifeHelperAdapter(val mOnRightClickListener: View.OnClickListener? = null) :
    BaseProviderMultiAdapter<Any>(), LoadMoreModule,
    DraggableModule {

    init {
        addItemProvider(CommonRvSpaceBeanProvider())
        addItemProvider(LifeHelperProvider(mOnRightClickListener))
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        // Rows that are not RecycleActionBean get type -1, which the space provider does not
        // declare.
        return (data[position] as? RecycleActionBean)?.itemType ?: -1
    }
}
