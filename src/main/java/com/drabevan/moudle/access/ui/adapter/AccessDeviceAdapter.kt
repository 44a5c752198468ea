/*
 * A sectioned list where header items show a category label and body items show a flow-laid grid
 * of that category's devices with icons. Tapping a device records a statistics click event and
 * then passes the device to the constructor's block callback.
 */
package com.drabevan.moudle.access.ui.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.load
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.layoutmanager.FlowLayoutManager

class AccessDeviceAdapter(val block:(block: DeviceListEntity) -> Unit) : BaseSectionQuickAdapter<DeviceCategoryListEntity, BaseViewHolder>(
    R.layout.access_item_add_device_device_category_title,R.layout.access_item_add_device_device_set) {

    override fun convert(holder: BaseViewHolder, item: DeviceCategoryListEntity) {
        val listView = holder.getView<RecyclerView>(R.id.rv_device_set)
        // A new layout manager and inner adapter are built on every bind, so a recycled holder
        // never keeps the previous category's devices.
        listView.layoutManager = FlowLayoutManager()

        // A null deviceListList gives an empty grid. toMutableList copies the list, so the
        // adapter's edits do not reach the entity.
        val adapter = object : BaseQuickAdapter<DeviceListEntity, BaseViewHolder>(R.layout.access_item_add_device_device_item,item.deviceListList?.toMutableList() ?: arrayListOf<DeviceListEntity>()) {
            override fun convert(holder: BaseViewHolder, item: DeviceListEntity) {
                holder.setText(R.id.tv_name,item.deviceName)
                // The icon URL comes from the device model, with access_device_nothing as the
                // placeholder.
                holder.getView<ImageView>(R.id.iv_icon).load(DeviceJoinService.getDeviceIconUrl(item.model), R.drawable.access_device_nothing)
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            StatisticsUtils.trackAccessClickEvent()
            // The lambda's adapter parameter shadows the outer one, and getItem returns the tapped
            // device.
            block(adapter.getItem(position) as DeviceListEntity)
        }

        listView.adapter = adapter
    }

    override fun convertHeader(helper: BaseViewHolder, item: DeviceCategoryListEntity) {
        helper.setText(R.id.tv_category_name,item.label)
    }
}
