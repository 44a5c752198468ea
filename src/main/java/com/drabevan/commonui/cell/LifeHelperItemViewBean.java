/*
 * Holds the display settings for one row of a list (text, images, colors and flags) on top of the
 * inherited RecycleActionBean state. The viewType value says which of the four row layouts
 * applies, and each flag's own comment names the layouts that read it. Rows can be filled through
 * the plain setters or through the nested Builder. The Builder collects values in its own fields
 * and copies them into a new bean only when build() is called. The Builder has no field for
 * leftMainImageURL, avatarIconUrl or showSlideMenu, so those must be set with setters after
 * building.
 */
package com.drabevan.commonui.cell;

public class LifeHelperItemViewBean extends RecycleActionBean {
    /**
     * The four layout codes are distinct values from 100 to 103. Neither setViewType nor
     * Builder.viewType checks its argument against them, so any int is stored as given.
     */
    public static final int TYPE_NORMAL = 100;
    public static final int TYPE_SWITCH = 101;
    public static final int TYPE_CHECK_BOX = 102;
    public static final int TYPE_AVATAR = 103;

    /**
     * 可扩展其他更多字段。
     */
    private int viewType = TYPE_NORMAL;
    private String leftMainInfo;
    private String leftSubInfo;
    /**
     * The resource id, the name and the URL in the next lines are separate fields. This class sets
     * no order of precedence among them and does not clear one when another is set.
     */
    private int leftMainImageId;//本地静态资源图片
    private String leftMainImageName;
    /**
     * Builder has no matching field, so a built bean keeps null here until setLeftMainImageURL is
     * called.
     */
    private String leftMainImageURL; //云端图片 url
    private String rightTvString;

    /**
     * Stored as a plain int. It stays 0 when never set, both here and in the Builder.
     */
    private int leftMainTextColor;

    /**
     * The id and name of the rightmost image are set and read separately. Setting one leaves the
     * other unchanged.
     */
    private int rightImageTwoId;
    private String rightImageTwoName;

    private boolean isOpen;//是否打开,针对TYPE_SWITCH的
    private boolean showRightArrowImage; //针对TYPE_NORMAL的

    private boolean isSelected;//针对TYPE_CHECK_BOX是否选择
    private boolean isRightTextViewClickable; //右边TextView是否可点击,针对TYPE_CHECK_BOX
    private boolean isRightImageViewClickable; //右边ImageView是否可点击,针对TYPE_CHECK_BOX
    /**
     * No code here derives this from the row's position. It holds whatever the caller passes to
     * setItemIndex or Builder.itemIndex.
     */
    private int itemIndex;
    /**
     * Like leftMainImageURL, this can only be filled through setAvatarIconUrl. After build() it is
     * null.
     */
    private String avatarIconUrl; //头像
    /**
     * Starts at 0, the same default as the Builder field, so leaving it unset gives the same value
     * on both paths.
     */
    private int    avatarIconDefault = 0;

    /**
     * A bean made with the constructor starts with this false. A bean from the Builder starts with
     * it true, because the Builder field defaults to true. The two paths therefore differ unless
     * the value is set explicitly.
     */
    private boolean isShowBottomLine; // 是否显示底部的条目下划线

    /**
     * The Builder has no setter for this, so a built bean always starts with false. Only
     * setShowSlideMenu changes it.
     */
    private boolean showSlideMenu; // 是否显示".||"这个划开的选择按钮

    public boolean isShowSlideMenu() {
        return showSlideMenu;
    }

    public void setShowSlideMenu(boolean showSlideMenu) {
        this.showSlideMenu = showSlideMenu;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * The accessors for the boolean flags drop the "is" prefix in their setter names (setOpen,
     * setSelected, setShowBottomLine). They keep it in the getters isOpen(), isSelected() and
     * isShowBottomLine().
     */
    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getLeftMainInfo() {
        return leftMainInfo;
    }

    public void setLeftMainInfo(String leftMainInfo) {
        this.leftMainInfo = leftMainInfo;
    }

    public String getLeftSubInfo() {
        return leftSubInfo;
    }

    public void setLeftSubInfo(String leftSubInfo) {
        this.leftSubInfo = leftSubInfo;
    }

    public int getRightImageTwoId() {
        return rightImageTwoId;
    }

    public void setRightImageTwoId(int rightImageTwoId) {
        this.rightImageTwoId = rightImageTwoId;
    }

    public String getRightImageTwoName() {
        return rightImageTwoName;
    }

    public void setRightImageTwoName(String rightImageTwoName) {
        this.rightImageTwoName = rightImageTwoName;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getLeftMainImageId() {
        return leftMainImageId;
    }

    public void setLeftMainImageId(int leftMainImageId) {
        this.leftMainImageId = leftMainImageId;
    }

    public String getLeftMainImageName() {
        return leftMainImageName;
    }

    public void setLeftMainImageName(String leftMainImageName) {
        this.leftMainImageName = leftMainImageName;
    }

    public String getRightTvString() {
        return rightTvString;
    }

    public void setRightTvString(String rightTvString) {
        this.rightTvString = rightTvString;
    }

    public boolean isShowRightArrowImage() {
        return showRightArrowImage;
    }

    public void setShowRightArrowImage(boolean showRightArrowImage) {
        this.showRightArrowImage = showRightArrowImage;
    }

    public int getLeftMainTextColor() {
        return leftMainTextColor;
    }

    public void setLeftMainTextColor(int leftMainTextColor) {
        this.leftMainTextColor = leftMainTextColor;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isRightTextViewClickable() {
        return isRightTextViewClickable;
    }

    public void setRightTextViewClickable(boolean rightTextViewClickable) {
        isRightTextViewClickable = rightTextViewClickable;
    }

    public boolean isRightImageViewClickable() {
        return isRightImageViewClickable;
    }

    public void setRightImageViewClickable(boolean rightImageViewClickable) {
        isRightImageViewClickable = rightImageViewClickable;
    }

    public String getLeftMainImageURL() {
        return leftMainImageURL;
    }

    public void setLeftMainImageURL(String leftMainImageURL) {
        this.leftMainImageURL = leftMainImageURL;
    }

    public String getAvatarIconUrl() {
        return avatarIconUrl;
    }

    public void setAvatarIconUrl(String avatarIconUrl) {
        this.avatarIconUrl = avatarIconUrl;
    }

    public void setAvatarIconDefault(int avatarIconDefault) {
        this.avatarIconDefault = avatarIconDefault;
    }

    public int getAvatarIconDefault(){
        return avatarIconDefault;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public boolean isShowBottomLine() {
        return isShowBottomLine;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        isShowBottomLine = showBottomLine;
    }

    /**
     * Each Builder method stores one value and returns the same Builder, so calls can be chained.
     * Nothing reaches a bean until build(). The Builder is not reset after build(), so calling it
     * again yields another bean with the same current values.
     */
    public static class Builder {
        private int viewType = TYPE_NORMAL;
        private String leftMainInfo; //大标题
        private String leftSubInfo; //副标题
        private int leftMainImageId; //左边imageView图片
        private String leftMainImageName;
        private String rightTvString;
        private int leftMainTextColor; //左边大标题文字颜色

        private int rightImageTwoId;//最右边imageId
        private String rightImageTwoName;

        /**
         * This is the only Builder field with no counterpart in this class. In build() it is
         * passed to the inherited setData instead of being assigned to a field.
         */
        private Object data; //数据

        private boolean isOpen;//是否打开,针对TYPE_SWITCH的
        private boolean showRightArrowImage; //针对TYPE_NORMAL的

        private boolean isSelected;//针对TYPE_CHECK_BOX/TYPE_NORMAL是否选择
        private boolean isRightTextViewClickable; //右边TextView是否可点击,针对TYPE_CHECK_BOX
        private boolean isRightImageViewClickable;//右边ImageView是否可点击,针对TYPE_CHECK_BOX/TYPE_NORMAL

        private int itemIndex;
        private int avatarIconDefault;


        /**
         * Defaults to true, unlike the bean's own field. For example, new Builder().build()
         * returns a bean with isShowBottomLine() == true, viewType == TYPE_NORMAL (100), and every
         * other flag false.
         */
        private boolean isShowBottomLine = true; // 默认显示底部下划线

        public Builder viewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder leftMainInfo(String leftMainInfo) {
            this.leftMainInfo = leftMainInfo;
            return this;
        }

        public Builder leftSubInfo(String leftSubInfo) {
            this.leftSubInfo = leftSubInfo;
            return this;
        }

        public Builder leftMainImageId(int id) {
            this.leftMainImageId = id;
            return this;
        }

        public Builder leftMainImageName(String name) {
            this.leftMainImageName = name;
            return this;
        }

        public Builder leftMainTextColor(int textColor) {
            this.leftMainTextColor = textColor;
            return this;
        }

        public Builder rightImageTwoId(int rightImageId) {
            this.rightImageTwoId = rightImageId;
            return this;
        }

        public Builder rightImageTwoName(String rightImageName) {
            this.rightImageTwoName = rightImageName;
            return this;
        }

        public Builder rightTvString(String rightTvString) {
            this.rightTvString = rightTvString;
            return this;
        }

        public Builder data(Object data) {
            this.data = data;
            return this;
        }

        /**
         * The parameter name differs, but the value goes straight to isOpen. That becomes the
         * bean's isOpen flag, which the field comment ties to TYPE_SWITCH rows.
         */
        public Builder isOpen(boolean isChecked) {
            this.isOpen = isChecked;
            return this;
        }

        public Builder showRightArrowImage(boolean showRightArrowImage) {
            this.showRightArrowImage = showRightArrowImage;
            return this;
        }

        public Builder isSelected(boolean isSelected) {
            this.isSelected = isSelected;
            return this;
        }

        public Builder isRightTextViewClickable(boolean isRightTextViewClickable) {
            this.isRightTextViewClickable = isRightTextViewClickable;
            return this;
        }

        public Builder isRightImageViewClickable(boolean isRightImageViewClickable) {
            this.isRightImageViewClickable = isRightImageViewClickable;
            return this;
        }

        public Builder itemIndex(int itemIndex) {
            this.itemIndex = itemIndex;
            return this;
        }

        public Builder avatarIconDefault(int avatarIconDefault) {
            this.avatarIconDefault = avatarIconDefault;
            return this;
        }

        public Builder isShowBottomLine(boolean isShowBottomLine) {
            this.isShowBottomLine = isShowBottomLine;
            return this;
        }
        /**
         * Creates a fresh bean on every call and copies each Builder field into it by direct field
         * access, which works because Builder is nested in the bean's class. Values are assigned
         * as they are, with no checks on viewType or on mutually exclusive image sources.
         */
        public LifeHelperItemViewBean build() {
            LifeHelperItemViewBean bean = new LifeHelperItemViewBean();
            bean.viewType = viewType;
            bean.leftMainInfo = leftMainInfo;
            bean.leftSubInfo = leftSubInfo;
            bean.leftMainImageId = leftMainImageId;
            bean.leftMainImageName = leftMainImageName;
            bean.leftMainTextColor = leftMainTextColor;
            bean.rightImageTwoId = rightImageTwoId;
            bean.rightImageTwoName = rightImageTwoName;
            bean.rightTvString = rightTvString;
            // data is handed over through the inherited setter rather than assigned directly.
            // Whatever setData does with it applies to built beans.
            bean.setData(data);
            bean.isOpen = isOpen;
            bean.showRightArrowImage = showRightArrowImage;
            bean.isSelected = isSelected;
            bean.isRightTextViewClickable = isRightTextViewClickable;
            bean.isRightImageViewClickable = isRightImageViewClickable;
            bean.itemIndex = itemIndex;
            bean.avatarIconDefault = avatarIconDefault;
            // After this, leftMainImageURL, avatarIconUrl and showSlideMenu still hold their field
            // defaults (null, null, false). Callers needing them must use the setters on the
            // returned bean.
            bean.isShowBottomLine = isShowBottomLine;
            return bean;
        }
    }
}
