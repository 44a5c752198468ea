package com.drabevan.commonui.dialog.prioty

/**
 * The kind of window a queued entry shows.
 */
enum class WindowType {
    DIALOG,
    POPUP_WINDOW,
    TOAST
}
