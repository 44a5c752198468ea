/*
 * Clickable text span without underline; onClick does nothing unless a subclass overrides it.
 */
package com.drabevan.external.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

open class MoreClickSpan(
    val mPressColor: Int,
    val mNormalColor: Int
)
    : ClickableSpan() {

    /**
     * Read on each redraw: true picks mPressColor, false picks mNormalColor.
     */
    var mIsPress = false
    override fun updateDrawState(ds: TextPaint) {
        ds.color = if (mIsPress) mPressColor else mNormalColor
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
    }
}
