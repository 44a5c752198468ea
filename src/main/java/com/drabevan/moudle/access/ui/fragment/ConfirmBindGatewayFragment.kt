/*
 * Builds a confirmation page entirely from string entries of pageData: a title, a tip, two button
 * labels and an icon path that DeviceJoinService.getAccessIconUrl turns into the image URL. The
 * values are lazy, so pageData is read only when onViewCreated first touches each one. The left
 * button records a click event and then calls onBackPressedSupport. The right button records the
 * same event and calls jumpNextPage.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.load
import com.drabevan.moudle.access.setTextAndVisibility
import com.drabevan.moudle.access.utils.StatisticsUtils

@Route(path = "/access/bindGatewayPage")
class ConfirmBindGatewayFragment : AccessBaseFragment() {
    override var pageId = "/access/bindGatewayPage"

    override fun getResLayoutId() = com.drabevan.moudle.access.R.layout.access_confirm_bind_gateway_fragment

    /**
     * A null pageData or a missing key gives "", which is then handed to setTextAndVisibility.
     */
    private val title by lazy { pageData?.getString("descTitle") ?: "" }

    private val tipMain by lazy { pageData?.getString("descTip") ?: "" }

    private val tvLeft by lazy { pageData?.getString("descLeft") ?: "" }

    private val tvRight by lazy { pageData?.getString("descRight") ?: "" }

    /**
     * With no imgUrlCommon entry, null is what reaches getAccessIconUrl.
     */
    private val imageUrl by lazy { DeviceJoinService.getAccessIconUrl(pageData?.getString("imgUrlCommon")) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(title)
        requireView().findViewById<ImageView>(com.drabevan.moudle.access.R.id.iv_tips)
            .load(imageUrl)

        requireView().findViewById<TextView>(com.drabevan.moudle.access.R.id.tv_accessTips)
            .setTextAndVisibility(tipMain)

        //操作表征结果
        requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_next)
            .setTextAndVisibility(tvLeft)
        // The same btn_next view is looked up a second time. Its click goes back rather than
        // forward.
        requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_next)
            .setOnClickListener {
                StatisticsUtils.trackAccessClickEvent()
                onBackPressedSupport()
            }

        requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_next_2)
            .setTextAndVisibility(tvRight)
        // Tracking runs before jumpNextPage, so the event is recorded even if the jump leaves this
        // page.
        requireView().findViewById<Button>(com.drabevan.moudle.access.R.id.btn_next_2)
            .setOnClickListener {
                StatisticsUtils.trackAccessClickEvent()
                jumpNextPage()
            }
    }
}
