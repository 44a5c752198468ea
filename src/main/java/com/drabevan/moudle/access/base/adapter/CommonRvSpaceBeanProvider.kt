/*
 * Binds CommonRvSpaceBean rows into the shared space layout by setting the row height, showing
 * either the spinner or the title, placing the title, and toggling the top and bottom images. Data
 * of any other type is ignored, so the view keeps its previous state. isSingleLine is
 * provider-wide and applies to every bound title.
 */
package com.drabevan.moudle.access.base.adapter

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
import com.drabevan.moudle.access.R

class CommonRvSpaceBeanProvider : BaseItemProvider<Any>() {

    var isSingleLine: Boolean = false

    override val itemViewType: Int = ItemTypeConstant.TYPE_SPACE

    override val layoutId: Int = R.layout.public_item_common_rv_space_bean

    override fun convert(helper: BaseViewHolder, data: Any) {

        if (data is CommonRvSpaceBean) {
            val ivUp = helper.getView<ImageView>(R.id.iv_top)
            val ivBottom = helper.getView<ImageView>(R.id.iv_bottom)
            val tvTitle = helper.getView<TextView>(R.id.tv_title)
            val commonH = helper.itemView.resources.getDimension(com.drabevan.commonui.R.dimen.px535).toInt()
            val defaultH = helper.itemView.resources.getDimension(com.drabevan.commonui.R.dimen.px30).toInt()
            val loadingView = helper.getView<SpinView>(R.id.loading_view)
            data.let {
                with(helper.itemView) {
                    // A zero colour means unset, so a recycled view keeps whatever background it
                    // was last given.
                    if (it.bgColor != 0) {
                        this.setBackgroundColor(it.bgColor)
                    }
                    if (it.isShowLoading){
                        loadingView.visibility = View.VISIBLE
                        // INVISIBLE keeps the title occupying layout space while the spinner
                        // shows.
                        tvTitle.visibility = View.INVISIBLE
                    }else{
                        loadingView.visibility = View.GONE
                        tvTitle.visibility = View.VISIBLE
                    }

                    val layoutParams = tvTitle.layoutParams as FrameLayout.LayoutParams
                    // Reset on every bind because views are recycled; only the WRAP_CONTENT title
                    // case below sets a margin again.
                    layoutParams.topMargin = 0
                    if (!TextUtils.isEmpty(data.title)) {
                        tvTitle.text = data.title
                        // A titled row with zero height falls back to commonH, while an untitled
                        // row falls back to defaultH.
                        this.layoutParams.height = if (it.height != 0) it.height else commonH
                        // WRAP_CONTENT (-2) is also written as the row height above; only in this
                        // case does the title get a top margin: titlePaddingTop if it is non-zero,
                        // otherwise the px16 dimension.
                        if (data.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            if (it.titlePaddingTop != 0) {
                                layoutParams.topMargin = it.titlePaddingTop
                            }else{
                                layoutParams.topMargin = tvTitle.context.resources.getDimensionPixelOffset(com.drabevan.commonui.R.dimen.px16)

                            }
                        }
                    } else {
                        tvTitle.text = ""
                        this.layoutParams.height = if (it.height != 0) it.height else defaultH
                    }
                    // Centred titles ignore the bottom alignment used by every other space row.
                    if (data.isShowCenter){
                        layoutParams.gravity = Gravity.CENTER
                    }else{
                        layoutParams.gravity = Gravity.BOTTOM
                    }
                    tvTitle.isSingleLine = isSingleLine
                    // Keeps the bound bean on the item view so code holding the view can read it
                    // back.
                    this.tag = data
                    // INVISIBLE rather than GONE keeps the decoration images' space reserved when
                    // hidden.
                    ivUp.visibility = if (it.isShowUp) View.VISIBLE else View.INVISIBLE
                    ivBottom.visibility = if (it.isShowBottom) View.VISIBLE else View.INVISIBLE
                }
            }
        }

    }
}
