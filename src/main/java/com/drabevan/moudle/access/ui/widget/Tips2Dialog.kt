/*
 * Shows a centered, non-cancelable tip dialog with a title, a message and one button. Callers set
 * title, content and center before showing, because onViewCreated copies them into the layout only
 * once. Tapping the button either hands the Dialog to the listener from setClickListener or, if
 * there is none, dismisses. Dismissing through this fragment also drops the listener.
 */
package com.drabevan.moudle.access.ui.widget

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.drabevan.moudle.access.R

class Tips2Dialog : DialogFragment() {

    private var centerListener: DialogInterface.OnCancelListener? = null
    var title = ""
    var content = ""
    var center = ""

    /**
     * Uses 0.9 of the px360 dimension, truncated: 360 px gives 324. When the fragment has no
     * context it falls back to WRAP_CONTENT.
     */
    fun getWidth(): Int = context?.let { ((it.resources.getDimension(R.dimen.px360) * 0.9).toInt()) }?:ViewGroup.LayoutParams.WRAP_CONTENT
    fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun show(activity: FragmentActivity) {
        super.show(activity.supportFragmentManager, this.javaClass.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.access_tips_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view?.findViewById<TextView>(R.id.tv_title).let {
            it?.text = title
        }
        this.view?.findViewById<TextView>(R.id.tv_content).let {
            it?.text = content
        }
        this.view?.findViewById<TextView>(R.id.tv_center).let {
            it?.text = center
        }
        this.view?.findViewById<TextView>(R.id.tv_center).let {
            it?.setOnClickListener {
                // When a listener is set, the dialog is not dismissed here, so closing it becomes
                // the listener's job.
                if (centerListener != null) {
                    centerListener?.onCancel(dialog)
                } else {
                    dismiss()
                }
            }
        }
    }

    fun setClickListener(centerListener: DialogInterface.OnCancelListener? = null) {
        this.centerListener = centerListener
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog ?: return

        dialog.setCanceledOnTouchOutside(false)
        // Back presses and outside touches cannot close the dialog, so the center button is the
        // only way out.
        dialog.setCancelable(false)

        dialog.window ?: return
        val params = dialog.window!!.attributes
        //设置透明度，值范围从 0.0 到 1.0
        params.dimAmount = 0.5f
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        params.gravity = Gravity.CENTER
        dialog.window!!.attributes = params
        dialog.window!!.setLayout(getWidth(), getHeight())
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the listener after dismissal, so a later click on this instance falls back to
        // plain dismiss.
        centerListener = null
    }

    fun show(context: Context) {
        // The smart cast makes this call resolve to show(FragmentActivity), not to itself. Any
        // other Context shows nothing.
        if (context is FragmentActivity) {
            show(context)
        }
    }
}
