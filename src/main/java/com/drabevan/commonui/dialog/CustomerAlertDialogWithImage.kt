/*
 * Builds a cancelable dialog showing an optional network image, a text message and two buttons,
 * with the title hidden. Callers fill a Builder with strings and DialogInterface listeners, and
 * build() hands it to the constructor, whose init block copies the values into fields and then
 * calls fillContent to push them into the views. Button taps are forwarded to the stored listeners
 * with this dialog as the DialogInterface, and dismissal is reported through the IWindow listener
 * hook.
 */
package com.drabevan.commonui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.drabevan.commonui.R
import com.drabevan.commonui.dialog.prioty.IWindow
import com.drabevan.commonui.dialog.prioty.OnWindowDismissListener

class CustomerAlertDialogWithImage(builder: Builder, context: Context) : BaseDialog(context), IWindow {
    var imageURL: String?
    var imageView: ImageView? = null
    var content: TextView? = null
    var leftBtnStr: String?
    private var mLeftListener: DialogInterface.OnClickListener?
    var rightBtnStr: String?
    private var mRightListener: DialogInterface.OnClickListener?
    var contentStr: String?

    init {
        // Inside with(builder), bare names such as content and imageURL resolve to the Builder's
        // properties, so the dialog's own fields are reached through this@ qualification.
        with(builder) {
            this@CustomerAlertDialogWithImage.contentStr = content
            this@CustomerAlertDialogWithImage.imageURL = imageURL
            this@CustomerAlertDialogWithImage.leftBtnStr = dialogLeft
            this@CustomerAlertDialogWithImage.mLeftListener = leftListener
            this@CustomerAlertDialogWithImage.rightBtnStr = dialogRight
            this@CustomerAlertDialogWithImage.mRightListener = rightListener
            // Runs inside init, so fillContent sees whatever views exist at construction time;
            // imageView and content are accessed with safe calls and are skipped while null.
            fillContent()
        }
    }

    override fun getResLayout(): Int = R.layout.public_dialog_with_image

    override fun initView(view: View) {
        setCancelable(true)
        imageView = view.findViewById(R.id.iv_image)
        content = view.findViewById(R.id.tv_content)
        tvTitle.visibility = View.GONE
    }

    private fun fillContent(){
        tvLeft.text = leftBtnStr
        // A null or empty URL hides the image view instead of starting a Glide load.
        if (imageURL.isNullOrEmpty()){
            imageView?.visibility = View.GONE
        } else {
            imageView?.let { Glide.with(it).load(imageURL).into(it) }
        }
        content?.text = contentStr
        tvLeft.apply {
            text = leftBtnStr
            // The second argument is the tapped view's own id, not a DialogInterface button
            // constant.
            setOnClickListener { mLeftListener?.onClick(this@CustomerAlertDialogWithImage, id) }
        }
        tvRight.apply {
            text = rightBtnStr
            setOnClickListener { mRightListener?.onClick(this@CustomerAlertDialogWithImage, id) }
        }
    }

    override fun show(activity: Activity?) {
        super.show()
    }

    override fun setOnWindowDismissListener(onWindowDismissListener: OnWindowDismissListener) {
        setOnDismissListener { onWindowDismissListener.onWindowDismiss() }
    }

    class Builder(val context: Context) {
        var content: String? = null
        var imageURL: String? = null
        var leftListener: DialogInterface.OnClickListener? = null
        var dialogLeft: String? = null
        var rightListener: DialogInterface.OnClickListener? = null
        var dialogRight: String? = null

        fun addLeftListener(
            dialogLeft: String?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.dialogLeft = dialogLeft
            this.leftListener = listener
            return this
        }

        fun addRightListener(
            dialogRight: String?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            this.dialogRight = dialogRight
            this.rightListener = listener
            return this
        }

        fun build() = CustomerAlertDialogWithImage(this, context)
    }
}
