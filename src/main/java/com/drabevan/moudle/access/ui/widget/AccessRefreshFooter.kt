/*
 * Customizes the library's classic load-more footer so its icons are cleared and its title hidden
 * on every state change, and lets callers set a finish text that is limited in width and wraps to
 * at most three lines.
 */
package com.drabevan.moudle.access.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.drabevan.moudle.access.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

class AccessRefreshFooter constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ClassicsFooter(context, attrs) {

    init {
        // The base footer's finish phase is set to 300 ms.
        setFinishDuration(300)
    }

    /**
     * The override does not call super, so the base footer's own per-state text updates never run,
     * whatever oldState and newState are.
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        setProgressResource(0)
        setArrowResource(0)
        mTitleText.visibility = View.GONE
    }

    /**
     * The text is stored as the finish text and shown at once.
     */
    fun setRefreshText(text: String) {
        mTextFinish = text
        mTitleText.text = mTextFinish
        mTitleText.maxWidth = resources.getDimension(R.dimen.px200).toInt()
        mTitleText.maxLines = 3
    }
}
