package com.drabevan.moudle.access.ui.fragment.ys

import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment

class AccessYsAddSuccessFragment : AccessBaseFragment() {
    override var pageId: String = ""
    /**
     * Returns 0 as its layout id; no layout resource is named for this page.
     */
    override fun getResLayoutId(): Int {
        return 0
    }
}
