/*
 * Holds the display state of one row in a life helper list as plain mutable fields, which a list
 * provider reads when it binds a row view. Rows can be filled field by field or through the nested
 * Builder, whose build() copies its own values onto a fresh instance. Fields the Builder has no
 * setter for keep their defaults and must be assigned on the result. Several Int fields use a
 * sentinel instead of null to mean unset, and the provider falls back to stock resources when it
 * sees one.
 */
package com.drabevan.moudle.access.base.adapter

class LifeHelperItemViewBean : RecycleActionBean() {

    /**
     * Values for viewType. The provider gives 101, 102 and 103 their own right-side widgets and
     * treats 100, or any other value, as the normal row.
     */
    companion object{
        const val TYPE_NORMAL = 100
        const val TYPE_SWITCH = 101
        const val TYPE_CHECK_BOX = 102
        const val TYPE_AVATAR = 103
    }

    var leftMainInfo: String? = null
    var leftSubInfo: String? = null
    /**
     * Drawable resource for the left icon, where 0 means none. When non-zero, the provider uses it
     * ahead of leftMainImageURL and gives the row the taller icon height.
     */
    var leftMainImageId: Int = 0
    /**
     * iv_left_main的内边距，单位px
     */
    var leftMainImagePadding: Int = 0
    var leftMainImageName: String? = null
    /**
     * 用于设置leftMainInfo字体颜色的资源id
     */
    var leftMainTextColor: Int = 0x80000000.toInt()
    var rightImageTwoId: Int = 0
    var leftMainImageURL:String? = null
    var leftMainDefaultImageId: Int = 0
    var rightImageTwoName: String? = null
    var rightTvString: String? = null
    /**
     * Only read for TYPE_SWITCH rows: true shows the switch-on drawable and false the switch-off
     * one.
     */
    var isOpen: Boolean = false
    var showRightArrowImage: Boolean = false
    /**
     * The provider reads this twice: together with mIsShowPole it shows the left bar, and in
     * TYPE_CHECK_BOX rows it shows the check image.
     */
    var isSelected: Boolean = false
    /**
     * The provider applies this after attaching its click listener, so false leaves the right text
     * unclickable even when a listener is set.
     */
    var isRightTextViewClickable:Boolean = false
    var isRightImageViewClickable:Boolean = false

    /**
     * 头像的链接，为null时显示默认头像avatarIconDefault
     */
    var avatarIconUrl:String? = null
    /**
     * Drawable resource shown in TYPE_AVATAR rows, but only when avatarIconUrl is null.
     */
    var avatarIconDefault:Int = 0

    /**
     * 用于设置右侧文字颜色的资源id
     */
    var mRightTvTextColorId: Int = 0x80000000.toInt()

    /**
     * Background drawable for the right text, where -1 means the provider sets no background.
     */
    var mRightTvBgDrawableId: Int = -1

    /**
     * 选中时是否显示左侧指示条
     */
    var mIsShowPole: Boolean = false

    var itemIndex = 0

    /**
     * Fixed at 0, the same value the provider reports as its itemViewType.
     */
    override var itemType: Int = 0

    /**
     *  是否展示侧滑菜单
     */
    var showSlideMenu = false

    /**
     *  取值 [100，101，102，103]，默认是 100
     */
    var viewType: Int = TYPE_NORMAL

    /**
     *  是否展示底部分割线
     */
    var isShowBottomLine: Boolean = false

    /**
     * Each setter stores one value and returns the same Builder for chaining. Every build() call
     * makes a separate bean from the current values.
     */
    class Builder{
        private var leftMainInfo: String? = null
        private var leftSubInfo: String? = null
        private var leftMainImageId: Int = 0
        private var leftMainImageName: String? = null
        /**
         * 0x80000000.toInt() is Int.MIN_VALUE, the unset marker. When the provider sees it, it
         * uses its default text color instead of reading this as a resource id.
         */
        private var leftMainTextColor = 0x80000000.toInt()
        private var rightImageTwoId: Int = 0
        private var rightImageTwoName: String? = null
        private var rightTvString: String? = null
        /**
         * Copied into the data field inherited from RecycleActionBean.
         */
        private var data: Any? = null
        private var isOpen: Boolean = false
        private var showRightArrowImage: Boolean = false
        private var isSelected: Boolean = false
        private var isRightTextViewClickable:Boolean = false
        private var isRightImageViewClickable:Boolean = false
        private var itemIndex = 0
        private var avatarIconDefault:Int = 0
        private var viewType: Int = TYPE_NORMAL
        /**
         * Defaults to true, unlike the bean's false, so a built row shows its bottom divider
         * unless isShowBottomLine(false) is called.
         */
        private var isShowBottomLine = true

        /**
         *  取值 [100，101，102，103]，默认是 100
         */
        fun viewType(viewType: Int): Builder {
            this.viewType = viewType
            return this
        }

        fun leftMainInfo(leftMainInfo: String?): Builder {
            this.leftMainInfo = leftMainInfo
            return this
        }

        fun leftSubInfo(leftSubInfo: String?): Builder {
            this.leftSubInfo = leftSubInfo
            return this
        }

        fun leftMainImageId(leftMainImageId: Int): Builder {
            this.leftMainImageId = leftMainImageId
            return this
        }

        fun leftMainImageName(leftMainImageName: String?): Builder {
            this.leftMainImageName = leftMainImageName
            return this
        }

        fun leftMainTextColor(leftMainTextColor: Int): Builder {
            this.leftMainTextColor = leftMainTextColor
            return this
        }

        fun rightImageTwoId(rightImageTwoId: Int): Builder {
            this.rightImageTwoId = rightImageTwoId
            return this
        }

        fun rightImageTwoName(rightImageTwoName: String?): Builder {
            this.rightImageTwoName = rightImageTwoName
            return this
        }

        fun rightTvString(rightTvString: String?): Builder {
            this.rightTvString = rightTvString
            return this
        }

        fun data(data: Any?): Builder {
            this.data = data
            return this
        }

        fun isOpen(isOpen: Boolean): Builder {
            this.isOpen = isOpen
            return this
        }

        fun showRightArrowImage(showRightArrowImage: Boolean): Builder {
            this.showRightArrowImage = showRightArrowImage
            return this
        }

        fun isSelected(isSelected: Boolean): Builder {
            this.isSelected = isSelected
            return this
        }

        fun isRightTextViewClickable(isRightTextViewClickable:Boolean):Builder{
            this.isRightTextViewClickable = isRightTextViewClickable
            return this
        }

        fun isRightImageViewClickable(isRightImageViewClickable:Boolean):Builder{
            this.isRightImageViewClickable = isRightImageViewClickable
            return this
        }

        fun itemIndex(itemIndex: Int): Builder {
            this.itemIndex = itemIndex
            return this
        }

        fun avatarIconDefault(avatarIconDefault:Int):Builder{
            this.avatarIconDefault = avatarIconDefault
            return this
        }

        fun isShowBottomLine(isShowBottomLine: Boolean): Builder {
            this.isShowBottomLine = isShowBottomLine
            return this
        }

        /**
         * Copies the Builder fields onto a new bean. Padding, image URL, avatar URL, right text
         * color and background, and the pole and slide menu flags are not set here, so they keep
         * the bean's defaults.
         */
        fun build(): LifeHelperItemViewBean {
            val lifeHelperItemViewBean = LifeHelperItemViewBean()
            lifeHelperItemViewBean.viewType = viewType
            lifeHelperItemViewBean.leftMainInfo = leftMainInfo
            lifeHelperItemViewBean.leftSubInfo = leftSubInfo
            lifeHelperItemViewBean.leftMainImageId = leftMainImageId
            lifeHelperItemViewBean.leftMainImageName = leftMainImageName
            lifeHelperItemViewBean.leftMainTextColor = leftMainTextColor
            lifeHelperItemViewBean.rightImageTwoId = rightImageTwoId
            lifeHelperItemViewBean.rightImageTwoName = rightImageTwoName
            lifeHelperItemViewBean.rightTvString = rightTvString
            lifeHelperItemViewBean.data = data
            lifeHelperItemViewBean.isOpen = isOpen
            lifeHelperItemViewBean.showRightArrowImage = showRightArrowImage
            lifeHelperItemViewBean.isSelected = isSelected
            lifeHelperItemViewBean.isRightTextViewClickable = isRightTextViewClickable
            lifeHelperItemViewBean.isRightImageViewClickable = isRightImageViewClickable
            lifeHelperItemViewBean.itemIndex = itemIndex
            lifeHelperItemViewBean.avatarIconDefault = avatarIconDefault
            lifeHelperItemViewBean.isShowBottomLine = isShowBottomLine

            return lifeHelperItemViewBean
        }
    }
}
