/*
 * Centered rename dialog with one text field, whose confirm button follows whether the text is
 * non-blank. initView wires the field, both buttons and the keyboard Done action, then focuses the
 * field, asks for the soft keyboard and caps input at 40 characters. Confirming hands the dialog
 * and text to the setConfirmListener callback without dismissing.
 */
package com.drabevan.commonui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.drabevan.commonui.R

import org.jetbrains.anko.sdk27.coroutines.onClick

class CustomRenameDialog(context: Context) : BaseDialog(context), TextView.OnEditorActionListener {
    override fun getResLayout(): Int =
        R.layout.public_dialog_rename

    override fun dialogWidth(): Int {
        return context.resources.getDimension(R.dimen.px300).toInt()
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    private var listener: ((BaseDialog, input: String) -> Unit)? = null

    override fun initView(view: View) {
        rename = view.findViewById<EditText>(R.id.ed_rename)
        rename.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only text counts as blank, so "  " disables confirm.
                setRightEnable((!(s == null || s.isBlank())))
            }

            override fun afterTextChanged(s: Editable?) = Unit

        })
        rename.setOnEditorActionListener(this)
        tvRight.onClick {
            listener?.invoke(this@CustomRenameDialog, rename.text.toString())
        }
        tvLeft.onClick {
            dismiss()
        }
        rename.requestFocus()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        setMaxLength(40)
    }

    lateinit var rename: EditText
    /**
     * Replaces the whole filters array, dropping earlier filters; rename is set in initView, so
     * calling this before then throws.
     */
    fun setMaxLength(maxLength: Int) {
        rename.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun setConfirmListener(listener: (BaseDialog, input: String) -> Unit) {
        this.listener = listener
    }

    /**
     * Done runs the confirm handler only if the button is enabled and is consumed either way;
     * other actions return false and keep default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (tvRight.isEnabled) tvRight.callOnClick()
            return true
        }
        return false
    }
}
