/*
 * Item provider for view type 1 that binds a CommonCellBean into a CommonCell view. It copies the
 * left and right texts, the left icon, the right icon type and the selection state into the view.
 * It also attaches the four optional listeners given to the constructor. Items of any other class
 * are left unbound.
 */
package com.drabevan.external.base.ui.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.commonui.cell.CommonCell
import com.drabevan.external.R
import com.drabevan.external.model.entity.CommonCellBean

class CommonCellProvider(val mOnRightClickListener: CommonCell.OnTvRightClickListener? = null,
                         val mOnSeekBarChangeListener: CommonCell.OnSeekBarChangeListener? = null,
                         val mOnCheckboxClickListener: CommonCell.OnCheckboxClickListener? = null,
                         val onSwitchClickListener: CommonCell.OnSwitchClickListener? = null) : BaseItemProvider<Any>() {


    /**
     * Must equal the itemType of a RecycleActionBean for LifeHelperAdapter to route that item
     * here.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.public_common_single_cell_item_layout

    override fun convert(helper: BaseViewHolder, data: Any) {
        if (data is CommonCellBean) {
            val view : CommonCell = helper.getView(R.id.cell_setting_page_item)
            view.let {
                it.setTvCellLeft(data.leftMainText)
                it.setTvCellLeftBottom(data.leftSubText)
                it.setIvLeftResId(data.leftRes)
                it.setTvCellRight(data.rightText)
                // Every listener is set on each bind, so a recycled view takes this provider's
                // listeners, null included, instead of keeping the ones it had.
                it.setOnSwitchClickListener(onSwitchClickListener)
                it.setOnTvRightClickListener(mOnRightClickListener)
                it.setOnSeekBarChangeListener(mOnSeekBarChangeListener)
                it.setOnCheckboxClickListener(mOnCheckboxClickListener)
                it.setIvCellRight(data.rightType)
                it.setIvCellRightSelected(data.isSelect)
            }
        }
    }
}
