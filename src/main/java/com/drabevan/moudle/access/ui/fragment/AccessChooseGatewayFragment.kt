/*
 * Lists the gateways that can take the device being added, and lets the user pick one or ask one
 * to identify itself. Loading starts after the enter animation ends. The result replaces the list,
 * records every gateway id in AccessPageRouteManager, and gives each row the gateway info as data
 * and its did as action. A row tap checks firmware and online state before storing the gateway id
 * and timeout in that shared manager and moving on. When showEmpty is called, ble_zigbee mode
 * skips ahead; other modes embed the add-gateway page instead.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.base.adapter.LifeHelperItemViewBean
import com.drabevan.moudle.access.base.adapter.RecycleActionBean
import com.drabevan.moudle.access.model.entity.SupportGatewayInfo
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import com.drabevan.moudle.access.viewmodel.ZigBeeAccessViewModel
import me.yokeyword.fragmentation.ISupportFragment

@Route(path = "/access/chooseGatewayPage")
class AccessChooseGatewayFragment : BaseListFragment() {
    override var pageId: String = "/access/chooseGatewayPage"

    private val viewModel by viewModels<ZigBeeAccessViewModel>()

    override fun getResLayoutId() = R.layout.access_fragment_choose_gateway

    /**
     * Read from pageData once, on first use in onViewCreated; a missing "descTitle" gives an empty
     * title.
     */
    private val title by lazy {
        pageData?.getString("descTitle")?.toString() ?: ""
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    /**
     * The firmware check comes first, so a low-version gateway shows the upgrade toast whether or
     * not it is online.
     */
    override fun itemClickListener(adapter: BaseQuickAdapter<*, *>, item: RecycleActionBean, position: Int) {
        StatisticsUtils.trackAccessClickEvent()
        val data = item.data as SupportGatewayInfo
        if (data.lowVersion) {
            showToast(getString(com.drabevan.module.multilan.R.string.device_firmware_hub_need_upgrade))
            return
        }
        if (data.isOnline()) {
            // A null did is stored as an empty gateway id.
            AccessPageRouteManager.gatewayId = data.did ?: ""
            // The timeout is written only when base data exists.
            AccessPageRouteManager.getBaseData()?.accessTimeout = data.bindTimeout
            jumpNextPage()
        } else {
            showToast(getString(com.drabevan.external.R.string.access_gateway_offline_hint))
        }
    }

    override fun initObserver(savedInstanceState: Bundle?) {
        super.initObserver(savedInstanceState)

        // A successful identify request shows the loading-success state, and a failure toasts the
        // returned message.
        viewModel.identifyLiveData.handleResultWithDialog(
            {
                showLoadingSuccess()
            }, { _, msg ->
                showToast(msg)
            }
        )

        viewModel.supportGatewayInfos.handleResult({
            popChild()
            // Ids keep the order of the returned list, and a null did becomes "", so the two lists
            // line up row for row.
            AccessPageRouteManager.supportGatewayList = it.orEmpty().map { bean -> bean.did ?: "" }.toMutableList()
            mAdapter.setList(
                it.orEmpty().map { bean ->
                    LifeHelperItemViewBean().apply {
                        isRightTextViewClickable = true
                        leftMainImageURL = DeviceJoinService.getDeviceIconUrlByModelAndXcode(bean.model, bean.xcode)
                        leftMainInfo = bean.deviceName
                        // Offline gateways get the grey 999999 name colour, and online ones get
                        // 333333.
                        leftMainTextColor = if (bean.isOnline()) com.drabevan.commonui.R.color.public_color_333333 else com.drabevan.commonui.R.color.public_color_999999
                        // The identify label appears only for gateways that support recognition;
                        // otherwise the right text is empty.
                        rightTvString = if (bean.supportRecognize()) getString(com.drabevan.module.multilan.R.string.device_identify) else ""
                        showRightArrowImage = true
                        isShowBottomLine = true
                        mRightTvTextColorId = com.drabevan.commonui.R.color.public_color_7096e5
                        mRightTvBgDrawableId = R.drawable.access_bg_add_sub_device
                        data = bean
                        // The did stored here is what the identify click reads back through the
                        // view's tag.
                        action = bean.did ?: ""
                    }
                }
            )

        })
    }

    override fun showEmpty() {

        // In ble_zigbee mode an empty list does not stop the flow: the timeout is fixed at 60 and
        // the next page opens.
        if (AccessPageRouteManager.accessMode == "ble_zigbee") {
            AccessPageRouteManager.getBaseData()?.accessTimeout = 60
            jumpNextPage()
        } else {
            loadRootFragment(
                R.id.fragment_container,
                ARouter.getInstance().build("/access/addGatewayPage").navigation() as ISupportFragment
            )
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(title)
        // The ?. skips the wiring when the layout has no close view.
        requireView().findViewById<View>(R.id.clike_close_view)?.clickWithFilter {
            onBackPressedSupport()
        }
        // The adapter reports child clicks only for ids registered here, so the listener below
        // depends on this line.
        mAdapter.addChildClickViewIds(R.id.tv_right_info)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_right_info) {

                // If the clicked view's tag is not a LifeHelperItemViewBean, identifyGateway
                // receives an empty id.
                viewModel.identifyGateway((view.getTag() as? LifeHelperItemViewBean)?.action ?: "")
            }
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The model falls back to "" when there is no base data.
        viewModel.loadData(DeviceJoinService.positionId, AccessPageRouteManager.getBaseData()?.model ?: "")
    }
}
