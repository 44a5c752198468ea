/*
 * Button callback receiving the dialog fragment and a text value; being a fun interface, it
 * accepts a Kotlin lambda.
 */
package com.drabevan.commonui.dialog

import androidx.fragment.app.DialogFragment

fun interface OnClickListener {
    fun onClick(dialog: DialogFragment, content: String)
}
