/*
 * Multi-type list adapter with load-more and drag support that registers three item providers, and
 * each item's view type comes from RecycleActionBean.itemType.
 */
package com.drabevan.external.base.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.drabevan.external.model.entity.RecycleActionBean

open class LifeHelperAdapter(val mOnRightClickListener: View.OnClickListener? = null) :
    BaseProviderMultiAdapter<Any>(), LoadMoreModule, DraggableModule {
    init {
        addItemProvider(CommonRvSpaceBeanProvider())
        // The click listener goes only to LifeHelperProvider, and CommonCellProvider is built
        // without listeners.
        addItemProvider(LifeHelperProvider(mOnRightClickListener))
        addItemProvider(CommonCellProvider())
    }

    override fun getItemType(data: List<Any>, position: Int): Int {
        // Any item that is not a RecycleActionBean, a plain String for example, maps to type 0.
        return (data[position] as? RecycleActionBean)?.itemType ?: 0
    }
}
