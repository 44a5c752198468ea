/*
 * Fills one settings-style row of a multi-type RecyclerView list from a LifeHelperItemViewBean. It
 * sets a selection marker, a left icon and texts, an optional right label, and one right-side
 * widget picked by the bean's viewType: a switch, a check mark, an avatar or a plain image. Fields
 * on the provider apply to every row it binds: whether the marker can show, the right label's
 * colour and background, and the one click listener for the right-side views. The bean is stored
 * as the tag on the row, the right label and the switch, so that shared listener can tell which
 * item was tapped.
 */
package com.drabevan.external.base.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabevan.external.R
import com.drabevan.external.manager.ImageManager
import com.drabevan.external.model.entity.LifeHelperItemViewBean

/**
 * One instance serves every row of this type, so the listener passed here is attached to the right
 * label, the switch and the right image of all of them.
 */
class LifeHelperProvider(val mOnRightClickListener: View.OnClickListener? = null) :
    BaseItemProvider<Any>() {
    /**
     * When false the marker stays hidden even for selected items.
     */
    var mIsShowPole = false
    /**
     * Int.MIN_VALUE means "use the default grey"; any other value is passed to getColorStateList,
     * so it must be a colour resource id.
     */
    var mRightTvTextColorId: Int = Int.MIN_VALUE
    /**
     * -1 means no background is set, so the label keeps its current background.
     */
    var mRightTvBgDrawableId: Int = -1

    override val itemViewType: Int = 0
    override val layoutId: Int = R.layout.public_item_layout_of_life_helper

    /**
     * Items that are not a LifeHelperItemViewBean are skipped entirely, so their recycled row
     * keeps whatever the last bind left on it.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item is LifeHelperItemViewBean) {
            val poleView = helper.getView<View>(R.id.view_pole)
            val leftMainImageView = helper.getView<ImageView>(R.id.iv_left_main)
            val leftMainTextView = helper.getView<TextView>(R.id.tv_left_main_info)
            val leftSubInfoView = helper.getView<TextView>(R.id.tv_lef_sub_info)
            val arrowView = helper.getView<ImageView>(R.id.iv_right_arrow)
            val rightImageView = helper.getView<ImageView>(R.id.iv_right_two)
            val switchView = helper.getView<ImageView>(R.id.switch_view)
            val rightTextView = helper.getView<TextView>(R.id.tv_right_info)
            val lastDivider = helper.getView<View>(R.id.view_line_bottom)
            val userIconView = helper.getView<ImageView>(R.id.iv_avatar_icon)
            val itemView: View = helper.itemView
            itemView.tag = item
            var params = itemView.layoutParams as RecyclerView.LayoutParams
            // INVISIBLE rather than GONE keeps the marker's width, so row content does not shift
            // when selection changes.
            if (mIsShowPole) {
                if (item.isSelected) {
                    poleView.visibility = View.VISIBLE
                } else {
                    poleView.visibility = View.INVISIBLE
                }
            } else {
                poleView.visibility = View.INVISIBLE
            }
            item.run {
                // Zero leaves the image view's padding as it already is rather than resetting it.
                if (leftMainImagePadding != 0) {
                    leftMainImageView.setPadding(
                        leftMainImagePadding,
                        leftMainImagePadding,
                        leftMainImagePadding,
                        leftMainImagePadding
                    )
                }
                // A resource id takes priority over a URL. If both are set, only the id is loaded.
                // Either way the row switches to the taller icon height.
                if (leftMainImageId != 0) {
                    params.height = itemView.resources
                        .getDimensionPixelSize(R.dimen.public_cell_height_with_icon)
                    leftMainImageView.visibility = View.VISIBLE
                    ImageManager.getInstance().load(leftMainImageId, leftMainImageView)
                } else if (!TextUtils.isEmpty(leftMainImageURL)) {
                    params.height = itemView.resources
                        .getDimensionPixelSize(R.dimen.public_cell_height_with_icon)
                    leftMainImageView.visibility = View.VISIBLE
                    leftMainImageURL?.let {
                        ImageManager.getInstance()
                            .load(it, leftMainImageView, 0, leftMainDefaultImageId)
                    }
                } else {
                    params.height = itemView.resources
                        .getDimensionPixelSize(R.dimen.public_cell_height)
                    leftMainImageView.visibility = View.GONE
                }
                // Assigning the params back is what makes the height change take effect.
                itemView.layoutParams = params

                if (!TextUtils.isEmpty(leftMainInfo)) {
                    // Int.MIN_VALUE is the "not set" marker, falling back to the dark default
                    // colour.
                    val textColorId =
                        if (leftMainTextColor != Int.MIN_VALUE) leftMainTextColor else R.color.public_color_333333
                    leftMainTextView.setTextColor(itemView.resources.getColor(textColorId))
                    leftMainTextView.text = leftMainInfo
                } else {
                    // The text is cleared instead of hidden, so the left column keeps its place
                    // when there is no main text.
                    leftMainTextView.text = ""
                }
                if (!TextUtils.isEmpty(leftSubInfo)) {
                    leftSubInfoView.text = leftSubInfo
                    leftSubInfoView.visibility = View.VISIBLE
                } else {
                    leftSubInfoView.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(rightTvString)) {
                    rightTextView.visibility = View.VISIBLE
                    rightTextView.text = rightTvString
                    var textColorId = when (mRightTvTextColorId) {
                        Int.MIN_VALUE -> R.color.public_color_999999
                        else -> mRightTvTextColorId
                    }
                    rightTextView.setTextColor(
                        rightTextView.context.resources.getColorStateList(textColorId)
                    )
                    // The background is set only when one is configured, and is never cleared.
                    if (mRightTvBgDrawableId != -1) {
                        rightTextView.setBackgroundResource(mRightTvBgDrawableId)
                    }
                    // The listener is attached only when present. The tag set below tells it which
                    // item the tap belongs to.
                    mOnRightClickListener?.let {
                        rightTextView.setOnClickListener(it)
                    }
                    rightTextView.tag = item
                } else {
                    rightTextView.visibility = View.GONE
                }
                arrowView.visibility = if (showRightArrowImage) View.VISIBLE else View.GONE


                // The item's viewType picks the right-side widget. Each branch hides the widgets
                // it does not use, so a recycled row shows only one of them.
                when (item.viewType) {
                    // switch on the right
                    101 -> {
                        switchView.visibility = View.VISIBLE
                        rightImageView.visibility = View.GONE
                        userIconView.visibility = View.GONE

                        mOnRightClickListener?.let {
                            switchView.setOnClickListener(it)
                        }
                        switchView.tag = item

                        switchView.setImageResource(if (isOpen) R.drawable.public_switch_on else R.drawable.public_switch_off)
                    }

                    // check mark when selected
                    102 -> {
                        userIconView.visibility = View.GONE
                        switchView.visibility = View.GONE
                        if (item.isSelected) {
                            rightImageView.visibility = View.VISIBLE
                            rightImageView.setImageResource(R.drawable.public_check)
                        } else {
                            rightImageView.visibility = View.GONE
                        }
                    }

                    // avatar icon on the right
                    103 -> {
                        // Only a null URL falls back to avatarIconDefault. A URL of spaces, such
                        // as "  ", trims to empty, so no image is loaded and the view keeps its
                        // previous picture.
                        avatarIconUrl?.let {
                            if (!TextUtils.isEmpty(avatarIconUrl!!.trim()))
                                ImageManager.getInstance()
                                    .load(avatarIconUrl!!.trim(), userIconView)
                        } ?: let {
                            ImageManager.getInstance()
                                .load(item.avatarIconDefault, userIconView)
                        }
                        userIconView.visibility = View.VISIBLE
                        rightImageView.visibility = View.GONE
                        switchView.visibility = View.GONE
                    }

                    else -> {
                        userIconView.visibility = View.GONE
                        switchView.visibility = View.GONE
                        // An image resource id wins over an image name, and the click listener is
                        // attached only when one of them is present.
                        if (rightImageTwoId != 0) {
                            rightImageView.visibility = View.VISIBLE
                            mOnRightClickListener?.let {
                                rightImageView.setOnClickListener(it)
                            }
                            ImageManager.getInstance().load(rightImageTwoId, rightImageView)
                        } else if (!rightImageTwoName.isNullOrBlank()) {
                            rightImageView.visibility = View.VISIBLE
                            mOnRightClickListener?.let {
                                rightImageView.setOnClickListener(it)
                            }
                            ImageManager.getInstance().load(rightImageTwoName!!, rightImageView)
                        } else {
                            rightImageView.visibility = View.GONE
                        }
                    }
                }

                // The bottom divider follows the item flag on every bind, so recycled rows do not
                // keep the previous item's divider.
                if (item.isShowBottomLine) {
                    lastDivider.visibility = View.VISIBLE
                } else {
                    lastDivider.visibility = View.GONE
                }

                // This runs after setOnClickListener, which makes a view clickable. Setting the
                // flags last lets the bean's values decide the final state.
                rightTextView.isClickable = isRightTextViewClickable
                rightImageView.isClickable = isRightImageViewClickable
            }
        }
    }
}
