/*
 * Collects the router network name and password for the camera's hotspot setup and hands them to a
 * view model shared with the parent fragment. The Next button stays disabled until both fields
 * hold non-blank text, and one text watcher on both fields keeps that in step. Picking a network
 * on the list page comes back through onFragmentResult and fills the name field, which runs the
 * watcher again. Only the HAS_CONFIG_WIFI state and error responses from the shared view model
 * change anything on this page.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import android.net.wifi.ScanResult
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.createViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drabevan.module.smart_connect.utils.WifiUtil
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.ui.fragment.AccessBaseFragment
import com.drabevan.moudle.access.utils.clickWithFilter
import com.drabevan.moudle.access.viewmodel.YsAccessViewModel
import me.yokeyword.fragmentation.ISupportFragment

/**
 * The camera's router Wi-Fi: the SSID comes from the current network or the Wi-Fi list page, the
 * password is typed. Next hands both to the shared view model and starts the hotspot configuration;
 * once the camera has the Wi-Fi (HAS_CONFIG_WIFI) the add page follows.
 */
@Route(path = ACCESS_YS_CHOOSE_WIFI_FRAGMENT)
class AccessYsChooseWifiFragment : AccessBaseFragment() {
    override var pageId: String = ACCESS_YS_CHOOSE_WIFI_FRAGMENT

    /**
     * The view model lives in the parent fragment's store, so the pages under the same parent all
     * see the same instance and its values; requireParentFragment throws if this fragment has no
     * parent.
     */
    private val ysAccessViewModel: YsAccessViewModel by createViewModelLazy(YsAccessViewModel::class, AccessYsAddCameraViewModelStoreProducer {
        requireParentFragment()
    })

    /**
     * Each change updates both the eye icon and the password field's transformation, so true shows
     * the password as plain text; requireView throws if this runs before the view exists or after
     * it is gone.
     */
    private var isShowPwd = false
        set(value) {
            field = value
            requireView().findViewById<ImageView>(R.id.iv_eye)?.setImageResource(
                if (value) R.drawable.access_sign_eye_on_icon else R.drawable.access_sign_eye_off_icon)
            requireView().findViewById<EditText>(R.id.et_pwd)?.transformationMethod =
                if (value) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        }

    override fun getResLayoutId(): Int = R.layout.access_ys_choose_wifi_fragment

    /**
     * Returning false leaves the back press unconsumed, so the default back handling runs.
     */
    override fun onBackPressedSupport() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvToolbarTitle?.text = getString(R.string.access_connect_network)
        val ssidEdit = view.findViewById<EditText>(R.id.wifi_edit)!!
        val pwdEdit = view.findViewById<EditText>(R.id.et_pwd)!!
        val next = view.findViewById<Button>(R.id.btn_next)!!

        // The name is prefilled from the current Wi-Fi; an unknown SSID gives an empty field.
        ssidEdit.setText(WifiUtil.getCurrentWifiSsid(WifiUtil.getWifiInfo(requireContext())) ?: "")
        ssidEdit.clickWithFilter {
            // The list page opens with 5 GHz networks turned off, and the chosen network comes
            // back through onFragmentResult.
            startForResult(
                ARouter.getInstance().build(ACCESS_YS_CONFIG_WIFI_LIST_PAGE)
                    .withBoolean(AccessYsWifiListFragment.EXTRA_SUPPORT_5G, false)
                    .withString(AccessYsWifiListFragment.EXTRA_TITLE, getString(R.string.access_connect_network))
                    .navigation() as ISupportFragment,
                AccessYsWifiListFragment.RESULT_CODE
            )
        }
        view.findViewById<ImageView>(R.id.iv_eye)!!.clickWithFilter { isShowPwd = !isShowPwd }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both fields are read directly and the changed text is ignored, so one watcher
                // can serve both fields; for example, the name "Home" with an empty password
                // leaves Next disabled at alpha 0.3.
                val ready = !ssidEdit.text.isNullOrBlank() && !pwdEdit.text.isNullOrBlank()
                next.isEnabled = ready
                next.alpha = if (ready) 1f else 0.3f
            }
        }
        ssidEdit.addTextChangedListener(watcher)
        pwdEdit.addTextChangedListener(watcher)
        // Passing null is fine because the changed text is never read; this one call sets the
        // button's state before anything is typed.
        watcher.afterTextChanged(null)

        next.clickWithFilter {
            // Both typed values go onto the shared view model before the configuration is started.
            ysAccessViewModel.routerWifiName = ssidEdit.text.toString()
            ysAccessViewModel.routerWifiPwd = pwdEdit.text.toString()
            hideSoftInput()
            ysAccessViewModel.configuratorApAccessByAuto()
        }

        ysAccessViewModel.currentStateLiveData.observe(viewLifecycleOwner) {
            // Every other state is ignored on this page.
            if (it == YsAccessViewModel.YsStateEnum.HAS_CONFIG_WIFI) {
                it.doNext(ysAccessViewModel, this)
            }
        }
        ysAccessViewModel.wifiConfigRespondLiveData.observe(viewLifecycleOwner) {
            // A null response, or one that is not an error, shows nothing.
            if (it != null && it.isError) {
                showToast(getString(R.string.access_ys_config_wifi_fail))
            }
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // This runs for any request code; if the result has no network, the name field is left
        // unchanged.
        data?.getParcelable<ScanResult>(AccessYsWifiListFragment.EXTRA_WIFI_INFO)?.let {
            requireView().findViewById<EditText>(R.id.wifi_edit)?.setText(it.SSID)
        }
    }
}
