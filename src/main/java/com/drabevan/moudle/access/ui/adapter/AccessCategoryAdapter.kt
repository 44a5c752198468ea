/*
 * Shows each category's label in a row. Only rows whose isSelect is true show the marker icon and
 * the F9F9F9 background, and the others are white, so changing the selection needs isSelect
 * updated and the rows rebound.
 */
package com.drabevan.moudle.access.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.moudle.access.R

class AccessCategoryAdapter:
    BaseQuickAdapter<DeviceCategoryListEntity, BaseViewHolder>(R.layout.access_item_add_device_category) {

    override fun convert(holder: BaseViewHolder, item: DeviceCategoryListEntity) {
        holder.setText(R.id.tv_category_name,item.label)
            .setVisible(R.id.iv_cur_category,item.isSelect)
            .setBackgroundColor(R.id.layout_container,context.resources.getColor(if (item.isSelect) com.drabevan.commonui.R.color.public_color_F9F9F9 else com.drabevan.commonui.R.color.public_color_ffffff))
    }
}
