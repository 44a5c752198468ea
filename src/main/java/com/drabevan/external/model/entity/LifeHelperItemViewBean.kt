/*
 * Describes one row of a list screen: main and sub text, image ids or names, text color,
 * right-side text and image, and flags for open, selected, arrow, clickability and bottom line. It
 * extends RecycleActionBean, so it also carries the inherited action string and data object, and
 * it overrides itemType with 0, the value of ItemTypeConstant.TYPE_LIFT_HELPER. The nested Builder
 * collects a subset of the fields through chained setters, and build() copies them into a new
 * bean. Fields the builder lacks, such as leftMainImageURL or showSlideMenu, must be set on the
 * bean after build().
 */
package com.drabevan.external.model.entity

class LifeHelperItemViewBean : RecycleActionBean() {

    /**
     * Values for viewType, kept apart from the inherited itemType; nothing here checks that
     * viewType is one of them.
     */
    companion object {
        const val TYPE_NORMAL = 100
        const val TYPE_SWITCH = 101
        const val TYPE_CHECK_BOX = 102
        const val TYPE_AVATAR = 103
    }

    var leftMainInfo: String? = null
    var leftSubInfo: String? = null
    var leftMainImageId: Int = 0
    /**
     * Starts at Int.MIN_VALUE rather than 0, and the builder starts from the same value, so a bean
     * built without leftMainTextColor keeps Int.MIN_VALUE.
     */
    var leftMainTextColor: Int = Int.MIN_VALUE
    var leftMainDefaultImageId: Int = 0
    var leftMainImagePadding: Int = 0
    var leftMainImageURL: String? = null
    var avatarIconUrl:String?=null
    var avatarIconDefault=0
    var leftMainImageName: String? = null
    var rightImageTwoId: Int = 0
    var rightImageTwoName: String? = null
    var isRightImageViewClickable: Boolean = false
    var rightTvString: String? = null
    /**
     * Fixed at 0, equal to ItemTypeConstant.TYPE_LIFT_HELPER; the builder never sets it, so a
     * different type has to be assigned on the built bean.
     */
    override var itemType: Int = 0
    var viewType: Int = TYPE_NORMAL
    var isOpen: Boolean = false
    var showSlideMenu = false
    var showRightArrowImage: Boolean = false
    var isSelected: Boolean = false
    var isRightTextViewClickable: Boolean = false
    var itemIndex: Int = 0
    /**
     * False on a bean made directly, but true on one made through Builder unless
     * isShowBottomLine(false) is called, because the builder's own default is true.
     */
    var isShowBottomLine = false
    /**
     * Each setter stores one value and returns the same builder, so calls chain in any order and a
     * repeated call keeps only its last value.
     */
    class Builder {
        private var viewType: Int = TYPE_NORMAL
        private var leftMainInfo: String? = null
        private var leftSubInfo: String? = null
        private var leftMainImageId: Int = 0
        private var leftMainImageName: String? = null
        private var leftMainTextColor: Int = Int.MIN_VALUE
        private var rightImageTwoId: Int = 0
        private var rightImageTwoName: String? = null
        private var rightTvString: String? = null
        /**
         * Assigned by reference to the inherited data field in build(), so every bean built from
         * this builder points at the same object.
         */
        private var data: Any? = null
        private var isOpen: Boolean = false
        private var showRightArrowImage: Boolean = false
        private var isSelected: Boolean = false
        private var isRightImageViewClickable: Boolean = false
        private var isRightTextViewClickable: Boolean = false
        private var itemIndex: Int = 0
        private var avatarIconDefault: Int = 0
        private var isShowBottomLine = true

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

        fun isRightTextViewClickable(isRightTextViewClickable: Boolean): Builder {
            this.isRightTextViewClickable = isRightTextViewClickable
            return this
        }
        fun isRightImageViewClickable(isRightImageViewClickable: Boolean): Builder {
            this.isRightImageViewClickable = isRightImageViewClickable
            return this
        }
        fun itemIndex(itemIndex: Int): Builder {
            this.itemIndex = itemIndex
            return this
        }

        fun avatarIconDefault(avatarIconDefault: Int): Builder {
            this.avatarIconDefault = avatarIconDefault
            return this
        }
        fun isShowBottomLine(isShowBottomLine: Boolean): Builder {
            this.isShowBottomLine = isShowBottomLine
            return this
        }
        /**
         * Creates a new bean on each call and leaves the builder's values in place, so one builder
         * can produce several beans. leftMainImagePadding, leftMainDefaultImageId,
         * leftMainImageURL, avatarIconUrl, showSlideMenu and action are not copied and keep the
         * bean's own defaults.
         */
        fun build(): LifeHelperItemViewBean {
            val item = LifeHelperItemViewBean()

            item.viewType = viewType
            item.leftMainInfo = leftMainInfo
            item.leftSubInfo = leftSubInfo
            item.leftMainImageId = leftMainImageId
            item.leftMainImageName=leftMainImageName
            item.leftMainTextColor=leftMainTextColor
            item.rightImageTwoId = rightImageTwoId
            item.rightImageTwoName=rightImageTwoName
            item.rightTvString = rightTvString
            item.data = data
            item.isOpen = isOpen
            item.showRightArrowImage = showRightArrowImage
            item.isSelected = isSelected
            item.isRightTextViewClickable = isRightTextViewClickable
            item.isRightImageViewClickable = isRightImageViewClickable
            item.itemIndex = itemIndex
            item.avatarIconDefault=avatarIconDefault
            item.isShowBottomLine=isShowBottomLine
            return item
        }
    }


}
