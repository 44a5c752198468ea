/*
 * Binds a LifeHelperItemViewBean to one row of the access_item_layout_of_life_helper layout in a
 * BaseItemProvider list. convert looks up the child views and then sets, in order, the left bar,
 * left icon and row height, left texts, right text, a right-side widget chosen by viewType, and
 * the bottom divider. Row views are recycled, so most steps set visibility both ways and a row
 * does not carry state over from the item it showed before. The optional constructor listener is
 * attached to the right text, the switch and the second right image, and each of these is tagged
 * with the bean so the listener can tell which item was tapped.
 */
package com.drabevan.moudle.access.base.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.load
import com.drabevan.commonui.R as CommonR

/**
 * mOnRightClickListener may be null, and then no listener is attached to the right-side views.
 */
@Suppress("MemberVisibilityCanPrivate")
class LifeHelperProvider constructor(val mOnRightClickListener: View.OnClickListener? = null): BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 0
    override val layoutId: Int
        get() = R.layout.access_item_layout_of_life_helper

    /**
     * Items that are not a LifeHelperItemViewBean are skipped, and the row is not changed.
     */
    override fun convert(helper: BaseViewHolder, data: Any) {
        if(data is LifeHelperItemViewBean){
            val viewPoleTv = helper.getView<View>(R.id.view_pole)
            val leftMainIv = helper.getView<ImageView>(R.id.iv_left_main)
            val leftMainInfoTv = helper.getView<TextView>(R.id.tv_left_main_info)
            val leftSubInfoTv = helper.getView<TextView>(R.id.tv_lef_sub_info)
            val rightImage = helper.getView<ImageView>(R.id.iv_right_arrow)
            val rightImageTwo = helper.getView<ImageView>(R.id.iv_right_two)
            val rightSwitch = helper.getView<ImageView>(R.id.switch_view)
            val rightInfoTv = helper.getView<TextView>(R.id.tv_right_info)
            val bottomLineView = helper.getView<View>(R.id.view_line_bottom)
            val avatarIconView = helper.getView<ImageView>(R.id.iv_avatar_icon)
            helper.itemView.apply {
                // Tagging the row with its bean lets a row click handler read the item back from
                // the view.
                tag = data
                // The params are edited in place and then reassigned below so the new height takes
                // effect.
                val layoutParams = helper.itemView.layoutParams as RecyclerView.LayoutParams

                // The bar shows only when both mIsShowPole and isSelected are true. Every other
                // case makes it invisible.
                if(data.mIsShowPole){
                    if(data.isSelected){
                        viewPoleTv.isVisible = true //选中显示
                    } else {
                        viewPoleTv.isInvisible = true // 不选中也要占位置，所以不用GONE
                    }
                }else{
                    viewPoleTv.isInvisible = true // 不选中也要占位置，所以不用GONE
                }

                if(data.leftMainImagePadding != 0){
                    val p = data.leftMainImagePadding
                    leftMainIv.setPadding(p,p,p,p)
                }
                // leftMainImageId takes priority over leftMainImageURL. Either one gives the
                // taller icon row height. When neither is set, the icon is hidden and the plain
                // cell height is used.
                if (data.leftMainImageId != 0) {
                    layoutParams.height = helper.itemView.resources.getDimensionPixelSize(CommonR.dimen.public_cell_height_with_icon)
                    leftMainIv.isVisible = true
                    val leftImageDrawableId = data.leftMainImageId
                    leftMainIv.load(leftImageDrawableId)
                } else if (!TextUtils.isEmpty(data.leftMainImageURL)) {
                    layoutParams.height = helper.itemView.resources.getDimensionPixelSize(CommonR.dimen.public_cell_height_with_icon)
                    leftMainIv.isVisible = true
                    data.leftMainImageURL?.let { leftMainIv.load(it,R.drawable.access_device_nothing) }
                } else {
                    leftMainIv.isGone = true
                    layoutParams.height = helper.itemView.resources.getDimensionPixelSize(CommonR.dimen.public_cell_height)
                }
                this.layoutParams = layoutParams

                if(!TextUtils.isEmpty(data.leftMainInfo)){
                    // Int.MIN_VALUE marks an unset color. Any other value is passed to getColor as
                    // a color resource id, not used as a raw color.
                    val mainTextColor = if(data.leftMainTextColor != 0x80000000.toInt()) data.leftMainTextColor else CommonR.color.public_color_333333
                    leftMainInfoTv.setTextColor(helper.itemView.resources.getColor(mainTextColor))
                    leftMainInfoTv.text = data.leftMainInfo }
                else{
                    // Cleared explicitly so a recycled row does not keep the previous item's
                    // title.
                    leftMainInfoTv.text = ""
                }

                val markingView: View = helper.itemView.findViewById(R.id.v_marking)
                // callOnClick is called on the row view itself, so a tap on the marking view runs
                // whatever click listener the row has.
                markingView.setOnClickListener {
                    callOnClick()
                }

                if(!TextUtils.isEmpty(data.leftSubInfo)){
                    leftSubInfoTv.text = data.leftSubInfo
                    leftSubInfoTv.isVisible  = true}else{
                    leftSubInfoTv.isGone = true
                }

                if(!TextUtils.isEmpty(data.rightTvString)){
                    rightInfoTv.isVisible = true
                    rightInfoTv.text = data.rightTvString
                    // Uses the same sentinel rule as the title color, but resolves through
                    // getColorStateList, so a selector resource also works.
                    val rightTextColor = if(data.mRightTvTextColorId != 0x80000000.toInt()) data.mRightTvTextColorId else CommonR.color.public_color_999999
                    rightInfoTv.setTextColor(rightInfoTv.context.resources.getColorStateList(rightTextColor))
                    if (data.mRightTvBgDrawableId != -1) {
                        rightInfoTv.setBackgroundResource(data.mRightTvBgDrawableId)
                    }
                    mOnRightClickListener?.let { rightInfoTv.setOnClickListener(it) }
                    // The tag lets the shared listener find the bean behind the tapped text.
                    rightInfoTv.tag = data
                }else{
                    rightInfoTv.isGone = true
                }

                rightImage.isVisible = data.showRightArrowImage//右边箭头默认不显示

                // Each branch hides the widgets that belong to the other types. TYPE_NORMAL and
                // any unknown viewType fall through to else.
                when (data.viewType) {

                    LifeHelperItemViewBean.TYPE_SWITCH -> {
                        rightSwitch.isVisible = true
                        rightImageTwo.isGone = true
                        avatarIconView.isGone = true
                        mOnRightClickListener?.apply {
                            rightSwitch.setOnClickListener(this)
                        }
                        rightSwitch.tag = data
                        //设置开关状态
                        val switchSrc = if(data.isOpen) CommonR.drawable.public_switch_on else CommonR.drawable.public_switch_off
                        rightSwitch.setImageResource(switchSrc)
                    }

                    LifeHelperItemViewBean.TYPE_CHECK_BOX -> {
                        rightSwitch.isGone = true
                        avatarIconView.isGone = true
                        // The check image appears only for a selected row.
                        if (data.isSelected){
                            rightImageTwo.isVisible = true
                            rightImageTwo.setImageResource(CommonR.drawable.public_check)
                        }else{
                            rightImageTwo.isGone = true
                        }
                    }

                    LifeHelperItemViewBean.TYPE_AVATAR -> {
                        // A non-null URL is trimmed and loaded only if the result is non-empty. A
                        // blank but non-null URL loads nothing, because apply still returns a
                        // non-null value and run is skipped. Only a null URL loads
                        // avatarIconDefault.
                        data.avatarIconUrl?.trim()?.apply {
                            if(!TextUtils.isEmpty(this)){
                                //显示网络图片
                                avatarIconView.load(this)
                            }
                        }?:run {
                            //显示默认头像
                            avatarIconView.load(data.avatarIconDefault)
                        }
                        avatarIconView.isVisible = true
                        rightImageTwo.isGone = true
                        rightSwitch.isGone = true
                    }

                    else -> {
                        avatarIconView.isGone = true
                        rightSwitch.isGone = true
                        rightImageTwo.tag = data
                        // rightImageTwoId takes priority over rightImageTwoName, and the listener
                        // is attached only when an image is shown.
                        if(data.rightImageTwoId != 0){
                            rightImageTwo.isVisible = true
                            mOnRightClickListener?.apply {
                                rightImageTwo.setOnClickListener(this)
                            }
                            rightImageTwo.load(data.rightImageTwoId)
                        }else{
                            if(data.rightImageTwoName.isNullOrBlank()){
                                rightImageTwo.isGone = true
                            }else{
                                rightImageTwo.isVisible = true
                                mOnRightClickListener?.apply {
                                    rightImageTwo.setOnClickListener(this)
                                }
                                data.rightImageTwoName?.let { rightImageTwo.load(it) }
                            }
                        }

                    }
                }

                // 多设置一个 底部分割线显示
                if (data.isShowBottomLine) {
                    bottomLineView.setVisibility(View.VISIBLE)
                } else {
                    bottomLineView.setVisibility(View.GONE)
                }

                // These run after setOnClickListener, which makes a view clickable, so the bean's
                // flags have the final say. If they ran earlier, an attached listener would
                // override them.
                rightInfoTv.isClickable = data.isRightTextViewClickable
                rightImageTwo.isClickable = data.isRightImageViewClickable
            }
        }


    }

}
