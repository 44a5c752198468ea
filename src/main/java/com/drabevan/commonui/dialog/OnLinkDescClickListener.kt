/*
 * One-method callback receiving the DialogFragment; not a fun interface, so Kotlin callers
 * implement it with an object expression.
 */
package com.drabevan.commonui.dialog

import androidx.fragment.app.DialogFragment

interface OnLinkDescClickListener {
    fun onLinkDescClick(dialog: DialogFragment)
}
