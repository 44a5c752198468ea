/*
 * Shows one guide step of a device-joining flow. Its title, tips, checkbox text, button text and
 * image come from pageData, falling back to empty strings or a localized title, and onViewCreated
 * writes them into the layout. The next button works only while the confirmation checkbox is
 * ticked. A checkbox with blank text is ticked automatically, both when the view is created and
 * each time the page becomes visible again. Clicks lead through AccessPageRouteManager and
 * jumpByPageId to a reset page, to the next page, or, after an access-mode switch in a dialog, to
 * the page that follows the first page.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.imageview.ShapeableImageView
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.load
import com.drabevan.moudle.access.setTextAndVisibility
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.widget.SwitchAccessModeDialog
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import com.alibaba.fastjson.JSONObject

@Route(path = "/access/guidePage")
class AccessGuideFragment : AccessBaseFragment() {

    /**
     * Lazy, so pageData is read on first use. The device name is appended after a space even when
     * getBaseData() returns null, and the title then ends with the text null.
     */
    private val title: String by lazy {
        (pageData?.getString("descTitle")
            ?: getString(com.drabevan.module.multilan.R.string.device_acpartner_control_add)) + " " + AccessPageRouteManager.getBaseData()?.deviceName
    }

    private val tipMain: String by lazy {
        pageData?.getString("descDeviceState") ?: ""
    }

    private val tipSecondary: String by lazy {
        pageData?.getString("descLightState") ?: ""
    }

    private val bottomCheck: String by lazy {
        pageData?.getString("descCheck") ?: ""
    }

    private val nextWay: String by lazy {
        pageData?.getString("descNextWay") ?: ""
    }

    /**
     * DeviceJoinService resolves the icon URL from the raw imgUrl, which is passed as null when
     * pageData or the key is missing.
     */
    private val imageUrl: String by lazy {
        DeviceJoinService.getAccessIconUrl(pageData?.getString("imgUrl"))
    }

    override fun isImmersionBarEnabled() = false

    override fun getResLayoutId() = R.layout.access_guide_fragment

    override var pageId = "/access/guidePage"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ShapeableImageView>(R.id.iv_tips)?.load(imageUrl)
        requireView().findViewById<ShapeableImageView>(R.id.iv_tips)?.apply {
            // The image spans the screen width minus 40dp, with height equal to width divided by
            // 1.55. For example, a 1080px screen at 3x density gives 1080 - 120 = 960 wide and 619
            // high.
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
            layoutParams.height = (layoutParams.width / 1.55f).toInt()
        }

        requireView().findViewById<TextView>(R.id.tv_accessTips)?.setTextAndVisibility(tipMain)
        requireView().findViewById<TextView>(R.id.tv_lightTips)
            ?.setTextAndVisibility(tipSecondary)

        // One specific model string gets a fixed checkbox prompt instead of the descCheck text.
        if (TextUtils.equals(AccessPageRouteManager.getBaseData()?.model, "lumi.camera.acn005")) {
            requireView().findViewById<CheckBox>(R.id.cb_desc)?.setTextAndVisibility("听到\"等待连接中，请打开APP\"提示音")
        } else {
            requireView().findViewById<CheckBox>(R.id.cb_desc)?.setTextAndVisibility(bottomCheck)
        }

        // 下一步按钮文案
        requireView().findViewById<Button>(R.id.btn_next)?.text = nextWay
        requireView().findViewById<View>(R.id.clike_close_view)?.clickWithFilter {
            onBackPressedSupport()
        }

        // 勾选后才可点击下一步
        requireView().findViewById<CheckBox>(R.id.cb_desc)?.setOnCheckedChangeListener { _, isChecked ->
            StatisticsUtils.trackAccessClickEvent()
            // Clearing the box also dims the button to 0.3 alpha, so its disabled state is
            // visible.
            requireView().findViewById<Button>(R.id.btn_next)?.isEnabled = isChecked
            requireView().findViewById<Button>(R.id.btn_next)?.alpha =
                if (isChecked) 1f else 0.3f
        }

        // With nothing to confirm, the box is ticked here. This fires the listener above and
        // enables next, which is why the listener is set before this step.
        if (requireView().findViewById<CheckBox>(R.id.cb_desc)?.text.isNullOrBlank()) {
            requireView().findViewById<CheckBox>(R.id.cb_desc)?.isChecked = true
        }

        requireView().findViewById<TextView>(R.id.tv_lightTips)?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            jumpByPageId("/access/resetPage")
        }

        requireView().findViewById<Button>(R.id.btn_next)?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            jumpNextPage()
        }

        requireView().findViewById<ImageView>(R.id.iv_switchAccessMode)?.clickWithFilter {
            val dialog = SwitchAccessModeDialog()
            // The switch event is tracked for every item click. Only a mode different from the
            // dialog's current one switches the mode, refreshes the icon, navigates and shows a
            // toast. The dialog is dismissed either way.
            dialog.setOnItemClickListener { adapter, _, position ->
                StatisticsUtils.trackAccessClickEvent()
                val item = adapter.getItem(position)
                val itemData = item as? JSONObject
                val accessModeId = itemData?.getString("accessModeId")
                StatisticsUtils.trackAccessSwitchEvent(201, 0 )
                val netTitle = itemData?.getString("accessNetTitle")
                if (accessModeId != null && accessModeId != dialog.currentAccessMode) {
                    AccessPageRouteManager.switchAccessMode(accessModeId)
                    requireView().findViewById<ImageView>(R.id.iv_switchAccessMode)?.load(
                        SwitchAccessModeDialog.getAccessIconById(AccessPageRouteManager.accessMode)
                    )
                    // The next page is resolved relative to the first page under the newly set
                    // mode.
                    jumpByPageId(AccessPageRouteManager.getNextPageId("/access/firstPage"))
                    showToast(dialog.getString(com.drabevan.module.multilan.R.string.access_switch_mode_toast, netTitle))
                }
                dialog.dismiss()
            }
            dialog.show(_mActivity)
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs on every return to this page. Blank text ticks the box, and otherwise the box is
        // cleared, so the user must confirm again.
        requireView().findViewById<CheckBox>(R.id.cb_desc)?.isChecked =
            requireView().findViewById<CheckBox>(R.id.cb_desc)?.text.isNullOrBlank()
    }

    override fun onBackPressedSupport(): Boolean {
        // Finishes the host activity instead of going back one fragment, and returns true to mark
        // the back press as handled.
        requireActivity().finish()
        return true
    }
}
