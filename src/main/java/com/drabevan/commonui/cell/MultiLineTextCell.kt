/*
 * Builds a settings-style row from an inflated layout. On one side sit a title, an optional
 * subtitle and a left icon; on the other sit a right text view, an optional dot or small icon, an
 * arrow and a bottom divider. The right text view acts as plain text, a two-state switch or a
 * tappable button. Each constructor lets the init block set defaults, reads XML attributes over
 * them, then inflates the layout and applies the chosen mode. All state lives in private fields:
 * most public setters write a field and re-apply only the views it affects, while updateCellMode
 * re-applies everything.
 */
package com.drabevan.commonui.cell

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.drabevan.commonui.R
import org.jetbrains.anko.dimen

/**
 * Description: 封装多行文本
 */
class MultiLineTextCell : ConstraintLayout {

    /**
     * Told the new state after each tap on the right view in Switch mode; when null the toggle
     * still happens but nobody is told.
     */
    private var onSelectedListener: OnSwitchSelectedListener? = null

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Called only from taps on the right view in ButtonArrow and Button modes.
     */
    private var onButtonClickListener: OnButtonClickListener? = null

    fun setOnSwitchListener(listener: OnSwitchSelectedListener) {
        onSelectedListener = listener
    }

    fun setOnItemListener(listener: OnItemClickListener) {
        onItemClickListener = listener
        // Clicks go to the whole item_layout view; the lambda reads the field, so it always calls
        // the latest listener, and calling again replaces the handler.
        itemView.setOnClickListener { onItemClickListener?.onItemClick(it) }
    }

    fun setOnButtonListener(listener: OnButtonClickListener) {
        onButtonClickListener = listener
    }

    /**
     * Null means no mode-specific right side: the right text shows only when non-blank and the
     * arrow follows the show_arrow attribute.
     */
    private var cellMode: CellMode? = null

    private var isSwitchSelected = false

    private var isShowDot = false

    private var isShowArrow = false

    /**
     * Background resource for the right text view; 0 counts as unset, so the button modes
     * substitute their own drawable, and setBackgroundResource(0) leaves no background.
     */
    private var rightBtnBg: Int = 0

    /**
     * Each lazy lookup runs once on first read and is cached, so these must not be read before
     * initView has inflated the layout into this view.
     */
    private val tvTitle: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }

    private val tvSubTitle: TextView by lazy {
        findViewById<TextView>(R.id.tv_sub_title)
    }

    private val vBottomLine: View by lazy {
        findViewById<View>(R.id.bottom_line)
    }

    private val tvRightTitle: TextView by lazy {
        findViewById<TextView>(R.id.tv_right)
    }
    private val ivRightArrow: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_right_arrow)
    }
    private val ivPlaceHolder: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_place_holder)
    }

    private val itemView: View by lazy {
        findViewById<View>(R.id.item_layout)
    }

    private val ivLeft: ImageView by lazy {
        val find = findViewById<ImageView>(R.id.iv_left)
        find
    }


    private var title = ""
    private var titleSize: Int = 0
    private var titleColor = 0

    private var subTitle = ""
    private var subTitleSize: Int = 0
    private var subTitleColor = 0

    private var rightTitle = ""
    private var rightSize: Int = 0
    private var rightColor = 0

    private var showBottomLine = false
    /**
     * Drawable ids used as the right view's background in Switch mode for the on and off states.
     */
    private var switchOn = 0
    private var switchOff = 0

    /**
     * -1 means no resource icon; the Int overloads of updateLeftIcon and updateRightIcon ignore
     * any id of 0 or below.
     */
    private var leftIcon = 0
    private var rightIcon = 0

    /**
     * Runs after the superclass constructor and before each secondary constructor body, so these
     * defaults are in place when init() reads XML and stay whole when attrs is null.
     */
    init {
        //初始值
        titleSize = context.dimen(R.dimen.sp15)
        titleColor = context.resources.getColor(R.color.public_color_333333)
        subTitle = ""
        subTitleSize = context.dimen(R.dimen.sp12)
        subTitleColor = context.resources.getColor(R.color.public_color_666666)

        rightTitle = ""
        rightSize = context.dimen(R.dimen.sp12)
        rightColor = context.resources.getColor(R.color.public_color_909090)

        showBottomLine = true
        switchOn = R.drawable.public_switch_on
        switchOff = R.drawable.public_switch_off

        leftIcon = -1
        rightIcon = -1
    }


    constructor(context: Context,attrs:AttributeSet) : super(context, attrs) {
        init(context, attrs)
        initView()
    }

    constructor(context: Context) : super(context) {
        init(context, null)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
        initView()
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // With no attributes, as from the one-argument constructor, the defaults from the init
        // block stand.
        attrs ?: return
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.public_multiline_text)

        title = typedArray.getString(R.styleable.public_multiline_text_public_title_text) ?: ""
        subTitle = typedArray.getString(R.styleable.public_multiline_text_public_sub_title_text) ?: ""

        titleColor = typedArray.getColor(
            R.styleable.public_multiline_text_public_title_color,
            context.resources.getColor(R.color.public_color_333333)
        )
        subTitleColor = typedArray.getColor(
            R.styleable.public_multiline_text_public_sub_title_color,
            context.resources.getColor(
                R.color.public_color_666666
            )
        )

        rightTitle = typedArray.getString(R.styleable.public_multiline_text_public_right_title_text) ?: ""
        showBottomLine = typedArray.getBoolean(R.styleable.public_multiline_text_public_bottom_line, true)

        // Only 5, 6 and 7 select a mode; any other value, including the default 0, leaves cellMode
        // null.
        val mode = typedArray.getInt(R.styleable.public_multiline_text_public_cell_mode, 0)
        cellMode = when (mode) {
            5 -> {
                CellMode.Switch
            }
            6 -> {
                CellMode.ButtonArrow
            }
            7 -> {
                CellMode.Button
            }
            else -> {
                null
            }
        }

        isSwitchSelected = typedArray.getBoolean(R.styleable.public_multiline_text_public_selected, false)
        switchOff = typedArray.getResourceId(R.styleable.public_multiline_text_public_right_normal, R.drawable.public_switch_off)
        switchOn = typedArray.getResourceId(R.styleable.public_multiline_text_public_right_selected, R.drawable.public_switch_on)

        isShowDot = typedArray.getBoolean(R.styleable.public_multiline_text_public_show_dot, false)

        rightBtnBg = typedArray.getResourceId(R.styleable.public_multiline_text_public_right_btn_bg, 0)

        // Sizes come back in pixels and are later applied with COMPLEX_UNIT_PX, so no second
        // scaling happens.
        titleSize = typedArray.getDimensionPixelSize(
            R.styleable.public_multiline_text_public_title_size,
            context.dimen(R.dimen.sp15)
        )
        rightSize = typedArray.getDimensionPixelSize(
            R.styleable.public_multiline_text_public_right_title_size,
            context.dimen(R.dimen.sp12)
        )
        subTitleSize = typedArray.getDimensionPixelSize(
            R.styleable.public_multiline_text_public_sub_title_size,
            context.dimen(R.dimen.sp12)
        )

        leftIcon = typedArray.getResourceId(R.styleable.public_multiline_text_public_left_icon, -1)
        isShowArrow = typedArray.getBoolean(R.styleable.public_multiline_text_public_show_arrow,
            false)
        rightIcon = typedArray.getResourceId(R.styleable.public_multiline_text_public_right_icon, -1)

        typedArray.recycle()
    }

    private fun initView() {

        // Clears any existing children so the inflated layout, attached to this view, is the only
        // content.
        removeAllViews()

        LayoutInflater.from(context)
            .inflate(R.layout.public_cell_multi_line_text, this)

        // Construction goes through the public updateCellMode, so the first setup and later mode
        // changes share one path.
        updateCellMode(cellMode)
    }



    /**
     * The mode is applied first because it can change isShowArrow, rightBtnBg, rightColor and
     * rightTitle; then every field is pushed to its view.
     */
    private fun updateUIByModel(mode: CellMode?) {
        var isBtn = false
        when (mode) {
            CellMode.Switch -> {
                // In Switch mode the right text view is the switch, and its background is the on
                // or off drawable.
                updateSelected(isSwitchSelected)

                isShowArrow = false
                isBtn = true

                // Each tap flips the stored state, swaps the drawable and then reports the new
                // value.
                tvRightTitle.setOnClickListener {
                    isSwitchSelected = !isSwitchSelected
                    updateSelected(isSwitchSelected)

                    onSelectedListener?.onSelected(isSwitchSelected)
                }
            }
            CellMode.ButtonArrow -> {
                isShowArrow = true
                isBtn = true

                // Defaults only fill unset values and are written back, so they persist. For
                // example, going from Button to ButtonArrow keeps the filled shape and white text,
                // because rightBtnBg is already non-zero and rightColor is no longer the grey
                // default.
                rightBtnBg = rightBtnBg.takeIf { it != 0 } ?: R.drawable.public_border_7096e5_14
                // A colour equal to the grey default counts as unset, since init() reads no right
                // colour from XML; a colour set earlier through rightTitleColor is kept.
                rightColor = rightColor.takeIf {
                    it != context.resources.getColor(R.color.public_color_909090)
                } ?: context.resources.getColor(R.color.public_color_7096e5)
                //标题为空给出默认文案
                rightTitle = if (rightTitle.isNullOrBlank()) context.getString(R.string.device_identify) else rightTitle

                tvRightTitle.setOnClickListener {
                    onButtonClickListener?.onButtonClick(it)
                }
            }
            CellMode.Button -> {
                isShowArrow = false
                isBtn = true

                rightBtnBg = rightBtnBg.takeIf { it != 0 } ?: R.drawable.public_shape_7096e5_14
                rightColor = rightColor.takeIf {
                    it != context.resources.getColor(R.color.public_color_909090)
                } ?: context.resources.getColor(android.R.color.white)
                //标题为空给出默认文案
                rightTitle = if (rightTitle.isNullOrBlank()) context.getString(R.string.device_identify) else rightTitle

                tvRightTitle.setOnClickListener {
                    onButtonClickListener?.onButtonClick(it)
                }

            }
            else -> {
            }
        }
        updateTvTitle()

        updateTvSubTitle()

        updateRightTitle(isBtn)

        // Must run before the arrow line below, since an active dot forces isShowArrow to true.
        updateShowDot()

        updateBottomLine()

        updateLeftIcon(leftIcon)

        updateRightIcon(rightIcon)

        // The arrow view is refreshed only here, so isShowArrow changes made elsewhere show on the
        // next updateCellMode call.
        ivRightArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE    //右侧箭头展示

    }

    private fun updateTvTitle() {
        tvTitle.text = title
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        tvTitle.setTextColor(titleColor)
    }

    private fun updateTvSubTitle() {
        tvSubTitle.text = subTitle
        tvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize.toFloat())
        tvSubTitle.setTextColor(subTitleColor)

        tvSubTitle.visibility = if (subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun updateShowDot() {
        // With the dot off, the placeholder is hidden unless its width is px34, the size
        // updateRightIcon sets; so a right icon stays visible, while a placeholder left at px8 by
        // an earlier dot is hidden.
        if (isShowDot) {
            ivPlaceHolder.visibility = View.VISIBLE
        } else if (ivPlaceHolder.layoutParams.width != context.dimen(R.dimen.px34)) {
            ivPlaceHolder.visibility = View.GONE
        }
        //有小点点，箭头肯定得出来
        if (isShowDot) {
            isShowArrow = true
            // The dot reuses the right-icon placeholder at px8 square, which is how the width
            // check above tells a dot from an icon.
            ivPlaceHolder.layoutParams.width = context.dimen(R.dimen.px8)
            ivPlaceHolder.layoutParams.height = context.dimen(R.dimen.px8)
        }
    }

    /**
     * isShow defaults to false, so the public right-title setters can hide a blank title: after
     * rightTitle("") in Button mode the view goes GONE.
     */
    private fun updateRightTitle(isShow: Boolean = false) {
        tvRightTitle.text = rightTitle
        tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize.toFloat())
        tvRightTitle.setTextColor(rightColor)

        tvRightTitle.setBackgroundResource(rightBtnBg)


        // Without isShow a blank title hides the view, except in Switch mode, where the view
        // is the switch.
        tvRightTitle.visibility = if (rightTitle.isBlank() && !isShow && cellMode != CellMode.Switch) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun updateBottomLine() {
        vBottomLine.visibility = if (showBottomLine) View.VISIBLE else View.GONE
    }

    private fun updateSelected(isSelected: Boolean) {
        //更新背景
        rightBtnBg = if (isSelected) switchOn else switchOff
        // Passing true keeps the switch visible even when the right title is blank.
        updateRightTitle(true)
    }

    /**
     * 左图通过url加载
     */
    fun updateLeftIcon(url: String) {
        ivLeft.visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
        if (url.isBlank()) return
        // Glide sets the url as the image content, whereas the resource overload sets the view's
        // background.
        Glide.with(ivLeft.context).load(url).into(ivLeft)
    }

    /**
     * 左图通过资源加载
     */
    fun updateLeftIcon(resBgId: Int) {
        leftIcon = resBgId
        // An id of 0 or below returns before visibility is touched, so the default -1 leaves the
        // left icon as the layout declares it.
        if (resBgId <= 0) return
        ivLeft.visibility = View.VISIBLE
        ivLeft.setBackgroundResource(leftIcon)
    }

    /**
     * 右小图标通过url加载
     * 如开启小点，则不展示
     */
    fun updateRightIcon(url: String) {
        // While the dot is on, both right-icon overloads return first, so the dot keeps the
        // placeholder.
        if (isShowDot) return
        ivPlaceHolder.visibility = if (url.isNullOrBlank()) View.GONE else View.VISIBLE
        if (url.isBlank()) return
        Glide.with(ivPlaceHolder.context).load(url).into(ivPlaceHolder)
        // The px34 size marks the placeholder as an icon for updateShowDot.
        ivPlaceHolder.layoutParams.height = ivPlaceHolder.context.dimen(R.dimen.px34)
        ivPlaceHolder.layoutParams.width = ivPlaceHolder.context.dimen(R.dimen.px34)
    }

    /**
     * 右小图标通过资源加载
     * 如开启小点，则不展示
     */
    fun updateRightIcon(resBgId: Int) {
        // Returns before storing the id, so an icon requested while the dot is on is not
        // remembered.
        if (isShowDot) return
        rightIcon = resBgId
        // An id of 0 or below, such as the default -1, changes nothing further.
        if (resBgId <= 0) return
        ivPlaceHolder.visibility = View.VISIBLE
        ivPlaceHolder.setBackgroundResource(rightIcon)
        ivPlaceHolder.layoutParams.height = ivPlaceHolder.context.dimen(R.dimen.px34)
        ivPlaceHolder.layoutParams.width = ivPlaceHolder.context.dimen(R.dimen.px34)
    }

    /**
     * 设置左侧标题颜色
     */
    fun titleColor(@ColorInt titleColor: Int) {
        this.titleColor = titleColor
        updateTvTitle()
    }

    /**
     * 设置左侧标题文案
     */
    fun titleContent(@StringRes resId: Int) {
        title = context.getString(resId)
        updateTvTitle()
    }

    fun titleContent(content: String) {
        title = content
        updateTvTitle()
    }

    /**
     * 设置左侧标题文案大小
     */
    fun titleSize(@DimenRes size: Int) {
        // The dimension resource is rounded to whole pixels here and applied as a pixel size by
        // updateTvTitle.
        titleSize = context.resources.getDimensionPixelSize(size)
        updateTvTitle()
    }

    /**
     * 设置左侧副标题颜色
     */
    fun subTitleColor(@ColorInt subTitleColor: Int) {
        this.subTitleColor = subTitleColor
        updateTvSubTitle()
    }

    /**
     * 设置左侧副标题文案
     */
    fun subTitleContent(@StringRes resId: Int) {
        subTitle = context.getString(resId)
        updateTvSubTitle()
    }

    /**
     * 设置左侧标副题文案大小
     */
    fun subTitleSize(@DimenRes size: Int) {
        subTitleSize = context.resources.getDimensionPixelSize(size)
        updateTvSubTitle()
    }

    /**
     * 设置底部分割线显示
     */
    fun bottomLineVisibility(isVisible: Boolean) {
        showBottomLine = isVisible
        updateBottomLine()
    }

    /**
     * 设置cell的样式模式
     * 不同样式就是组合部分事件设置
     * @param cellMode 开关、按钮箭头、按钮，或为空
     */
    fun updateCellMode(cellMode: CellMode?) {
        // Re-running the full update rebinds the right view's click listener and applies the new
        // mode's defaults on top of the current fields.
        this.cellMode = cellMode
        updateUIByModel(cellMode)
    }

    /**
     * 设置右侧标题文案
     */
    fun rightTitle(@StringRes resId: Int) {
        rightTitle = context.getString(resId)
        // Uses isShow false, so a blank title hides the right view unless the mode is Switch.
        updateRightTitle()
    }

    fun rightTitle(content: String) {
        rightTitle = content
        updateRightTitle()
    }

    /**
     * 设置右侧标题文案大小
     */
    fun rightTitleSize(@DimenRes size: Int) {
        rightSize = context.resources.getDimensionPixelSize(size)
        updateRightTitle()
    }

    /**
     * 设置右侧标题文案颜色
     */
    fun rightTitleColor(@ColorInt rightColor: Int) {
        this.rightColor = rightColor
        updateRightTitle()
    }

    /**
     * 设置右侧小点展示
     * 优先级高于图片
     */
    fun dotVisibility(isVisible: Boolean) {
        isShowDot = isVisible
        // Only the placeholder changes here; the arrow flag that updateShowDot may set reaches the
        // arrow view at the next updateCellMode.
        updateShowDot()
    }

    /**
     * Receives the switch state after each toggle, already stored and drawn.
     */
    interface OnSwitchSelectedListener {
        fun onSelected(isSelected: Boolean)
    }

    /**
     * Receives the clicked item_layout view.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View)
    }

    /**
     * Receives the right text view that was tapped in a button mode.
     */
    interface OnButtonClickListener {
        fun onButtonClick(view: View)
    }

    //获取左侧内容
    fun getLeftContent() = title

    //获取右侧内容
    fun getRightContent() = rightTitle


}
