/*
 * Builds a configurable alert dialog whose whole view is inflated, filled and wired once, during
 * construction from a Builder. The Builder only collects texts, listeners and styling, and build()
 * hands it to the protected constructor. The init block copies every value into fields, applies
 * cancelability and runs initView. initView chooses which button row to show, applies optional
 * styling, binds the click handlers and an optional checkbox row, and then sets the content view.
 * After that only the title text and some listener fields can still change, and the IWindow
 * methods let callers show the dialog and be told when it is dismissed.
 */
package com.drabevan.commonui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.drabevan.commonui.R
import com.drabevan.commonui.dialog.prioty.IWindow
import com.drabevan.commonui.dialog.prioty.OnWindowDismissListener
import kotlin.properties.Delegates

/**
 * 自定义普通的dialog
 *
 * 可支持确定，左右按钮
 */
open class CustomAlertDialog protected constructor(builder: Builder) :
    Dialog(builder.context, R.style.publicPickerDialog), IWindow {

    /**
     * Assigned in initView, which the init block always runs, so setTitle and setTitleText can use
     * it on any built instance.
     */
    private lateinit var mTvTitle: TextView
    /**
     * Read once in initView, and loaded with Glide only when it is non-empty and the layout has an
     * iv_image view.
     */
    private var imageURL: String?

    private val mContext: Context
    private val mTitle: String?
    private val mContent: String?
    private val titleGravity: Int
    private val contentGravity: Int
    private val mDialogOk: String?
    private val mDialogLeft: String?
    private val mDialogRight: String?
    private val mOkListener: View.OnClickListener?
    private val mLeftListener: View.OnClickListener?
    private val mRightListener: View.OnClickListener?
    private val mCancleable: Boolean
    /**
     * These three stay mutable so the public setters can replace them after build, but whether a
     * new value is ever read depends on which handlers initView bound.
     */
    private var mOnDialogLeftClickListener: OnDialogLeftClickListener? = null
    private var mOnCheckBoxDialogLeftClickListener: OnCheckBoxDialogLeftClickListener? = null
    private var mOnDialogRightClickListener: OnDialogRightClickListener? = null
    private val tvColorReverse: Boolean
    private val checkBoxContent: String?
    private val isCheck: Boolean?
    var tvDialogRight: TextView by Delegates.notNull()

    /**
     * The left click lambda reads this field at click time. A new value therefore takes effect
     * only if the Builder supplied an OnDialogLeftClickListener and no plain leftListener.
     * Otherwise no handler reads the field.
     */
    fun setOnDialogLeftClickListener(onDialogLeftClickListener: OnDialogLeftClickListener?) {
        mOnDialogLeftClickListener = onDialogLeftClickListener
    }

    /**
     * Follows the same rule as the left setter. It takes effect only when the Builder had
     * non-empty checkbox text and a checkbox listener, because only then is the handler that reads
     * this field bound.
     */
    fun setOnCheckBoxDialogLeftClickListener(onCheckBoxDialogLeftClickListener: OnCheckBoxDialogLeftClickListener?) {
        mOnCheckBoxDialogLeftClickListener = onCheckBoxDialogLeftClickListener
    }

    /**
     * Takes effect whenever the Builder set no plain rightListener, because the default right
     * handler looks up this field on each click.
     */
    fun setOnDialogRightClickListener(onDialogRightClickListener: OnDialogRightClickListener?) {
        mOnDialogRightClickListener = onDialogRightClickListener
    }

    /**
     * Window gravity; initView falls back to Gravity.CENTER when it is null.
     */
    private val gravity: Int?
    private val resId: Int?

    /**
     * 获取背景
     */
    private val mBackgroundResId: Int?

    /**
     * 获取文本颜色
     */
    private val contentColor: Int?

    /**
     * 获取文本大小
     */
    private val contentSize: Int?

    /**
     * 获取标题颜色
     */
    private val titleColor: Int?

    /**
     * 获取标题大小
     */
    private val titleSize: Int?

    /**
     * 获取最小宽度
     */
    private val layoutMinWidth: Int?

    /**
     * 获取最小高度
     */
    private val layoutMinHeight: Int?


    init {
        // Every field is copied before initView runs, since initView reads them. Changes made to
        // the Builder afterwards do not reach this dialog.
        mContext = builder.context
        mTitle = builder.title
        mContent = builder.content
        titleGravity = builder.titleGravity
        contentGravity = builder.contentGravity
        mDialogOk = builder.dialogOk
        mDialogLeft = builder.dialogLeft
        mDialogRight = builder.dialogRight
        mOkListener = builder.okListener
        mLeftListener = builder.leftListener
        mRightListener = builder.rightListener
        mCancleable = builder.cancelable
        mOnDialogLeftClickListener = builder.onDialogLeftClickListener
        mOnCheckBoxDialogLeftClickListener = builder.onCheckBoxDialogLeftClickListener
        mOnDialogRightClickListener = builder.onDialogRightClickListener
        tvColorReverse = builder.tvColorReverse
        checkBoxContent = builder.checkBoxContent
        isCheck = builder.isCheck
        gravity = builder.gravity
        resId = builder.resId
        mBackgroundResId = builder.backgroundRes
        contentColor = builder.contentColor
        contentSize = builder.contentSize
        titleColor = builder.titleColor
        titleSize = builder.titleSize
        layoutMinWidth = builder.layoutMinWidth
        layoutMinHeight = builder.layoutMinHeight
        imageURL = builder.imageURL
        // The Builder default is false, so back press and outside touch do not close the dialog
        // unless setCancelable_2(true) was called.
        setCancelable(mCancleable)
        initView()
    }

    /**
     * 初始化View
     *
     * 如果ok按钮的文字没有且左右按钮的文字都有，则显示左右按钮
     * 否则显示ok按钮
     * 如果标题的文字没有，则标题不可见
     * 如果标题的文字有，则标题可见
     */
    private fun initView() {
        // window can be null, and then the animation and gravity are skipped without error.
        window?.apply {
            setWindowAnimations(R.style.publicDialogStyle) //添加动画
            setGravity(gravity ?: Gravity.CENTER)
        }

        val inflater = LayoutInflater.from(mContext)
        // Throws if the Builder's resId was set to null. The layout must contain tv_title,
        // tv_content, tv_dialog_ok, tv_dialog_left, tv_dialog_right and layout_dialog_btn, while
        // iv_image, fl_bottom and ll_container may be absent.
        val view = inflater.inflate(resId!!, null)
        mTvTitle = view.findViewById(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvDialogOk = view.findViewById<TextView>(R.id.tv_dialog_ok)
        val tvDialogLeft = view.findViewById<TextView>(R.id.tv_dialog_left)
        tvDialogRight = view.findViewById(R.id.tv_dialog_right)
        val layoutDialogBtn = view.findViewById<View>(R.id.layout_dialog_btn)
        val ivImage: ImageView? = view.findViewById(R.id.iv_image)
        mTvTitle.gravity = titleGravity
        mTvTitle.text = mTitle
        // A null or empty title hides the title view. setTitle later changes only the text, so a
        // title hidden here stays hidden.
        mTvTitle.visibility = if (TextUtils.isEmpty(mTitle)) View.GONE else View.VISIBLE
        tvContent.gravity = contentGravity
        tvContent.text = mContent
        if (!TextUtils.isEmpty(imageURL) && ivImage != null) {
            Glide.with(ivImage)
                .load(imageURL)
                .into(ivImage)
        }

        // Without content the title is the only text, so it gets equal top and bottom padding and
        // may wrap freely. With content it gets only top padding and at most two lines.
        if (TextUtils.isEmpty(mContent)) {
            tvContent.visibility = View.GONE
            mTvTitle.setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen.px33),
                0,
                context.resources.getDimensionPixelSize(R.dimen.px33)
            )
            mTvTitle.isSingleLine = false
        } else {
            tvContent.visibility = View.VISIBLE
            mTvTitle.setPadding(0, context.resources.getDimensionPixelSize(R.dimen.px19), 0, 0)
            mTvTitle.maxLines = 2
        }

        // The left/right pair appears only when the ok text is empty and both side texts are
        // non-empty. For example, ok null, left "Cancel" and right "Sure" shows the pair. Left
        // "Cancel" with right null shows the ok button instead, with empty text.
        if (TextUtils.isEmpty(mDialogOk) && !TextUtils.isEmpty(mDialogLeft)
            && !TextUtils.isEmpty(mDialogRight)
        ) {
            tvDialogOk.visibility = View.GONE
            layoutDialogBtn.visibility = View.VISIBLE
        } else {
            tvDialogOk.visibility = View.VISIBLE
            layoutDialogBtn.visibility = View.GONE
        }

        // findViewById returns null rather than throwing when fl_bottom is absent, so the ?. calls
        // below are what handle a layout without it.
        val viewBottomHeight = runCatching {
            view.findViewById<View>(R.id.fl_bottom)
        }
        // The bottom area is hidden only when all three button texts are empty.
        viewBottomHeight.onSuccess {
            if (TextUtils.isEmpty(mDialogOk) && TextUtils.isEmpty(mDialogLeft)
                && TextUtils.isEmpty(mDialogRight)
            ) {
                it?.visibility = View.GONE
            } else {
                it?.visibility = View.VISIBLE
            }
        }

        // Each optional style value is applied only when set. Any exception is printed and the
        // remaining steps in this block are skipped, but the dialog is still built.
        runCatching {
            val llContainer = view.findViewById<LinearLayout>(R.id.ll_container)
            mBackgroundResId?.let { llContainer?.setBackgroundResource(it) }
            // Sizes are in raw pixels, not sp, so setTitleSize(36) gives 36 px text on every
            // device.
            titleSize?.let { mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
            // titleColor and contentColor are color resource ids that are resolved here, not color
            // values.
            titleColor?.let { mTvTitle.setTextColor(context.resources.getColor(it)) }
            contentSize?.let { tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
            contentColor?.let { tvContent.setTextColor(context.resources.getColor(it)) }
            // The container's width is switched to WRAP_CONTENT so it sizes to its content but
            // never below the minimum. The height block below does the same.
            layoutMinWidth?.let {
                llContainer?.minimumWidth = it
                llContainer?.layoutParams?.width = LinearLayout.LayoutParams.WRAP_CONTENT
            }
            layoutMinHeight?.let {
                llContainer?.minimumHeight = it
                llContainer?.layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
            }
        }.onFailure { it.printStackTrace() }


        tvDialogOk.text = mDialogOk
        tvDialogLeft.text = mDialogLeft
        tvDialogRight.text = mDialogRight

        // When true, applies two fixed library colors to the side buttons; when false, their
        // colors come from the layout.
        if (tvColorReverse) {
            tvDialogLeft?.setTextColor(
                ContextCompat.getColor(
                    tvContent.context,
                    R.color.public_color_6092FA
                )
            )
            tvDialogRight?.setTextColor(
                ContextCompat.getColor(
                    tvContent.context,
                    R.color.public_color_777777
                )
            )
        }

        // The ok button always calls dismiss() first and then the optional listener, so the
        // listener runs after the dialog has been told to close.
        if (null != mOkListener) {
            tvDialogOk.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@CustomAlertDialog.dismiss()
                    mOkListener?.onClick(v)
                }
            })
        } else {
            tvDialogOk.setOnClickListener { dismiss() }
        }

        // A plain leftListener wins over OnDialogLeftClickListener. Neither path dismisses the
        // dialog, so the callback must do that through the dialog argument. With neither set, no
        // click handler is bound here.
        if (null != mLeftListener) {
            tvDialogLeft.setOnClickListener(mLeftListener)
        } else if (null != mOnDialogLeftClickListener) {
            tvDialogLeft.setOnClickListener {
                mOnDialogLeftClickListener?.onDialogLeftClick(it, this@CustomAlertDialog)
            }
        }

        // Unlike the left button, the right button always gets a handler. With no plain listener,
        // it calls mOnDialogRightClickListener if one is set at click time, and otherwise does
        // nothing and leaves the dialog open.
        if (null != mRightListener) {
            tvDialogRight.setOnClickListener(mRightListener)
        } else {
            tvDialogRight.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (null != mOnDialogRightClickListener) {
                        mOnDialogRightClickListener?.onDialogRightClick(v, this@CustomAlertDialog)
                    }
                }
            })
        }

        // The checkbox row exists only for non-empty checkbox text. The ViewStub is inflated at
        // most once, because initView runs once per dialog.
        if (checkBoxContent != null && checkBoxContent.isNotEmpty()) {
            val viewStub = view.findViewById<ViewStub>(R.id.view_stub_checkbox)
            val viewCheckBox = viewStub.inflate() // 在需要的时候加载布局填充逻辑
            val llLayout = viewCheckBox.findViewById<LinearLayout>(R.id.ll_checkbox)
            val cbDialog = viewCheckBox.findViewById<CheckBox>(R.id.cb_dialog)
            val tvCbContent = viewCheckBox.findViewById<TextView>(R.id.tv_cb_content)
            llLayout.visibility = View.VISIBLE
            // Tapping anywhere on the row toggles the checkbox, not just the box itself.
            llLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    cbDialog.isChecked = !cbDialog.isChecked
                }
            })
            tvCbContent.text = checkBoxContent
            // A null state from the Builder means unchecked.
            cbDialog.isChecked = isCheck ?: false

            // Runs after the left handlers above, so it replaces any of them. The listener
            // receives the checkbox state read at the moment of the click.
            if (null != mOnCheckBoxDialogLeftClickListener) {
                tvDialogLeft.setOnClickListener {
                    mOnCheckBoxDialogLeftClickListener?.onDialogLeftClick(
                        it,
                        cbDialog.isChecked,
                        this@CustomAlertDialog
                    )
                }
            }
        }

        setContentView(view)
    }

    /**
     * Takes a string resource id and changes only the text; it does not make a hidden title
     * visible.
     */
    fun setTitleText(titleId: Int) {
        mTvTitle.setText(titleId)
    }

    fun setTitle(title: String?) {
        mTvTitle.text = title
    }

    /**
     * The activity argument is ignored; this is a plain Dialog.show().
     */
    public override fun show(activity: Activity?) {
        super.show()
    }

    /**
     * Uses the Dialog's single dismiss listener, so it replaces any listener set earlier through
     * setOnDismissListener, and a later setOnDismissListener replaces this one.
     */
    override fun setOnWindowDismissListener(onWindowDismissListener: OnWindowDismissListener) {
        setOnDismissListener {
            onWindowDismissListener.onWindowDismiss()
        }
    }

    /**
     * Every field is a public var with a default. Each fluent method sets one or two fields and
     * returns the same Builder, so calls chain and a later call overwrites an earlier one.
     */
    class Builder(val context: Context) {
        var title: String? = null //标题
        var content: String? = null //内容
        var titleGravity: Int = Gravity.CENTER //标题居中
        var contentGravity: Int = Gravity.LEFT //内容左对齐
        var dialogOk: String? = null
        var dialogLeft: String? = null
        var dialogRight: String? = null
        var okListener: View.OnClickListener? = null
        var leftListener: View.OnClickListener? = null
        var rightListener: View.OnClickListener? = null
        var cancelable: Boolean = false
        var onDialogLeftClickListener: OnDialogLeftClickListener? = null
        var onCheckBoxDialogLeftClickListener: OnCheckBoxDialogLeftClickListener? = null
        var onDialogRightClickListener: OnDialogRightClickListener? = null
        var tvColorReverse: Boolean = false
        var checkBoxContent: String? = null
        var isCheck: Boolean? = null
        /**
         * Window gravity default; setting null also ends up centered.
         */
        var gravity: Int? = Gravity.CENTER
        /**
         * Default layout. A replacement must provide the view ids that initView looks up without
         * null checks.
         */
        var resId: Int? = R.layout.public_layout_custom_alert_dialog
        var backgroundRes: Int? = null
        var titleSize: Int? = null
        var titleColor: Int? = null
        var contentSize: Int? = null
        var contentColor: Int? = null
        /**
         * 最小宽度
         */
        var layoutMinWidth: Int? = null

        /**
         * 最小高度
         */
        var layoutMinHeight: Int? = null
        var imageURL: String? = null


        fun imageURL(url: String): Builder {
            this.imageURL = url
            return this
        }

        fun title(title: String?): Builder {
            this.title = title
            return this
        }

        fun content(content: String?): Builder {
            this.content = content
            return this
        }

        fun titleGravity(titleGravity: Int): Builder {
            this.titleGravity = titleGravity
            return this
        }

        fun contentGravity(contentGravity: Int): Builder {
            this.contentGravity = contentGravity
            return this
        }

        fun dialogOk(dialogOk: String?): Builder {
            this.dialogOk = dialogOk
            return this
        }

        /**
         * Sets both the ok text and its listener. A null listener leaves the ok button as a plain
         * dismiss.
         */
        fun addOkListener(dialogOk: String?, listener: View.OnClickListener?): Builder {
            this.dialogOk = dialogOk
            okListener = listener
            return this
        }

        fun dialogLeftAndRight(dialogLeft: String?, dialogRight: String?): Builder {
            this.dialogLeft = dialogLeft
            this.dialogRight = dialogRight
            return this
        }

        fun addLeftListener(
            dialogLeft: String?,
            listener: View.OnClickListener?
        ): Builder {
            this.dialogLeft = dialogLeft
            leftListener = listener
            return this
        }

        fun addRightListener(
            dialogRight: String?,
            listener: View.OnClickListener?
        ): Builder {
            this.dialogRight = dialogRight
            rightListener = listener
            return this
        }


        /**
         * Both addLeftListener overloads set dialogLeft. If both kinds of listener are set, the
         * plain View.OnClickListener from the other overload takes precedence.
         */
        fun addLeftListener(dialogLeft: String?, listener: OnDialogLeftClickListener?): Builder {
            this.dialogLeft = dialogLeft
            onDialogLeftClickListener = listener
            return this
        }

        fun setRight(dialogRight: String?): Builder {
            this.dialogRight = dialogRight
            return this
        }

        fun addCheckBoxLeftListener(
            dialogLeft: String?,
            listener: OnCheckBoxDialogLeftClickListener?
        ): Builder {
            this.dialogLeft = dialogLeft
            onCheckBoxDialogLeftClickListener = listener
            return this
        }

        fun addRightListener(dialogRight: String?, listener: OnDialogRightClickListener?): Builder {
            this.dialogRight = dialogRight
            onDialogRightClickListener = listener
            return this
        }

        /**
         * Controls whether back press and outside touch can cancel the dialog; the default is
         * false.
         */
        fun setCancelable_2(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setTvColorReverse_2(tvColorReverse: Boolean): Builder {
            this.tvColorReverse = tvColorReverse
            return this
        }

        fun setCheckboxContent(content: String?): Builder {
            this.checkBoxContent = content
            return this
        }

        fun setCheckBoxState(isCheck: Boolean?): Builder {
            this.isCheck = isCheck
            return this
        }

        /**
         * 设置背景
         * @param resId
         */
        fun setBackgroundResId(@DrawableRes resId: Int): Builder {
            this.backgroundRes = resId
            return this
        }

        /**
         * 设置标题文字大小
         * @param size
         */
        fun setTitleSize(size: Int): Builder {
            this.titleSize = size
            return this
        }

        /**
         * 设置标题文字颜色
         * @param color
         */
        fun setTitleColor(@ColorRes color: Int): Builder {
            this.titleColor = color
            return this
        }

        /**
         * 设置内容文字大小
         * @param size
         */
        fun setContentSize(size: Int): Builder {
            this.contentSize = size
            return this
        }

        /**
         * 设置内容文字颜色
         * @param color
         */
        fun setContentColor(@ColorRes color: Int): Builder {
            this.contentColor = color
            return this
        }

        /**
         * 最小的宽度
         */
        fun setLayoutMinWidth(width: Int): Builder {
            this.layoutMinWidth = width
            return this
        }


        /**
         * 最小的高度
         */
        fun setLayoutMinHeight(height: Int): Builder {
            this.layoutMinHeight = height
            return this
        }


        /**
         * Each call creates a new dialog from the current field values, and the view is inflated
         * and bound immediately.
         */
        fun build(): CustomAlertDialog {
            return CustomAlertDialog(this)
        }
    }

    /**
     * The dialog is passed in so the handler can dismiss it, because the left button does not
     * dismiss on its own.
     */
    interface OnDialogLeftClickListener {
        fun onDialogLeftClick(v: View, dialog: Dialog)
    }

    /**
     * isCheck is the checkbox state at the moment of the click.
     */
    interface OnCheckBoxDialogLeftClickListener {
        fun onDialogLeftClick(v: View, isCheck: Boolean, dialog: Dialog)
    }

    /**
     * Like the left callback, the right button does not dismiss the dialog, so this handler
     * decides whether to close it.
     */
    interface OnDialogRightClickListener {
        fun onDialogRightClick(v: View, dialog: Dialog)
    }
}
