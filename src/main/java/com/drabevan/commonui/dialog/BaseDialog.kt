/*
 * Builds a dialog from a shared shell layout, nests the subclass layout inside it and sizes the
 * window, all during construction. Subclasses supply getResLayout and initView(view), and may
 * override dialogWidth and gravity. The shell's title and button views are bound once construction
 * returns.
 */
package com.drabevan.commonui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.drabevan.commonui.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.publicPickerDialog) {

    lateinit var view: View
    lateinit var tvTitle: TextView
    lateinit var tvLeft: TextView
    lateinit var tvRight: TextView
    lateinit var layoutBtn: LinearLayout

    init {
        // Runs inside the constructor, so any subclass overrides called from initView execute
        // before the subclass's own property initializers.
        initView()
    }


    fun initView() {
        view = View.inflate(context, R.layout.public_base_dialog, null)
        val container = view!!.findViewById(R.id.fragment_container) as FrameLayout
        // The subclass layout is inflated into the shell's fragment_container rather than
        // replacing the shell.
        container.addView(View.inflate(context, getResLayout(), null))

        tvTitle = view.findViewById(R.id.tv_title) as TextView
        tvLeft = view.findViewById(R.id.tv_dialog_left) as TextView
        tvRight = view.findViewById(R.id.tv_dialog_right) as TextView
        layoutBtn = view.findViewById(R.id.layout_dialog_btn) as LinearLayout

        setContentView(view)
        val win = window
        if (win != null) {
            // Clears the decor padding so the dialogWidth value is not reduced by the window's
            // default insets.
            win!!.decorView?.setPadding(0, 0, 0, 0)
            val lp = win!!.attributes
            lp.width = dialogWidth()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = gravity()
            win!!.attributes = lp
        }

        // The hook receives the whole shell view, so subclasses can find both shell and content
        // views from it.
        initView(view)
    }


    abstract fun getResLayout(): Int

    open fun dialogWidth():Int{
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
    open fun gravity(): Int {
        return Gravity.BOTTOM
    }

    abstract fun initView(view: View)


    //设置右侧按钮是否可用
    fun setRightEnable( isClick: Boolean) {
        // The enabled state and text color change together, switching between the two color
        // resources.
        tvRight.isEnabled = isClick
        if (isClick)
            tvRight.setTextColor(context.resources.getColor(R.color.public_blue_6092FA))
        else
            tvRight.setTextColor(context.resources.getColor(R.color.public_color_77777))
    }

    fun setTitle(str:String){
        tvTitle.setText(str)
    }

    fun setRight(str:String){
        tvRight.setText(str)
    }

}
