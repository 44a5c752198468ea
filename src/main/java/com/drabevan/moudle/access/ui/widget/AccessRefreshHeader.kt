/*
 * Customizes the library's classic refresh header so each state change only resets its progress
 * drawable, and lets callers set a finish text limited to the px200 width and five lines.
 */
package com.drabevan.moudle.access.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.drabevan.moudle.access.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class AccessRefreshHeader constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ClassicsHeader(context, attrs) {

    /**
     * The override skips super, so the base header's per-state title changes do not happen here.
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        setProgressResource(0)
    }

    /**
     * The px200 dimension's float pixel size is truncated to whole pixels for maxWidth.
     */
    fun setRefreshText(text: String) {
        mTextFinish = text
        mTitleText.text = mTextFinish
        mTitleText.maxWidth = resources.getDimension(R.dimen.px200).toInt()
        mTitleText.maxLines = 5
    }
}
