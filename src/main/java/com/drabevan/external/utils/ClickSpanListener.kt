/*
 * Handles touches on a TextView so that taps on its clickable spans work. The touch point is
 * mapped to a character offset, and the spans at that offset are looked up. On down, a
 * MoreClickSpan is marked pressed and the view redraws. On up or cancel, the pressed mark is
 * cleared, and on up the first span's onClick runs. mMoreClickSpan carries the pressed span from
 * down to the later events.
 */
package com.drabevan.external.utils

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class ClickSpanListener : View.OnTouchListener {

    private var mMoreClickSpan: MoreClickSpan? = null

    companion object {
        fun newInstance(): ClickSpanListener {
            return ClickSpanListener()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val textV = v as TextView
        // With no movement method, the TextView's own link handling does not also act on these
        // touches.
        textV.movementMethod = null
        val text = textV.text
        val spannable = Spannable.Factory.getInstance().newSpannable(text)
        val action = event.action
        var ret = false
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN -> {

                var x = event.x.toInt()
                var y = event.y.toInt()

                // Moves the touch point from view coordinates into layout coordinates. For
                // example, a touch at x=120 with 20 of left padding and no scroll becomes 100.
                x -= textV.totalPaddingLeft
                y -= textV.totalPaddingTop

                x += textV.scrollX
                y += textV.scrollY

                val layout = textV.layout
                // Finds the line under y, then the character offset nearest x on that line.
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                val links = spannable.getSpans(
                    off, off, ClickableSpan::class.java
                )

                if (links.isNotEmpty()) {
                    ret = true
                    if (action == MotionEvent.ACTION_DOWN) {
                        if (links[0] is MoreClickSpan) {
                            mMoreClickSpan = links[0] as MoreClickSpan
                            mMoreClickSpan!!.mIsPress = true
                            v.postInvalidate()
                        }
                    } else {
                        // The span pressed on down is released even if the up lands on a different
                        // span.
                        if (mMoreClickSpan != null) {
                            mMoreClickSpan!!.mIsPress = false
                            v.postInvalidate()
                        }
                        links[0].onClick(textV)
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (mMoreClickSpan != null) {
                    mMoreClickSpan!!.mIsPress = false
                    v.postInvalidate()
                }

            }
            else -> {
            }
        }
        // The event is consumed only when the touch is over a span, so other touches fall through
        // to normal handling.
        return ret
    }
}
