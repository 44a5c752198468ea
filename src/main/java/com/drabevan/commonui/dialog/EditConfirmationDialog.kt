/*
 * Shows a bottom-anchored full-screen dialog fragment with a message, a single text field and
 * confirm and cancel buttons. Callers chain the setters before showing it; the values sit in
 * fields and are copied into the views only in onViewCreated, so setters called later do not
 * change what is shown. Confirm hands the current text to its listener without dismissing, while
 * cancel either dismisses or defers to its own listener. The soft keyboard is forced open and the
 * field takes focus on creation.
 */
package com.drabevan.commonui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.drabevan.commonui.ClearableEditText
import com.drabevan.commonui.R

/**
 * 编辑完输入框之后展示的确认窗口. 调用方，需要自行传入 editStr，如果有需要的话。
 */
class EditConfirmationDialog : BaseDialogFragment(), ClearableEditText.OnClearStatusListener {
    private var confirmString = ""
    private var confirmClickListener: OnClickListener? = null

    private var cancelString = ""
    private var cancelClickListener: OnClickListener? = null
    private var content = ""
    private var hintContent = ""// 需要自己设置 hint
    private var editContent = ""// 默认填写内容
    /**
     * Maximum characters accepted by the field; setContentLength only accepts positive values, so
     * it stays above zero.
     */
    private var contentLimitLenght = 40 // 限制输入字数，默认40
    private var lines = 1

    private var confirmView: TextView? = null
    private var cancelView: TextView? = null
    private var editView: ClearableEditText? = null

    override fun getResLayout(): Int {
        return R.layout.public_edit_confirm_dialog_layout
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.publicFullDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmView = view?.findViewById(R.id.tv_confirm)
        cancelView = view?.findViewById(R.id.tv_cancel)
        // An empty label, the default, falls back to the platform's cancel string.
        if (cancelString.isEmpty()) {
            cancelView?.text = resources.getString(android.R.string.cancel)
        } else {
            cancelView?.text = cancelString
        }
        cancelView?.setOnClickListener {
            dismiss()
        }

        val tvContent: TextView = view.findViewById(R.id.tv_content)
        tvContent.text = content
        editView = view.findViewById(R.id.et_content)
        editView?.apply {
            setHint(hintContent)
            setText(editContent)
            // Equal min and max lines fix the field's height at the configured number of rows.
            setMaxLines(lines)
            setMinLines(lines)
            setOnClearStatusListener(this@EditConfirmationDialog)
        }
        if (contentLimitLenght > 0) {
            // Assigning filters replaces any the view already had; with the default limit, typing
            // stops at 40 characters.
            editView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(contentLimitLenght))
        }
        if (confirmString.isEmpty()) {
            confirmView?.text = resources.getString(R.string.common_ok)
        } else {
            confirmView?.text = confirmString
        }
        confirmView?.setOnClickListener {
            // The listener receives the field text, or an empty string if the view is missing;
            // closing the dialog is left to the listener.
            confirmClickListener?.onClick(this, editView?.text?.toString() ?: "")
        }
        // Replaces the dismiss-only click handler set above, since a view holds one click
        // listener; without a cancel listener it still just dismisses.
        cancelView?.setOnClickListener {
            if (cancelClickListener == null) {
                dismiss()
            } else {
                cancelClickListener!!.onClick(this, this.editView?.getText().toString())
            }
        }
        editView?.apply {
            requestFocus()
            inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Asks the window to show the soft keyboard whenever it gains focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        return dialog
    }

    fun setConfirmClickListener(string: String = "", listener: OnClickListener): EditConfirmationDialog {
        confirmString = string
        confirmClickListener = listener
        return this
    }

    fun setCancelClickListener(string: String = "", listener: OnClickListener): EditConfirmationDialog {
        cancelString = string
        cancelClickListener = listener
        return this
    }

    fun setContentInfo(content: String): EditConfirmationDialog {
        this.content = content
        return this
    }

    fun setHintContent(hintContent: String): EditConfirmationDialog {
        this.hintContent = hintContent
        return this
    }

    fun setEditContent(editStr: String): EditConfirmationDialog {
        editContent = editStr
        return this
    }

    fun setContentLength(length: Int): EditConfirmationDialog {
        if (length > 0) {
            contentLimitLenght = length
        }
        return this
    }

    fun lines(lines: Int): EditConfirmationDialog {
        this.lines = lines
        return this
    }

    override fun onClearStatus(clearVisible: Boolean) {
        // When the clear control hides, the stored default text is dropped, so a recreated view
        // starts with an empty field.
        if (!clearVisible) {
            editContent = ""
        }
    }
}
