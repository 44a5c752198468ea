/*
 * Provider for view type 2 that draws a CommonRvSpaceBean as a spacer or section-title row. Each
 * bind sets the background, switches between the loading spinner and the title, sets the row
 * height and the title's top margin and gravity, and shows or hides the top and bottom images.
 * When height is 0, the row uses px53 if it has a title and px30 if it does not.
 */
package com.drabevan.external.base.ui.adapter

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.commonui.loading.SpinView
import com.drabevan.external.R
import com.drabevan.external.model.entity.CommonRvSpaceBean

class CommonRvSpaceBeanProvider : BaseItemProvider<Any>() {
    /**
     * Shared by every row this provider binds and applied to the title on each bind, with false as
     * the default.
     */
    var isSingleLine = false

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.public_item_common_rv_space_bean

    override fun convert(helper: BaseViewHolder, data: Any) {
        if (data is CommonRvSpaceBean) {
            val ivTop = helper.getView<ImageView>(R.id.iv_top)
            val ivBottom = helper.getView<ImageView>(R.id.iv_bottom)
            val tvTitle = helper.getView<TextView>(R.id.tv_title)
            val itemView = helper.itemView
            val defaultHeight = itemView.resources.getDimension(R.dimen.px53).toInt()
            val defaultHeight2 = itemView.resources.getDimension(R.dimen.px30).toInt()
            val loadingView = helper.getView<SpinView>(R.id.loading_view)
            val itemViewTemp = helper.itemView
            // When bgColor is 0 no background is set, so a recycled row keeps its earlier colour.
            if (data.bgColor != 0) {
                itemViewTemp.setBackgroundColor(data.bgColor)
            }
            if (data.isShowLoading) {
                loadingView.visibility = View.VISIBLE
                // INVISIBLE keeps the title's space, so the row does not shift while loading.
                tvTitle.visibility = View.INVISIBLE
            } else {
                loadingView.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
            }
            var params = tvTitle.layoutParams as FrameLayout.LayoutParams
            // Reset on every bind so a recycled row does not keep an old margin, and only titled
            // WRAP_CONTENT rows set it again.
            params.topMargin = 0
            if (!TextUtils.isEmpty(data.title)) {
                tvTitle.text = data.title
                // For example, a height of 0 gives the px53 dimension, while WRAP_CONTENT is
                // non-zero and is used as is, which then makes the margin come from
                // titlePaddingTop or px16.
                itemViewTemp.layoutParams.height =
                    if (data.height != 0) data.height else defaultHeight
                if (data.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    if (data.titlePaddingTop != 0) {
                        params.topMargin = data.titlePaddingTop
                    } else {
                        params.topMargin =
                            tvTitle.context.resources.getDimensionPixelOffset(R.dimen.px16)
                    }
                }
            } else {
                tvTitle.text = ""
                itemViewTemp.layoutParams.height =
                    if (data.height != 0) data.height else defaultHeight2
            }
            if (data.isShowCenter) {
                params.gravity = Gravity.CENTER
            } else {
                params.gravity = Gravity.BOTTOM
            }
            tvTitle.isSingleLine = isSingleLine
            // The bound bean is kept on the item view as its tag.
            itemViewTemp.tag = data
            // INVISIBLE rather than GONE, so both images keep their space when hidden.
            ivTop.visibility = if (data.isShowUp) View.VISIBLE else View.INVISIBLE
            ivBottom.visibility = if (data.isShowBottom) View.VISIBLE else View.INVISIBLE
        }
    }
}
