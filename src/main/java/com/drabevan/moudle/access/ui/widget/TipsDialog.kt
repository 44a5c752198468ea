/*
 * Shows a centered, non-cancelable confirmation dialog with a title, a message and left and right
 * buttons. The text fields must be set before showing, because onViewCreated copies them into the
 * layout only once. Each button passes the Dialog to its own listener from setClickListener, or
 * dismisses when that listener is null. The width follows the same rule as in Tips2Dialog: 0.9 of
 * px360, or WRAP_CONTENT without a context.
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

class TipsDialog : DialogFragment() {

    private var leftListener: DialogInterface.OnCancelListener? = null
    private var rightListener: DialogInterface.OnCancelListener? = null
    var title = ""
    var content = ""
    var left = ""
    var right = ""

    fun getWidth(): Int = context?.let { ((it.resources.getDimension(R.dimen.px360) * 0.9).toInt()) }?:ViewGroup.LayoutParams.WRAP_CONTENT
    fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    fun show(activity: FragmentActivity) {
        super.show(activity.supportFragmentManager, this.javaClass.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.access_switch_iot_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<TextView>(R.id.tv_title).let {
            it?.text = title
        }
        this.view?.findViewById<TextView>(R.id.tv_content).let {
            it?.text = content
        }
        // A blank left label leaves the left button with whatever text the layout defines. The
        // right label is always written, even when empty.
        if (left.isNotBlank()) {
            this.view?.findViewById<TextView>(R.id.tv_left).let {
                it?.text = left
            }
        }
        this.view?.findViewById<TextView>(R.id.tv_right).let {
            it?.text = right
        }
        this.view?.findViewById<TextView>(R.id.tv_left).let {
            it?.setOnClickListener {
                // A set listener replaces the default dismiss, so the dialog stays open unless the
                // listener closes it. The right button follows the same rule.
                if (leftListener != null) {
                    leftListener?.onCancel(dialog)
                } else {
                    dismiss()
                }
            }
        }
        this.view?.findViewById<TextView>(R.id.tv_right).let {
            it?.setOnClickListener {
                if (rightListener != null) {
                    rightListener?.onCancel(dialog)
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * Both parameters default to null, so passing only left resets the right button to plain
     * dismiss.
     */
    fun setClickListener(left: DialogInterface.OnCancelListener? = null, right: DialogInterface.OnCancelListener? = null) {
        this.leftListener = left
        this.rightListener = right
    }

    override fun onResume() {
        super.onResume()
        val dialog = dialog ?: return

        dialog.setCanceledOnTouchOutside(false)
        // With cancel and outside touch disabled, the dialog can only be closed through the two
        // buttons.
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
        // Both listeners are cleared on dismiss through this fragment, so later clicks on this
        // instance only dismiss.
        rightListener = null
        leftListener = null
    }

    fun show(context: Context) {
        // A non-FragmentActivity context is ignored without any error. The smart cast selects the
        // FragmentActivity overload, not this method.
        if (context is FragmentActivity) {
            show(context)
        }
    }
}
