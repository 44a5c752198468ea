/*
 * Shows a two-button confirmation dialog whose look is chosen by an integer UI type. Callers chain
 * the setters, which only store strings, listeners and flags in fields, and then show the
 * fragment. When the view is created, onViewCreated reads those fields once and styles the
 * buttons, the title, the underlined link text and the optional checkbox from them. Because of
 * that order, a setter called after the view exists leaves the shown views unchanged. Width and
 * gravity are reported to the base class through overrides, and any configuration change dismisses
 * the dialog.
 */
package com.drabevan.commonui.dialog

import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.drabevan.commonui.R
import com.drabevan.commonui.isTablet

class SecondaryConfirmationDialog : BaseDialogFragment() {
    /**
     * The lookup runs on first access and its result is kept. The cast needs a created view, so
     * isChecked() and the checkbox steps are valid only after onViewCreated has run.
     */
    private val cbRecord: AppCompatCheckBox by lazy { view?.findViewById(R.id.cb_record_confirm) as AppCompatCheckBox }
    private var gravity = Gravity.BOTTOM
    private var contentGravity = Gravity.CENTER
    private var tvTitle: TextView? = null
    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    private var content = ""
    private var cancelString = ""
    private var confirmString = ""
    private var title = ""
    private var linkDescStr = ""
    private var checkBoxStr = ""
    private var cancelClickListener: OnClickListener? = null
    private var confirmClickListener: OnClickListener? = null
    private var onLinkDescClickListener: OnLinkDescClickListener? = null
    private var onCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var contentView: TextView? = null
    private var tvLinkDesc: TextView? = null
    private var linkDescColor = -0x1
    /**
     * This is read only in onViewCreated. A value that matches no TYPE_ constant falls through the
     * when block, so the buttons keep their layout styling and the link and checkbox stay hidden.
     */
    var uiType = TYPE_DELETE
    private var canceledOnTouchOutside = true

    /**
     * The base class inflates this layout. It must contain every id that onViewCreated looks up,
     * including cl when gravity is CENTER.
     */
    override fun getResLayout(): Int {
        return R.layout.public_bottom_secondary_confirm_dialog_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so that it is in place before the dialog is built from it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.publicFullDialogStyle)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        confirmView = v.findViewById(R.id.tv_confirm)
        cancelView = v.findViewById(R.id.tv_cancel)
        tvTitle = v.findViewById(R.id.tv_title)
        // With no custom cancel listener, tapping cancel just dismisses the dialog. A custom
        // listener replaces that behaviour, so this code does not dismiss the dialog for it.
        if (cancelClickListener == null) {
            cancelView?.setOnClickListener { dismiss() }
        } else {
            cancelView!!.setOnClickListener {
                cancelClickListener!!.onClick(this@SecondaryConfirmationDialog, "")
            }
        }
        // Confirm gets a click handler only when a listener was set. Otherwise tapping it does
        // nothing here.
        confirmClickListener?.apply {
            confirmView?.setOnClickListener { onClick(this@SecondaryConfirmationDialog, "") }
        }
        contentView = v.findViewById(R.id.tv_content)
        contentView?.text = content
        this.tvLinkDesc = v.findViewById<TextView>(R.id.tv_link_desc)
        tvLinkDesc?.visibility = View.GONE
        // The link text and the checkbox start hidden, and only the matching uiType branch shows
        // them again.
        cbRecord.visibility = View.GONE
        when (uiType) {
            TYPE_DELETE -> {
                // TYPE_DELETE gives a red button with red text, and its label falls back to the
                // delete string when no confirm text was given.
                if (confirmView != null) {
                    confirmView!!.setBackgroundResource(R.drawable.public_shape_btn_red_round)
                    confirmView!!.setTextColor(confirmView!!.resources.getColor(R.color.public_red_ee1e1e))
                    confirmView!!.text = if (confirmString.isNotEmpty()) confirmString else confirmView!!.resources.getString(R.string.doorlock_delete)
                }
            }
            TYPE_CONFIRM -> {
                initConfirmUI()
            }
            TYPE_WITHOUT_CANCEL,
            -> {
                initConfirmUI()
                // Hiding cancel and setting MATCH_PARENT with px24 margins on each side lets the
                // single confirm button span the row. This assumes the button sits in a
                // LinearLayout.
                cancelView?.isVisible = false
                confirmView?.run {
                    val params: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT
                    params.marginStart = this@SecondaryConfirmationDialog.resources.getDimension(R.dimen.px24).toInt()
                    params.marginEnd = this@SecondaryConfirmationDialog.resources.getDimension(R.dimen.px24).toInt()
                    layoutParams = params
                }
            }
            TYPE_LINK_DESC,
            TYPE_LINK_DESC_WITHOUT_CANCEL, -> {
                // The link is shown only when link text was set. An empty string leaves it hidden
                // even for the link types.
                if (!TextUtils.isEmpty(linkDescStr) && tvLinkDesc != null) {
                    tvLinkDesc?.run {
                        text = linkDescStr
                        // The flags are assigned, not combined, so the underline flag replaces any
                        // other paint flags on the link text.
                        paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        setTextColor(linkDescColor)
                        setOnClickListener {
                            // Without a link listener the link is still tappable but does nothing.
                            if (onLinkDescClickListener != null) {
                                onLinkDescClickListener?.onLinkDescClick(this@SecondaryConfirmationDialog)
                            }
                        }
                        visibility = View.VISIBLE
                    }
                }
                if (uiType == TYPE_LINK_DESC_WITHOUT_CANCEL) {
                    // Single full-width confirm button without a cancel button
                    cancelView?.isVisible = false
                    confirmView?.run {
                        setBackgroundResource(R.drawable.public_shape_btn_blue_round)
                        setTextColor(resources.getColor(android.R.color.white))
                        // Unlike initConfirmUI, this variant falls back to the delete label
                        // instead of OK when no confirm text was set.
                        text = if (confirmString.isNotEmpty()) confirmString else resources.getString(R.string.doorlock_delete)
                    }
                    confirmView?.run {
                        val params: LinearLayout.LayoutParams = layoutParams as LinearLayout.LayoutParams
                        params.width = LinearLayout.LayoutParams.MATCH_PARENT
                        params.marginStart = this@SecondaryConfirmationDialog.resources.getDimension(R.dimen.px24).toInt()
                        params.marginEnd = this@SecondaryConfirmationDialog.resources.getDimension(R.dimen.px24).toInt()
                        layoutParams = params
                    }
                } else {
                    // With cancel kept, the confirm button is styled gray with red text. Cancel
                    // keeps the layout's own text because initConfirmUI is not called here.
                    confirmView?.run {
                        setBackgroundResource(R.drawable.public_shape_btn_gray_round)
                        setTextColor(resources.getColor(R.color.public_red_ee1e1e))
                        text = if (confirmString.isNotEmpty()) confirmString else resources.getString(R.string.doorlock_delete)
                    }
                }
            }
            TYPE_CHECK_BOX -> {
                initConfirmUI()
                cbRecord.visibility = View.VISIBLE
                // An empty checkbox string keeps the label that the layout defines.
                if (!TextUtils.isEmpty(checkBoxStr)) {
                    cbRecord.text = checkBoxStr
                }
                cbRecord.setOnCheckedChangeListener(onCheckedChangeListener)
            }
        }
        if (tvTitle != null) {
            // The title is hidden when empty, so dialogs without a title take no space for it.
            tvTitle!!.visibility = if (!TextUtils.isEmpty(title)) View.VISIBLE else View.GONE
            if (tvTitle != null) tvTitle!!.text = title
        }
        // Only centred dialogs get the all-round white background. Other gravities keep the
        // layout's background.
        if (gravity == Gravity.CENTER) {
            val cl: ViewGroup = v.findViewById(R.id.cl)
            cl.setBackgroundResource(R.drawable.public_dialog_round_white_bg)
        }
        // This is applied last, so it holds for every uiType.
        contentView?.gravity = contentGravity
    }

    override fun getGravity(): Int {
        return gravity
    }

    /**
     * Tablets always use 30% of the screen width, whatever the gravity. For example, a 2000 px
     * screen gives 600. On phones, CENTER gives 90%, so 1080 px becomes 972, and every other
     * gravity fills the width.
     */
    override fun getWidth(): Int {
        return when {
            isTablet(activity) -> (getScreenWidth() * 0.3).toInt()
            gravity == Gravity.CENTER -> (getScreenWidth() * 0.9).toInt()
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * This sets the blue confirm style shared by several types, with OK and Cancel as the fallback
     * labels when the stored strings are empty.
     */
    private fun initConfirmUI() {
        if (confirmView != null) {
            confirmView!!.setBackgroundResource(R.drawable.public_shape_btn_blue_round)
            confirmView!!.setTextColor(confirmView!!.resources.getColor(android.R.color.white))
            confirmView!!.text = if (confirmString.isNotEmpty()) confirmString else confirmView!!.resources.getString(R.string.common_ok)
        }
        if (cancelView != null) {
            cancelView!!.text = if (cancelString.isEmpty()) cancelView!!.resources.getString(R.string.common_cancel) else cancelString
        }
    }

    /**
     * An empty string, the default, means the type-specific fallback label is used.
     */
    fun setConfirmClickListener(confirmString: String = "", listener: OnClickListener): SecondaryConfirmationDialog {
        this.confirmString = confirmString
        confirmClickListener = listener
        return this
    }

    fun setCancelClickListener(cancelString: String = "", listener: OnClickListener): SecondaryConfirmationDialog {
        this.cancelString = cancelString
        cancelClickListener = listener
        return this
    }

    fun setContentInfo(content: String): SecondaryConfirmationDialog {
        this.content = content
        return this
    }

    fun setTitle(title: String): SecondaryConfirmationDialog {
        this.title = title
        return this
    }

    fun setUIType(uiType: Int): SecondaryConfirmationDialog {
        this.uiType = uiType
        return this
    }

    fun setGravity(gravity: Int): SecondaryConfirmationDialog {
        this.gravity = gravity
        return this
    }

    fun setContentGravity(gravity: Int): SecondaryConfirmationDialog {
        contentGravity = gravity
        return this
    }

    /**
     * The isAdded check avoids dismissing a fragment that is no longer attached. State loss is
     * allowed, so this also works after state has been saved.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The color is used as-is as the link text color, and it is applied only for the two link
     * types.
     */
    fun setLinkDescClickListener(linkDescStr: String = "", stringColor: Int, listener: OnLinkDescClickListener?): SecondaryConfirmationDialog {
        this.linkDescStr = linkDescStr
        linkDescColor = stringColor
        onLinkDescClickListener = listener
        return this
    }

    override fun isCanceledOnTouchOutside(): Boolean {
        return canceledOnTouchOutside
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): SecondaryConfirmationDialog {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    fun setOnCheckedChangeLinstener(listener: CompoundButton.OnCheckedChangeListener): SecondaryConfirmationDialog {
        onCheckedChangeListener = listener
        return this
    }

    /**
     * This reads the live checkbox, so it must not be called before the view is created.
     */
    fun isChecked(): Boolean {
        return cbRecord.isChecked
    }

    fun setCheckBoxTxt(cbText: String): SecondaryConfirmationDialog {
        checkBoxStr = cbText
        return this
    }

    companion object {
        /**
         * These are consecutive ids compared against uiType in onViewCreated.
         */
        const val TYPE_DELETE = 0x3E8
        const val TYPE_CONFIRM = 0x3E9
        const val TYPE_WITHOUT_CANCEL = 0x3EA
        const val TYPE_LINK_DESC = 0x3EB
        const val TYPE_CHECK_BOX = 0x3EC
        const val TYPE_LINK_DESC_WITHOUT_CANCEL = 0x3ED
    }
}
