/*
 * Shows a reset-guide page whose image, texts, checkbox label and button label all come from
 * pageData strings, and lets the user go on only after ticking the checkbox. The lazy text
 * properties read pageData once, on first use in onViewCreated. The view getters look up their
 * view on every access, so they only work while the view exists. Ticking the box enables the next
 * button at full opacity, and tapping that button calls jumpNextPage; the close view goes back
 * through onBackPressedSupport.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.load
import com.drabevan.moudle.access.setTextAndVisibility
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

@Route(path = "/access/resetPage")
class AccessResetFragment : AccessBaseFragment() {
    /**
     * Each read calls findViewById on requireView(), so it throws if the view is not created yet
     * or is already destroyed; the ?. calls below never see null.
     */
    private val iv_tips: ImageView
        get() = requireView().findViewById<ImageView>(R.id.iv_tips)!!

    private val tv_accessTips: TextView
        get() = requireView().findViewById<TextView>(R.id.tv_accessTips)!!

    private val tv_lightTips: TextView
        get() = requireView().findViewById<TextView>(R.id.tv_lightTips)!!

    private val cb_desc: CheckBox
        get() = requireView().findViewById<CheckBox>(R.id.cb_desc)!!

    private val btn_next: Button
        get() = requireView().findViewById<Button>(R.id.btn_next)!!

    private val clike_close_view: View
        get() = requireView().findViewById<View>(R.id.clike_close_view)!!


    /**
     * A missing pageData and a missing key both give an empty string here.
     */
    private val title: String by lazy { pageData?.getString("descTitle").orEmpty() }

    private val tipMain: String by lazy { pageData?.getString("descDeviceState").orEmpty() }

    private val tipSecondary: String by lazy { pageData?.getString("descLightState").orEmpty() }

    private val bottomCheck: String by lazy { pageData?.getString("descCheck").orEmpty() }

    private val nextWay: String by lazy { pageData?.getString("descNextWay").orEmpty() }

    /**
     * The raw imgUrl string, which may be null, goes through DeviceJoinService.getAccessIconUrl
     * before it is loaded into iv_tips.
     */
    private val imageUrl by lazy { DeviceJoinService.getAccessIconUrl(pageData?.getString("imgUrl")) }

    override fun getResLayoutId(): Int {
        return R.layout.access_guide_fragment
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iv_tips?.load(imageUrl)
        iv_tips?.run {
            // Width is the screen width less 40dp, and height follows at a 1.55:1 ratio, e.g. a
            // 1080px screen at density 3 gives 1080 - 120 = 960 wide and 960 / 1.55 = 619 high;
            // width is set first because height is computed from it.
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
            layoutParams.height = (layoutParams.width / 1.55f).toInt()
        }
        tv_accessTips?.setTextAndVisibility(tipMain)
        tv_lightTips?.setTextAndVisibility(tipSecondary)
        cb_desc?.setTextAndVisibility(bottomCheck)
        btn_next?.text = nextWay
        clike_close_view?.clickWithFilter { onBackPressedSupport() }
        // The listener is attached before the preset below, so presetting an unchecked box fires
        // it, which enables the button and records a click event.
        cb_desc?.setOnCheckedChangeListener { buttonView, isChecked ->
            StatisticsUtils.trackAccessClickEvent()
            btn_next?.isEnabled = isChecked
            // Unticking disables the button again and fades it to 0.3 alpha.
            btn_next?.alpha = if (isChecked) 1.0f else 0.3f
        }
        // Without a confirmation text there is nothing to confirm, so the check is preset
        if (cb_desc?.text.isNullOrBlank()) cb_desc?.isChecked = true
        btn_next?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            jumpNextPage()
        }
    }

    override var pageId: String = "/access/resetPage"
}
