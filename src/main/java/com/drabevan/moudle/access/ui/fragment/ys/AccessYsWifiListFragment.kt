/*
 * Shows nearby Wi-Fi networks for the user to pick from, and returns the chosen ScanResult to the
 * previous fragment as a fragment result. Each time the page becomes visible it asks for location
 * permissions. If they are granted, it renders the cached scan results at once and then re-renders
 * on every emission of findDeviceByWifi. If they are denied, it closes. The subscription is
 * disposed when the page is hidden. isSupport5G and mTitle are filled from the arguments by
 * ARouter injection in onCreate, and updateUI uses them to filter and title the list.
 */
package com.drabevan.moudle.access.ui.fragment.ys

import android.Manifest
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabevan.module.permission.requestPermission
import com.drabevan.module.smart_connect.model.ap.WifiScanner
import com.drabevan.module.smart_connect.utils.WifiUtil
import com.drabevan.moudle.access.base.adapter.CommonRvSpaceBean
import com.drabevan.moudle.access.base.adapter.LifeHelperItemViewBean
import com.drabevan.moudle.access.base.adapter.RecycleActionBean
import com.drabevan.moudle.access.ui.fragment.BaseListFragment
import com.drabevan.moudle.access.utils.StatisticsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@Route(path = ACCESS_YS_CONFIG_WIFI_LIST_PAGE)
class AccessYsWifiListFragment : BaseListFragment() {

    companion object {
        /**
         * The injector reads these keys as matching literal strings, so renaming a key means
         * changing it in both places.
         */
        const val EXTRA_SUPPORT_5G = "extra_support_5g"
        const val EXTRA_TITLE = "extra_title"

        const val EXTRA_WIFI_INFO = "extra_wifi_info"

        /**
         * Sent only when a ScanResult row is picked. Any other exit reports the code 0 set in
         * onCreate.
         */
        const val RESULT_CODE = 500
    }

    // 由 AccessYsWifiListFragment$$ARouter$$Autowired 注入
    @JvmField
    var isSupport5G = false


    @JvmField
    var mTitle: String = ""

    private val wifiViewModel: WifiScanner by lazy {
        WifiScanner(_mActivity.applicationContext)
    }

    override var pageId: String = ACCESS_YS_CONFIG_WIFI_LIST_PAGE
    /**
     * Holds the current scan subscription. It is disposed before each resubscribe and on hide, so
     * at most one stays active.
     */
    private var subscribe: Disposable? = null

    override fun itemClickListener(
        adapter: BaseQuickAdapter<*, *>,
        item: RecycleActionBean,
        position: Int
    ) {
        StatisticsUtils.trackAccessClickEvent()
        // An item without a ScanResult still pops the page, so the caller receives result 0.
        val data = item.data as? ScanResult
        if (data != null) {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_WIFI_INFO, data)
            setFragmentResult(RESULT_CODE, bundle)
        }
        pop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the argument fields are set before the rest of
        // the lifecycle reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // Default result with an empty bundle, used when the page is left without a selection.
        setFragmentResult(0, Bundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(mTitle)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs on every visibility, which restarts scanning after onSupportInvisible disposed it.
        // The denial callback pops only while the fragment is still attached.
        requestPermission(
            requireContext(),
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), {
                timerScanWifiResult()
            }) {
            if (isAdded) {
                pop()
            }
        }
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        subscribe?.dispose()
    }

    private fun timerScanWifiResult() {
        // Shows the last known results immediately, before the first emission arrives.
        val scanResultLists = wifiViewModel.mWifiManager.scanResults
        updateUI(scanResultLists)
        subscribe?.dispose()
        subscribe = wifiViewModel.findDeviceByWifi(3000L)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showSuccess()
                updateUI(it.toMutableList())
            }, {
                showApiError(it?.message)
            })
    }

    private fun updateUI(scanResultLists: MutableList<ScanResult>) {
        // Removes networks with a null or blank SSID, and also 5G networks when isSupport5G is
        // false.
        scanResultLists.removeAll {
            (!isSupport5G && WifiUtil.is5GChannel(it.frequency)) || it.SSID.isNullOrBlank()
        }
        if (scanResultLists.size > 1) {
            // Sorting by the negated level puts stronger signals first: -45 dBm comes before -70
            // dBm.
            scanResultLists.sortWith(compareBy { -it.level })
        }
        val list = ArrayList<LifeHelperItemViewBean>(scanResultLists.size)

        scanResultLists.forEachIndexed { index, scanResult ->
            val signalLevel = WifiManager.calculateSignalLevel(scanResult.level, 5)
            val item = LifeHelperItemViewBean().apply {
                leftMainImageId =
                    resources.getIdentifier(
                        "access_wifi_${signalLevel}", "drawable",
                        _mActivity.packageName
                    )
                leftMainInfo = scanResult.SSID
                isShowBottomLine = true
                leftMainImagePadding = resources.getDimension(com.drabevan.commonui.R.dimen.px8).toInt()
                data = scanResult
                action = scanResult.SSID
            }
            list.add(item)
        }
        // A spacer row is added at each end, so an empty scan still shows two spacers.
        mShowItems.clear()
        mShowItems.add(CommonRvSpaceBean())
        mShowItems.addAll(list)
        mShowItems.add(CommonRvSpaceBean())
        mAdapter.setList(mShowItems)
    }

    /**
     * Returning false leaves back handling to the default pop, which reports result 0.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

}
