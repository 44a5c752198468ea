/*
 * Shows a centered privacy agreement dialog with a scrollable body, a read-the-terms line whose
 * tail is a blue underlined clickable link, and confirm and cancel buttons. onCreateView inflates
 * the layout, binds the views, builds the spanned tips text and then wires both buttons to one
 * shared listener. Callers supply confirmClickListener and privacyClickListener before or after
 * showing, because the listener properties are read only when a click happens. Each onResume
 * re-applies window styling: transparent background, 50% dim, center gravity, a fixed width and no
 * dismissal on outside touch.
 */
package com.drabevan.moudle.access.ui.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drabevan.moudle.access.R

class DevicePrivacyAgreementDialog : DialogFragment(){
    private lateinit var privacyContent:TextView
    private lateinit var privacyBtnConfirm:TextView
    private lateinit var privacyBtnCancel:TextView
    private lateinit var privacyTips:TextView
    private var privacyLink:TextView?=null
    /**
     * Runs on confirm, before the dialog is dismissed.
     */
    var confirmClickListener: View.OnClickListener? = null
    /**
     * Receives taps on the link part of the tips text.
     */
    var privacyClickListener:View.OnClickListener?=null

    fun getResLayout(): Int {
        return R.layout.access_common_dialog_privacy_agreement_layout
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The views are bound before use; the lateinit fields below throw if any id is missing
        // from this layout.
        val contentView = inflater.inflate(getResLayout(), container, false)
        contentView?.let{
            privacyContent = it.findViewById(R.id.privacy_content)
            privacyBtnConfirm = it.findViewById(R.id.btn_privacy_confirm)
            privacyBtnCancel = it.findViewById(R.id.btn_privacy_cancel)
            privacyTips = it.findViewById(R.id.privacy_tips)
        }
        privacyContent.movementMethod = ScrollingMovementMethod.getInstance()

        val tips_about = resources.getString(R.string.common_read)
        val linkTarget = resources.getString(R.string.doorlock_privacy_warning_link_tag)
        // If either string is empty, the tips line is blanked and no link is built.
        if (!TextUtils.isEmpty(tips_about) && !TextUtils.isEmpty(linkTarget)) {
            // A transparent highlight stops the pressed link from flashing a background color.
            privacyTips.highlightColor = resources.getColor(android.R.color.transparent)
            val privacyText = String.format("%s%s", tips_about, linkTarget)
            val spannableString = SpannableString(privacyText)
            // All three spans cover only the linkTarget part: with a 6-char tips_about and a
            // 4-char link, each span runs over indices 6 to 10.
            spannableString.setSpan(UnderlineSpan(), tips_about.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    privacyClickListener?.onClick(widget)
                }
                // super applies the default link style, and this override then replaces its color
                // and drops any shadow.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = getResources().getColor(R.color.public_color_7096e5)
                    ds.clearShadowLayer()
                }
            }, tips_about.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val color =  resources.getColor(R.color.public_color_7096e5)
            spannableString.setSpan(ForegroundColorSpan(color), tips_about.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod the ClickableSpan would never receive taps.
            privacyTips.movementMethod = LinkMovementMethod.getInstance()
            privacyTips.text = spannableString
        }else{
            privacyTips.text = ""
        }
        initView()
        return  contentView
    }

    /**
     * Shows the dialog only for a FragmentActivity, tagged with the class's toString; any other
     * Activity is silently ignored.
     */
    fun show(activity:Activity){
        if(activity is FragmentActivity){
            show(activity.supportFragmentManager,DevicePrivacyAgreementDialog::class.java.toString())
        }
    }

    /**
     * dialogListener is a property set during construction, so it is already non-null here even
     * though it is declared below.
     */
    fun initView(){
        privacyBtnConfirm.setOnClickListener(dialogListener)
        privacyBtnCancel.setOnClickListener(dialogListener)
    }

    /**
     * Cancel only dismisses, while confirm notifies the caller first; clicks from other view ids
     * do nothing.
     */
    var dialogListener:View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.btn_privacy_cancel -> {
                dismiss()
            }
            R.id.btn_privacy_confirm -> {
                confirmClickListener?.onClick(v)
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        var dialog = dialog
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            // Without a window, none of the layout or dim settings apply.
            val window = dialog.window ?: return
            val params = window.attributes
            params.dimAmount = 0.5f
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Gravity.CENTER is positive, so this branch always runs while gravity stays fixed.
            if (gravity > 0) {
                params.gravity = gravity
            }
            window.attributes = params
            window.setLayout(width,height)
        }
    }

    /**
     * The width is 90% of the px360 dimension, so 720 px becomes 648, truncated to an Int. It
     * falls back to WRAP_CONTENT when the fragment has no context.
     */
    val width: Int
        get() {
        context?.let{
            return (it.resources.getDimension(R.dimen.px360) * 0.9).toInt()
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    val gravity: Int
        get() = Gravity.CENTER


    val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    val isCanceledOnTouchOutside: Boolean
        get() = false

}
