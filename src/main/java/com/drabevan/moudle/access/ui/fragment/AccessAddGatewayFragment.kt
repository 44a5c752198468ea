/*
 * Shows the gateways that can be used to add the current device, lets the user pick one, and then
 * moves on to the next access page. After the enter animation ends, it asks ZigBeeAccessViewModel
 * for the supported gateways. The observer turns each result into a list row, keeps only models
 * found in LumiConfig.GATEWAY_DATA_LIST, replaces older rows below the tips header, and preselects
 * the first one. The chosen row is kept in tempItemBean, which the next button needs before it
 * queries the access config and jumps. Page texts are read lazily from pageData keys.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.LMAccessSDKManager
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.base.adapter.CommonRvSpaceBean
import com.drabevan.moudle.access.base.adapter.LifeHelperAdapter
import com.drabevan.moudle.access.base.adapter.LifeHelperItemViewBean
import com.drabevan.moudle.access.setTextAndVisibility
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import com.drabevan.moudle.access.viewmodel.AccessDeviceListViewModel
import com.drabevan.moudle.access.viewmodel.ZigBeeAccessViewModel
import com.ixrotec.common.LumiConfig

@Route(path = "/access/addGatewayPage")
class AccessAddGatewayFragment : AccessBaseFragment() {

    /**
     * Each pageData text is read on first use and falls back to an empty string when pageData or
     * the key is missing.
     */
    private val title by lazy {
        pageData?.getString("descTitle") ?: ""
    }

    private val bottomWebText by lazy {
        pageData?.getString("descCheck") ?: ""
    }

    private val webAddr by lazy {
        pageData?.getString("webAddr") ?: ""
    }

    private val pageTips by lazy {
        pageData?.getString("descTip") ?: ""
    }

    private val nextWay by lazy {
        pageData?.getString("descNextWay") ?: ""
    }

    /**
     * The selected gateway row, or null before any selection and right after a reload; while it is
     * null the next button does nothing.
     */
    private var tempItemBean: LifeHelperItemViewBean? = null

    private val viewModel by viewModels<ZigBeeAccessViewModel>()
    override fun getResLayoutId(): Int =
        R.layout.access_add_gateway_fragment

    override var pageId: String = "/access/addGatewayPage"

    private val area by lazy {
        DeviceJoinService.getArea()
    }

    private val deviceListViewModel by viewModels<AccessDeviceListViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_desc)?.setTextAndVisibility("")
        requireView().findViewById<Button>(R.id.btn_next)?.text = nextWay
        requireView().findViewById<View>(R.id.clike_close_view)?.clickWithFilter {
            onBackPressedSupport()
        }

        requireView().findViewById<TextView>(R.id.tv_desc)?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            // The web page opens only when a gotoWeb handler is set on the SDK manager; otherwise
            // the safe call skips it.
            LMAccessSDKManager.getInstance().gotoWeb?.gotoWebPage(webAddr, "")
        }

        requireView().findViewById<Button>(R.id.btn_next)?.setOnClickListener {
            StatisticsUtils.trackAccessClickEvent()
            tempItemBean?.let {
                // The jump runs inside the queryAccessConfig callback, so navigation waits for
                // that query, which is keyed by the selected row's model.
                deviceListViewModel.queryAccessConfig(it.action) {
                    jumpByPageId(AccessPageRouteManager.getNextPageId("/access/firstPage"))
                }

            }

        }

        initRecyclerView()

    }

    private fun initRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_items)

        val adapter = LifeHelperAdapter()
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            StatisticsUtils.trackAccessClickEvent()
            (baseAdapter.getItem(position) as? LifeHelperItemViewBean)?.let {
                // Tapping the row that is already selected returns early, so nothing is redrawn.
                if (adapter.getItemPosition(tempItemBean) == position) {
                    return@setOnItemClickListener
                }
                // The old row is cleared before the new one is marked, so at most one row shows as
                // selected.
                tempItemBean?.isSelected = false
                it.isSelected = true
                adapter.notifyDataSetChanged()
                tempItemBean = it
            }
        }
        // The tips header is added before any gateway row, so it stays at position 0; the observer
        // depends on this when it trims the list and preselects.
        val descBean = CommonRvSpaceBean(false, false, true, false, -2, pageTips)
        adapter.addData(descBean)
        recyclerView.adapter = adapter
    }

    override fun initObserver(savedInstanceState: Bundle?) {
        super.initObserver(savedInstanceState)
        // Only successful responses change the list; a failed response leaves the current rows and
        // selection as they are.
        viewModel.supportGatewayList.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess()) {
                val list = response.data?.map { item ->
                    LifeHelperItemViewBean().also {
                        it.leftMainInfo = item.deviceName
                        it.leftMainImageURL = DeviceJoinService.getDeviceIconUrl(item.model ?: "")
                        it.viewType = 102
                        it.isShowBottomLine = true
                        it.data = item
                        // The model becomes the row's action, or an empty string when the model is
                        // null; both the filter and queryAccessConfig read it.
                        it.action = item.model ?: ""
                    }
                }?.filter {
                    // For example, if three devices come back and only one model is in
                    // GATEWAY_DATA_LIST, one row is added.
                    LumiConfig.GATEWAY_DATA_LIST.contains(it.action)
                }
                (requireView().findViewById<RecyclerView>(R.id.rv_items).adapter as LifeHelperAdapter).let {
                    list?.let { lst ->
                        // Drop rows from an earlier query, keeping the tips header at position 0
                        it.data.subList(1, it.data.size).clear()
                        // The selection is reset because its row was just removed; otherwise the
                        // next button would use a row that is gone.
                        tempItemBean = null
                        it.addData(lst)
                        if(lst.isNotEmpty()) {
                            // Preselect the first gateway; position 0 holds the tips header
                            it.getOnItemClickListener()?.onItemClick(it,requireView().findViewById<RecyclerView>(R.id.rv_items),1)
                        }
                    }
                    it.notifyDataSetChanged()
                }
            }
        }
    }
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The gateway query is sent once the enter animation ends, with an empty model when the
        // base data or its model is null.
        viewModel.getSupportGatewayList(AccessPageRouteManager.getBaseData()?.model ?: "", area)
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }
}
