/*
 * Extension that wraps the receiving fragment in an AutoClearedValue.
 */
package com.drabevan.external.utils

import androidx.fragment.app.Fragment

fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
