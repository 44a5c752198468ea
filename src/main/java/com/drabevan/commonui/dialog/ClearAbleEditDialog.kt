/*
 * Shows a modal text-input dialog with a title, an optional description, a clearable edit field
 * and two action labels, all configured through the nested Builder. The Builder collects the
 * settings, and its build() constructs the dialog. The dialog's init copies those settings into
 * fields and then inflates the view in initView(). As the user edits, clear-status and text-change
 * callbacks run udpateDialogRight(), which dims and disables the right label when the input fails
 * the optional regex or numeric range. Label clicks and the keyboard's Done key pass the trimmed
 * text from editTextContent to the registered listeners, or dismiss the dialog when no listener is
 * set.
 */
package com.drabevan.commonui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.drabevan.commonui.ClearableEditText
import com.drabevan.commonui.R
import java.util.regex.Pattern

/**
 * Also serves as the edit field's editor-action listener, so the keyboard's Done key goes through
 * the right label.
 */
class ClearAbleEditDialog(builder: Builder) : Dialog(builder.context, R.style.public_PickerDialog), TextView.OnEditorActionListener {

    private val mContext: Context
    private lateinit var mEditText: ClearableEditText
    private lateinit var mTvDialogTitle: TextView
    private lateinit var mTvDescription: TextView
    private lateinit var mTvDialogLeft: TextView
    private lateinit var mTvDialogRight: TextView

    private var mDialogTitle = ""

    private var mDialogDesc = ""

    private var mDialogLeft = ""

    private var mDialogRight = ""

    private var mContent = ""

    private var mHintContent = ""

    /**
     * Overwritten in init by the Builder's value, which defaults to 40.
     */
    private var maxLength = 6

    private var confirmPatternStr = ""

    /**
     * Compiled from the Builder's confirmPattern in initView(). It stays null when that string is
     * empty, which selects the no-regex branch in udpateDialogRight().
     */
    var pattern: Pattern? = null

    private var isMatch = true

    private var onLeftClickListener : OnLeftClickListener? = null
    private var onRightClickListener : OnRightClickListener? = null

    private var mTextWather: TextWatcher? = null

    /**
     * Handed straight to setTextColor, so it is treated as a color value, not a resource id. Zero
     * means the default blue resource, and any non-zero value also makes the regex branch skip
     * validation.
     */
    private var rightViewColorId = 0
    /**
     * Mirrors ClearableEditText's clear-status callback and serves as the field's non-empty signal
     * when deciding whether the right label is enabled.
     */
    private var mClearVisible = false
    /**
     * Inclusive upper and lower bounds, checked only when numberPattern is true.
     */
    private var maxValue = -1
    private var minValue = -1

    private val mIsAllowEmpty : Boolean
    private val numberPattern: Boolean

    init {
        mContext = builder.context
        mDialogTitle = builder.title
        mDialogDesc = builder.description
        mDialogLeft = builder.dialogLeft
        mDialogRight = builder.dialogRight
        mContent = builder.content
        mHintContent = builder.hintContent
        rightViewColorId = builder.rightViewColorId
        confirmPatternStr = builder.confirmPattern
        mTextWather = builder.textWhather
        maxLength = builder.maxLength
        mIsAllowEmpty = builder.isAllowEmpty
        numberPattern = builder.numberPattern
        maxValue = builder.maxValue
        minValue = builder.minValue
        // Must run after every field above is assigned, because initView reads them all while
        // building the view.
        initView()
    }

    val editText: EditText
        get() = mEditText

    private fun initView(){
        val llRootView = LayoutInflater.from(mContext).inflate(
            R.layout.public_layout_clearable_edit_dialog,
            null
        )
        mTvDialogTitle = llRootView.findViewById(R.id.tv_dialog_title)
        mTvDescription = llRootView.findViewById(R.id.tv_dialog_description)
        mTvDialogLeft = llRootView.findViewById(R.id.tv_dialog_left)
        mTvDialogRight = llRootView.findViewById(R.id.tv_dialog_right)
        mEditText = llRootView.findViewById(R.id.et_dialog)
        mEditText.setOnEditorActionListener(this)
        // Attached before setText below, so this caller-supplied watcher also sees the initial
        // content.
        if (mTextWather != null) {
            mEditText.addTextChangedListener(mTextWather)
        }
        // A non-positive length leaves the layout's own filters untouched; otherwise this array
        // replaces them with a single length cap.
        if (maxLength > 0) {
            val filterArray = arrayOf<InputFilter>(
                object : InputFilter.LengthFilter(maxLength) {}
            )
            mEditText.filters = filterArray
        }
        mTvDialogTitle.text = mDialogTitle
        if (!TextUtils.isEmpty(mDialogDesc)) {
            mTvDescription.visibility = View.VISIBLE
            mTvDescription.text = mDialogDesc
        } else {
            mTvDescription.visibility = View.GONE
        }
        mTvDialogLeft.text = mDialogLeft
        mTvDialogRight.text = mDialogRight
        mTvDialogLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // With a listener set, closing the dialog is left to that listener; without one,
                // the left label simply dismisses.
                if (onLeftClickListener != null) {
                    onLeftClickListener!!.onLeftClick(editTextContent)
                } else {
                    dismiss()
                }
            }
        })
        mTvDialogRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Without a listener, the dialog closes itself only when empty input is allowed;
                // otherwise the click has no effect.
                if (onRightClickListener != null) {
                    onRightClickListener!!.onRightClick(editTextContent)
                } else{
                    if (mIsAllowEmpty) {
                        dismiss()
                    }
                }
            }
        })
        mEditText.setOnClearStatusListener(object : ClearableEditText.OnClearStatusListener{
            override fun onClearStatus(status: Boolean) {
                mClearVisible = status
                udpateDialogRight()
            }

        })
        mEditText.setHint(mHintContent)
        mEditText.setText(mContent)
        mEditText.requestFocus()
        // Places the cursor after the trimmed text. For content "ab " it lands at index 2, before
        // the trailing space.
        if (!TextUtils.isEmpty(mContent)) {
            mEditText.setSelection(editTextContent!!.length)
        }
        // This watcher is attached after the initial setText, so the regex check first runs on the
        // user's first edit or a clear-status change.
        if (!TextUtils.isEmpty(confirmPatternStr)) {
            pattern = Pattern.compile(confirmPatternStr)
            mEditText.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    udpateDialogRight()
                }

                override fun afterTextChanged(s: Editable) {
                }

            })
        }
        setContentView(llRootView)
    }

    /**
     * Decides whether the right label is enabled. Without a regex, it is enabled when the clear
     * icon shows or empty input is allowed. With a regex and no custom color, the whole text must
     * match (matches(), not find) and the clear icon must show. With a custom color, the regex
     * branch leaves the label as it was. The numeric check runs last and overrides either result.
     */
    private fun udpateDialogRight(){
        if (pattern == null) {
            if (mClearVisible || mIsAllowEmpty) {
                setDialogRightColorValid()
            } else {
                setDialogRightColorInvalid()
            }
        } else {
            if (rightViewColorId == 0) {
                isMatch = pattern!!.matcher(mEditText.text.toString()).matches()
                if (isMatch) {
                    if (mClearVisible) {
                        setDialogRightColorValid()
                    } else {
                        setDialogRightColorInvalid()
                    }
                } else {
                    setDialogRightColorInvalid()
                }
            }
        }
        // Example with minValue 1 and maxValue 100: "42" enables the label, while "150", "", "4a"
        // and "99999999999" (which overflows Int and parses to null) disable it.
        if (numberPattern) {
            val text = mEditText.text.toString()
            if (!TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text)) {
                // too many digits for an Int counts as out of range
                val num = text.toIntOrNull()
                if (num == null || minValue > num || maxValue < num) {
                    setDialogRightColorInvalid()
                } else {
                    setDialogRightColorValid()
                }
            } else{
                setDialogRightColorInvalid()
            }
        }
    }

    private fun setDialogRightColorInvalid(){
        // Turning clickable off also blocks the Done-key path, since onEditorAction checks
        // isClickable before firing the label.
        mTvDialogRight.isClickable = false
        mTvDialogRight.alpha = 0.3f
        mTvDialogRight.setTextColor(context.resources.getColor(R.color.public_color_333333))
    }

    private fun setDialogRightColorValid(){
        mTvDialogRight.isClickable = true
        mTvDialogRight.alpha = 1f
        if (rightViewColorId != 0) {
            mTvDialogRight.setTextColor(rightViewColorId)
        } else {
            mTvDialogRight.setTextColor(context.resources.getColor(R.color.public_color_58aefc))
        }
    }

    fun setInputType(type: Int) {
        mEditText.inputType = type
    }

    fun setOnRightClickListener(onRightClickListener: OnRightClickListener?) {
        this.onRightClickListener = onRightClickListener
    }

    fun setOnLeftClickListener(onLeftClickListener: OnLeftClickListener?) {
        this.onLeftClickListener = onLeftClickListener
    }

    /**
     * Returns true for Done whether or not the label fired, so the action is consumed. Any other
     * action returns false, leaving default handling in place.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (mTvDialogRight.isClickable) {
                mTvDialogRight.callOnClick()
            }
            return true
        }
        return false
    }

    /**
     * The getter drops leading and trailing characters whose code is at most a space, which
     * includes tab and newline. It first moves start forward to the first non-blank character,
     * then moves end backward. For "  ab\n", start ends at 2 and end at 3, giving "ab". An
     * all-blank text pushes start past end and yields "". The getter returns "" rather than null.
     * The setter writes the raw text, which fires the change watchers.
     */
    var editTextContent: String?
        get() {
            if (!TextUtils.isEmpty(mEditText.text)) {
                val text = mEditText.text.toString()
                var start = 0
                var end = text.length - 1
                var startFound = false
                // strip characters up to ' ' from both ends
                while (start <= end) {
                    val c = if (startFound) text[end] else text[start]
                    val isBlank = c.code <= ' '.code
                    if (!startFound) {
                        if (!isBlank) {
                            startFound = true
                        } else {
                            start++
                        }
                    } else {
                        if (!isBlank) {
                            break
                        }
                        end--
                    }
                }
                return text.subSequence(start, end + 1).toString()
            }
            return ""
        }
        set(text) {
            mEditText.setText(text)
        }

    /**
     * Holds mutable settings behind fluent setters that each return this. The dialog copies the
     * values when it is constructed, so changes made after build() have no effect on it.
     */
    class Builder(val context: Context) {
        var title: String = ""
        var description: String = ""
        var dialogLeft: String = ""
        var dialogRight: String = ""
        var content: String = ""
        var hintContent: String = ""
        var maxLength = 40
        var confirmPattern: String = ""
        var isAllowEmpty = false
        var maxValue = -1
        var minValue = -1
        var numberPattern = false


        val onLeftClickListener: View.OnClickListener? = null
        val onRightClickListener: View.OnClickListener? = null


        var rightViewColorId = 0
        var textWhather: TextWatcher? = null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun dialogLeft(dialogLeft: String): Builder {
            this.dialogLeft = dialogLeft
            return this
        }

        fun dialogRight(dialogRight: String): Builder {
            this.dialogRight = dialogRight
            return this
        }
        /**
         * colorId ends up in rightViewColorId and is applied as a color value.
         */
        fun dialogRight(dialogRight: String, colorId: Int): Builder {
            this.dialogRight = dialogRight
            rightViewColorId = colorId
            return this
        }

        fun content(content: String): Builder {
            this.content = content
            return this
        }

        fun hintContent(hintContent: String): Builder {
            this.hintContent = hintContent
            return this
        }

        /**
         * Must match the entire input, since the dialog uses matches(). Leaving it empty turns
         * regex validation off.
         */
        fun confirmPattern(confirmPattern: String): Builder {
            this.confirmPattern = confirmPattern
            return this
        }

        fun textWhather(textWhather: TextWatcher?): Builder {
            this.textWhather = textWhather
            return this
        }

        fun maxLength(maxLength: Int): Builder {
            this.maxLength = maxLength
            return this
        }

        fun isAllowEmpty(isAllowEmpty: Boolean): Builder {
            this.isAllowEmpty = isAllowEmpty
            return this
        }

        fun numberPattern(pattern: Boolean): Builder{
            this.numberPattern = pattern
            return this
        }

        fun maxValue(max: Int): Builder {
            this.maxValue = max
            return this
        }

        fun minValue(min: Int): Builder {
            this.minValue = min
            return this
        }

        fun build(): ClearAbleEditDialog {
            val dialog = ClearAbleEditDialog(this)
            // Requests the soft keyboard to appear when the dialog window takes focus.
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            return dialog
        }
    }

    /**
     * Receives the trimmed text from editTextContent, fired by a right-label click or the Done
     * key.
     */
    interface OnRightClickListener{
        fun onRightClick(editTextContent: String?)
    }

    /**
     * Receives the trimmed text when the left label is clicked; once set, the dialog no longer
     * dismisses itself on that click.
     */
    interface OnLeftClickListener{
        fun onLeftClick(editTextContent: String?)
    }

}
