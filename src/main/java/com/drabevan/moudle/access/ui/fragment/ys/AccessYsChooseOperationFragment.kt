/*
 * Offers two routes onward from this page, each with no arguments. The connect button jumps to
 * /access/ys_choose_wifi_fragment and the reset button to /access/ys_reset_fragment. Both jumps
 * pass false as the third argument, where the failed page passes true. The page needs no view
 * model; it only sets the toolbar title and the two click handlers.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment
import com.drabevan.moudle.access.utils.clicks

@Route(path = ACCESS_YS_CHOOSE_OPERATION_FRAGMENT)
class AccessYsChooseOperationFragment : AccessBaseFragment() {
    override var pageId: String = ""
    override fun getResLayoutId(): Int {
        return com.drabevan.moudle.access.R.layout.access_ys_choose_operation_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvToolbarTitle?.text = getString(com.drabevan.moudle.access.R.string.access_connect_network)
        requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_connect).clicks {
            jumpByPageId("/access/ys_choose_wifi_fragment", null, false)
        }
        requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_reset).clicks {
            jumpByPageId("/access/ys_reset_fragment", null, false)
        }
    }
}
