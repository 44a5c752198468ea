/*
 * Lists nearby Wi-Fi networks for the user to pick, and returns the chosen ScanResult to the
 * fragment that opened this page. Each time the page becomes visible it asks for location
 * permission. If permission is granted, it shows WifiManager's cached results at once and then
 * subscribes to a WifiScanner scan whose results replace the list on the main thread. If
 * permission is denied, the page pops. Hiding the page disposes the scan, and isSupport5G and
 * mTitle are injected from the route arguments before super.onCreate runs.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabevan.module.permission.requestLocationPermission
import com.drabevan.module.smart_connect.model.ap.WifiScanner
import com.drabevan.module.smart_connect.utils.WifiUtil
import com.drabevan.moudle.access.base.adapter.CommonRvSpaceBean
import com.drabevan.moudle.access.base.adapter.LifeHelperItemViewBean
import com.drabevan.moudle.access.base.adapter.RecycleActionBean
import com.drabevan.moudle.access.utils.StatisticsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@Route(path = "/access/WifiListPage")
class AccessWifiListFragment : BaseListFragment() {

    /**
     * EXTRA_SUPPORT_5G and EXTRA_TITLE match the argument keys the autowired injector reads;
     * RESULT_CODE marks a result that carries a picked network.
     */
    companion object {
        const val EXTRA_WIFI_INFO = "extra_wifi_info"
        const val EXTRA_SUPPORT_5G = "extra_support_5g"
        const val EXTRA_TITLE = "extra_title"
        const val RESULT_CODE = 500
    }

    private val wifiViewModel: WifiScanner by lazy { WifiScanner(_mActivity.applicationContext) }

    private var subscribe: Disposable? = null

    @JvmField
    var isSupport5G = false

    @JvmField
    var mTitle: String = ""

    override var pageId: String = "/access/WifiListPage"

    /**
     * A row holding a ScanResult sets RESULT_CODE with that network under EXTRA_WIFI_INFO. Any
     * other row leaves the empty code-0 result from onCreate in place. Either way the page pops.
     */
    override fun itemClickListener(adapter: BaseQuickAdapter<*, *>, item: RecycleActionBean, position: Int) {
        StatisticsUtils.trackAccessClickEvent()
        val wifiInfo = item.data as? ScanResult
        wifiInfo?.let {
            val bundle = Bundle().apply {
                putParcelable(EXTRA_WIFI_INFO, it)
            }
            setFragmentResult(RESULT_CODE, bundle)
        }
        pop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection dereferences arguments with !!, so opening this page without arguments throws
        // here.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        // An empty result with code 0 is preset so that leaving without a pick reports 0 instead
        // of RESULT_CODE.
        val bundle = Bundle();
        setFragmentResult(0,bundle);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(mTitle)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // This runs on every return to the page, so the permission request and scan restart each
        // time; on denial it pops only while the fragment is still added.
        requireContext().requestLocationPermission({ timerScanWifiResult() }, {
            if (isAdded) {
                pop()
            }
        })
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        subscribe?.dispose()
    }

    @SuppressLint("MissingPermission")
    private fun timerScanWifiResult() {
        // Cached results from the last system scan fill the list before the fresh scan reports.
        var scanResults = wifiViewModel.mWifiManager.scanResults
        updateUI(scanResults)
        // The old subscription is disposed first, so only one scan feeds the list at a time.
        subscribe?.dispose()
        subscribe = wifiViewModel.findDeviceByWifi(3000L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // On success the page switches to its content state; on error the throwable's
                // message, which may be null, is shown.
                showSuccess()
                updateUI(it.toMutableList())
            }, {
                showApiError(it?.message)
            })
    }

    /**
     * The given list is filtered and sorted in place before rows are built from it.
     */
    private fun updateUI(scanResultLists: MutableList<ScanResult>) {
        // Drop 5G networks the device can't join and networks without an SSID
        scanResultLists.removeAll {
            (!isSupport5G && WifiUtil.is5GChannel(it.frequency)) || it.SSID.isNullOrBlank()
        }
        // Negating the levels turns the ascending comparison into strongest first, e.g. -40, -70,
        // -55 sorts to -40, -55, -70.
        if (scanResultLists.size > 1) scanResultLists.sortWith(Comparator { o1, o2 -> (-o1.level).compareTo(-o2.level) })

        val items: MutableList<LifeHelperItemViewBean> = scanResultLists.map {
            // The RSSI maps to a bucket 0 to 4, which picks the drawable access_wifi_0 to
            // access_wifi_4 by name; getIdentifier returns 0 if no such drawable exists.
            val stateId = WifiManager.calculateSignalLevel(it.level, 5)
            LifeHelperItemViewBean().apply {
                leftMainImageId = resources.getIdentifier("access_wifi_$stateId", "drawable", _mActivity.packageName)
                leftMainInfo = it.SSID
                isShowBottomLine = true
                action = it.SSID
                leftMainImagePadding = resources.getDimension(com.drabevan.commonui.R.dimen.px8).toInt()
                data = it
            }
        }.toMutableList()
        // The shown list is rebuilt from scratch on every update, with a space row above and below
        // the networks.
        mShowItems.clear()
        mShowItems.add(CommonRvSpaceBean())
        mShowItems.addAll(items)
        mShowItems.add(CommonRvSpaceBean())
        mAdapter.setList(mShowItems)
    }

}
