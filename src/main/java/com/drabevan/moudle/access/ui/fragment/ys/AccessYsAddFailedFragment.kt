/*
 * Explains a failed add using the YsAccessViewModel held in the parent fragment's ViewModelStore.
 * It shows the serial number and picks a device image from the device type. It then observes
 * currentStateLiveData and fills in the reason and hint from the state's description and fixHint.
 * Retry resets the state to UNKNOWN_STATE and jumps to /access/ys_add_fragment. The connect button
 * is shown only for NO_CONNECT_WIFI and leads to /access/ys_choose_operation_fragment.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment
import com.drabevan.moudle.access.utils.clicks
import com.drabevan.moudle.access.viewmodel.YsAccessViewModel

@Route(path = ACCESS_YS_FAILED_FRAGMENT)
class AccessYsAddFailedFragment : AccessBaseFragment() {
    override var pageId: String = ""
    override fun getResLayoutId(): Int {
        return com.drabevan.moudle.access.R.layout.access_ys_failed_fragment
    }

    private val ysAccessViewModel: YsAccessViewModel by createViewModelLazy(YsAccessViewModel::class, AccessYsAddFailedViewModelStoreProducer {
        requireParentFragment()
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvToolbarTitle?.text = getString(com.drabevan.module.multilan.R.string.common_add_fail)
        requireView().findViewById<TextView>(com.drabevan.moudle.access.R.id.tv_serial_no).text = getString(
            com.drabevan.moudle.access.R.string.access_serial_no, ysAccessViewModel.serialNo)
        // A null device type fails the == true check, so the second image is used.
        if (ysAccessViewModel.getDeviceType()?.contains("ZNBQSXJ01ES") == true) {
            requireView().findViewById<ImageView>(com.drabevan.moudle.access.R.id.iv_device).setImageResource(com.drabevan.moudle.access.R.drawable.access_ys_banqiu)
        } else {
            requireView().findViewById<ImageView>(com.drabevan.moudle.access.R.id.iv_device).setImageResource(com.drabevan.moudle.access.R.drawable.access_ys_qiang)
        }
        requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_retry).clicks {
            // The shared state is reset before the jump, so the next observer starts from
            // UNKNOWN_STATE instead of the failure state. This page's own observer skips that
            // value, so the failure text stays on screen.
            ysAccessViewModel.currentStateLiveData.value = YsAccessViewModel.YsStateEnum.UNKNOWN_STATE
            jumpByPageId("/access/ys_add_fragment", null, true)
        }

        requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_connect).clicks {
            jumpByPageId("/access/ys_choose_operation_fragment", null, true)
        }
        ysAccessViewModel.currentStateLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // UNKNOWN_STATE leaves every view unchanged. This is the value written by retry.
                if (it == YsAccessViewModel.YsStateEnum.UNKNOWN_STATE) {
                    return@observe
                }
                // For example, NO_CONNECT_WIFI shows btn_connect. Every other non-null state
                // except UNKNOWN_STATE hides it.
                if (it == YsAccessViewModel.YsStateEnum.NO_CONNECT_WIFI) {
                    requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_connect).visibility = View.VISIBLE
                } else requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_connect).visibility = View.GONE
                requireView().findViewById<TextView>(com.drabevan.moudle.access.R.id.tv_failed_reason).text = it.description
                requireView().findViewById<TextView>(com.drabevan.moudle.access.R.id.tv_failed_hint).text = it.fixHint
                // TextUtils.isEmpty is true for both null and "", so either hides the hint row.
                requireView().findViewById<TextView>(
                    com.drabevan.moudle.access.R.id.tv_failed_hint).visibility = if (TextUtils.isEmpty(it.fixHint)) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onBackPressedSupport() = false
}
