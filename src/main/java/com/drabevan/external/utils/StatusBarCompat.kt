package com.drabevan.external.utils

import android.content.Context

object StatusBarCompat {
    /** The system status bar height in px, or 0 when unknown. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) return 0
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
