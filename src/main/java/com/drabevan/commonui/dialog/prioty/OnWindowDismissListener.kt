package com.drabevan.commonui.dialog.prioty

/**
 * Told when a queued window is dismissed, so the next one can be shown.
 */
interface OnWindowDismissListener {
    fun onWindowDismiss()
}
