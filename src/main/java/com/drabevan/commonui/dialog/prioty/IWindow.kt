/*
 * Contract the priority scheduler uses to show, close and query a window and to learn when it
 * closes.
 */
package com.drabevan.commonui.dialog.prioty

import android.app.Activity

interface IWindow {
    /**
     * 显示窗口
     */
    fun show(activity: Activity?)

    /**
     * 窗口关闭监听
     */
    fun setOnWindowDismissListener(onWindowDismissListener: OnWindowDismissListener)

    fun dismiss()

    fun isShowing(): Boolean
}
