/*
 * Shows the failed-add screen. The image, tip, check text and button label come from pageData, and
 * the error line comes from errorCode and errorMessage. Route injection fills those two fields in
 * onCreate, before any view is built. The next button follows the checkbox state; if there is no
 * check text, the box is hidden and pre-checked. The button leads to jumpNextPage, and the close
 * view goes back.
 */
package com.drabevan.moudle.access.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drabevan.external.http.exception.ApiException
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.load
import com.drabevan.moudle.access.setTextAndVisibility
import com.drabevan.moudle.access.exception.toCloudErrorMessage
import com.drabevan.moudle.access.utils.clickWithFilter

@Route(path = "/access/addFailPage")
class AccessFailFragment : AccessBaseFragment() {
    override var pageId: String = "/access/addFailPage"

    @JvmField
    var errorCode = 0

    @JvmField
    var errorMessage = ""

    override fun getResLayoutId() = R.layout.access_fail_fragment

    private val title by lazy {
        pageData?.getString("descTitle")?.toString() ?: ""
    }

    private val tipMain by lazy {
        pageData?.getString("descTip")?.toString() ?: ""
    }

    private val bottomCheck by lazy {
        pageData?.getString("descCheck")?.toString() ?: ""
    }

    private val nextWay by lazy {
        pageData?.getString("descNextWay")?.toString() ?: ""
    }

    /**
     * "imgUrlCommon" may be null when passed on; the resolved URL is computed once on first use.
     */
    private val imageUrl: String by lazy {
        DeviceJoinService.getAccessIconUrl(
            pageData?.getString("imgUrlCommon")?.toString()
        )
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so errorCode and errorMessage hold the argument
        // values by the time onViewCreated reads them.
        ARouter.getInstance().inject(this@AccessFailFragment)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_tips)?.load(imageUrl)
        requireView().findViewById<TextView>(R.id.tv_accessTips)?.setTextAndVisibility(tipMain)
        requireView().findViewById<CheckBox>(R.id.cb_desc)?.setTextAndVisibility(bottomCheck)
        requireView().findViewById<Button>(R.id.btn_next)?.text = nextWay
        // An ApiException is built only to turn the code and message into the cloud error text
        // shown here.
        requireView().findViewById<TextView>(R.id.tv_lightTips)?.text = ApiException(errorCode.toInt(), errorMessage).toCloudErrorMessage()
        requireView().findViewById<View>(R.id.clike_close_view)?.clickWithFilter {
            onBackPressedSupport()
        }
        // This is registered before the pre-check below, so setting isChecked to true runs it and
        // gives the button full alpha and enabled state. Unchecking dims it to 0.3 and disables
        // it.
        requireView().findViewById<CheckBox>(R.id.cb_desc)?.setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<Button>(R.id.btn_next)?.isEnabled = isChecked
            requireView().findViewById<Button>(R.id.btn_next)?.alpha = if (isChecked) 1f else 0.3f
        }
        // Without a check text the box is hidden and pre-checked, so the next button stays enabled
        requireView().findViewById<CheckBox>(R.id.cb_desc)?.isVisible = !requireView().findViewById<CheckBox>(R.id.cb_desc)?.text.isNullOrBlank()
        if (requireView().findViewById<CheckBox>(R.id.cb_desc)?.text.isNullOrBlank()) {
            requireView().findViewById<CheckBox>(R.id.cb_desc)?.isChecked = true
        }
        // The click filter wraps the move to the next page.
        requireView().findViewById<Button>(R.id.btn_next)?.clickWithFilter {
            jumpNextPage()
        }
    }

}
