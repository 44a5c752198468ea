/*
 * Routes ACCESS_YS_SUCCESS_FRAGMENT to a page overriding only its page id, as "", and its layout
 * id, as 0.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import com.alibaba.android.arouter.facade.annotation.Route
import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment

@Route(path = ACCESS_YS_SUCCESS_FRAGMENT)
class AccessYsAddSuccessFragment : AccessBaseFragment() {
    override var pageId: String = ""
    override fun getResLayoutId(): Int {
        return 0
    }
}
