/*
 * Runs the device search page: it asks for location and Wi‑Fi permissions, starts every scan that
 * the current access modes allow, and shows the results in a list. Found devices are merged into
 * the list without duplicates. Two RxJava timers run alongside the scan: a 180‑second countdown
 * that ends the search and shows the retry page, and a 30‑second BLE/Zigbee tip. Results from the
 * view model cancel both timers. Tapping a result switches the access mode to match the device
 * type, stores the device as the target and moves to the next page. The header view and its
 * rotating animation need the fragment's view, so they are first used in onViewCreated.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabevan.commonui.loading.LoadingLayout
import com.drabevan.lumidevsdk.bean.LANDeviceEntity
import com.drabevan.module.permission.requestPermission
import com.drabevan.module.permission.requestPermissionKt
import com.drabevan.module.permission.utils.PermissionUtils
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.base.adapter.CommonRvSpaceBean
import com.drabevan.moudle.access.base.adapter.LifeHelperItemViewBean
import com.drabevan.moudle.access.base.adapter.RecycleActionBean
import com.drabevan.moudle.access.load
import com.drabevan.moudle.access.model.entity.BleScanResult
import com.drabevan.moudle.access.model.entity.WIfiScanResult
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.widget.SwitchAccessModeDialog
import com.drabevan.moudle.access.utils.RxTextUtils
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import com.drabevan.moudle.access.viewmodel.DeviceScanViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * @description 搜索设备页.
 */
@Route(path = "/access/searchDevicePage")
class AccessSearchFragment : BaseListFragment() {
    /**
     * Holds the overall scan countdown; startScan replaces it, and stopScan or the first non-empty
     * result disposes it.
     */
    private var subscribe: Disposable? = null

    /**
     * 蓝牙是否开启扫描超时提示
     */
    private var isShowBleZigbeeScanTip = false
        set(value) {
            // Setting a value in the declaration does not run this setter, so nothing happens
            // until the property is assigned.
            field = value
            // True only arms the tip when the mode is "ble_zigbee". False hides the tip at once
            // and cancels any pending timer, and it needs a live view.
            if (value) {
                // 当前处于蓝牙待扫描的接入模式
                if (AccessPageRouteManager.accessMode == "ble_zigbee") {
                    // Cancels an earlier tip timer so that calling startScan again restarts the
                    // 30‑second wait instead of stacking timers.
                    bleTipTimeoutSubscribe?.dispose()
                    bleTipTimeoutSubscribe = Single.timer(
                        bleScanTipTimeoutTime,
                        TimeUnit.SECONDS,
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose {
                            // the view may already be gone when disposed from onDestroy
                            view?.findViewById<Group>(R.id.group_scan_timeout)?.visibility =
                                View.GONE
                        }.subscribe({
                            // Shows the timeout tip only if no results arrived within
                            // bleScanTipTimeoutTime seconds, because a non-empty result sets this
                            // flag to false, which disposes the timer.
                            requireView().findViewById<Group>(R.id.group_scan_timeout)?.visibility =
                                View.VISIBLE
                        }, {})
                }
            } else {
                requireView().findViewById<Group>(R.id.group_scan_timeout)?.visibility =
                    View.GONE
                // Disposing also runs the doOnDispose hook above, which hides the group a second
                // time; that is harmless.
                bleTipTimeoutSubscribe?.dispose()
            }
        }

    /**
     * Disposed by stopScan, so onDestroy also cancels the tip.
     */
    private var bleTipTimeoutSubscribe: Disposable? = null

    override var pageId: String = "/access/searchDevicePage"

    /**
     * Both values are in seconds and go to Single.timer with TimeUnit.SECONDS.
     */
    private var scanTimeoutTime = 180L
    private var bleScanTipTimeoutTime = 30L
    /**
     * These texts are read from pageData on first use; a missing pageData or key gives an empty
     * string.
     */
    private val title: String by lazy {
        pageData?.getString("descTitle") ?: ""
    }
    private val scanStart: String by lazy {
        pageData?.getString("descScanStart") ?: ""
    }
    private val scanStop: String by lazy {
        pageData?.getString("descScanStop") ?: ""
    }
    private val scanTip: String by lazy {
        pageData?.getString("descScanTip") ?: ""
    }
    private val scanTimeout: String by lazy {
        pageData?.getString("descTimeout") ?: ""
    }
    private val nextWay: String by lazy {
        pageData?.getString("descNextWay") ?: ""
    }
    private val imageUrl: String by lazy {
        DeviceJoinService.getAccessIconUrl(pageData?.getString("imgUrlCommon"))
    }
    private val mDeviceScanViewModel: DeviceScanViewModel by viewModels()
    /**
     * A flag is true when any access mode id contains the word, ignoring case, and false when the
     * mode list is null.
     */
    private val supportBle: Boolean by lazy {
        AccessPageRouteManager.accessModeList
            ?.any { it.contains("ble", true) }
            ?: false
    }
    private val supportAp: Boolean by lazy {
        AccessPageRouteManager.accessModeList
            ?.any { it.contains("ap", true) }
            ?: false
    }
    private val supportEthernet: Boolean by lazy {
        AccessPageRouteManager.accessModeList
            ?.any { it.contains("ethernet", true) }
            ?: false
    }
    private val supportRJ45: Boolean by lazy {
        // RJ45 scanning depends on the device model in the base data, not on the access mode list.
        AccessPageRouteManager.getBaseData()?.model == "lumi.gateway.rj45ecn01"
    }

    private var isStartAnim = false
        set(value) {
            field = value
            // Each assignment updates the hint text and reloads the circle image, even when the
            // value has not changed.
            headerView.findViewById<TextView>(R.id.tv_hint).text = if (value) {
                scanStart
            } else {
                scanStop
            }
            val roundCircle = headerView.findViewById<ImageView>(R.id.iv_round_circle)
            roundCircle?.load(imageUrl)
            // The animator is built once, on the first assignment, which onViewCreated makes. It
            // turns the circle twice per 5600 ms cycle and repeats 1000 times.
            if (rotationAnim == null) {
                val ivRoundCircle = roundCircle
                rotationAnim = ObjectAnimator.ofFloat(ivRoundCircle, "rotation", 0f, 720f).apply {
                    interpolator = LinearInterpolator()
                    duration = 5600
                    repeatCount = 1000
                }
            }
            if (value) {
                // It is started only when not running, so setting true again does not restart a
                // spin that is still going; end() first resets it to its start value.
                if (rotationAnim?.isRunning == false) {
                    rotationAnim?.end()
                    rotationAnim?.start()
                }
            } else {
                // cancel() stops the circle where it is, without moving it back to 0 degrees.
                rotationAnim?.cancel()
            }
        }
    private var rotationAnim: ObjectAnimator? = null

    private val headerView: View by lazy {
        // Lazy, but it also changes tv_select_tip_2 in the fragment layout through requireView, so
        // the first access must come after the view exists.
        val headerView = View.inflate(_mActivity, R.layout.access_item_device_search_item, null)
        val accessModeSwitch =
            RxTextUtils.getBuilder("\n" + getString(com.drabevan.external.R.string.access_switch_wifi))
                .setForegroundColor(Color.parseColor("#FF7096E5"))
                .setUnderline().create()
        requireView().findViewById<TextView>(R.id.tv_select_tip_2)
            ?.append(accessModeSwitch)
        requireView().findViewById<TextView>(R.id.tv_select_tip_2)
            ?.clickWithFilter {
                val selectDialog =
                    SwitchAccessModeDialog()
                selectDialog.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position)
                    val json = item as? JSONObject
                    val accessModeId = json?.getString("accessModeId")
                    val value = json?.getString("accessNetTitle")
                    // Only choosing a different mode switches and navigates. Choosing the current
                    // mode, or an item without accessModeId, just closes the dialog.
                    if (accessModeId != null && accessModeId != selectDialog.currentAccessMode) {
                        AccessPageRouteManager.switchAccessMode(accessModeId)
                        // Goes to the page that follows "/access/firstPage" under the newly
                        // selected mode.
                        jumpByPageId(AccessPageRouteManager.getNextPageId("/access/firstPage"))
                        showToast(
                            selectDialog.getString(
                                com.drabevan.external.R.string.access_switch_mode_toast,
                                value,
                            ),
                        )
                    }
                    selectDialog.dismiss()
                }
                selectDialog.show(_mActivity)
            }
        return@lazy headerView
    }

    /**
     * Handles taps on results. Scanning stops first so that background scans and timers do not go
     * on after leaving the page.
     */
    override fun itemClickListener(
        adapter: BaseQuickAdapter<*, *>,
        item: RecycleActionBean,
        position: Int,
    ) {
        if (item !is LifeHelperItemViewBean) {
            return
        }
        StatisticsUtils.trackAccessClickEvent()
        stopScan()
        // Picks the first mode id that starts with the prefix matching the result type. For
        // example, a BleScanResult with modes ["ap_wifi","ble_mesh"] gives "ble_mesh".
        val accessMode = when (item.data) {
            is WIfiScanResult -> {
                //切换模式到Ap 再搜索ap 模块
                AccessPageRouteManager.accessModeList?.firstOrNull {
                    StatisticsUtils.trackAccessSwitchEvent(201, 0)
                    it.startsWith("ap", true)
                }
            }
            is BleScanResult -> {
                //切换模式到Ble 再搜索ble 模块
                AccessPageRouteManager.accessModeList?.firstOrNull {
                    StatisticsUtils.trackAccessSwitchEvent(200, 0)
                    it.startsWith("ble", true)
                }
            }
            is LANDeviceEntity -> {
                AccessPageRouteManager.accessModeList?.firstOrNull {
                    StatisticsUtils.trackAccessSwitchEvent(202, 0)
                    it.startsWith("ethernet", true)
                }
            }
            else -> {
                AccessPageRouteManager.accessMode
            }
        }
        // If no mode has that prefix, or the list is null, the current mode is kept.
        AccessPageRouteManager.switchAccessMode(accessMode ?: AccessPageRouteManager.accessMode)
        // The next page reads the chosen device from the route manager, so it has to be set before
        // jumpNextPage.
        AccessPageRouteManager.targetDevice = item.data
        jumpNextPage()
    }

    override fun onDestroy() {
        // Called before super so that the view model scan and both timers stop while the fragment
        // is still attached.
        stopScan()
        super.onDestroy()
    }

    private fun initPermission() {
        // Scanning starts only after both the GPS and Wi‑Fi groups are granted. A denial or cancel
        // leaves the page, but only while the fragment is still added.
        requireContext().requestPermissionKt(
            *PermissionUtils.PERMISSIONS_GPS_GROUP, *PermissionUtils.PERMISSIONS_WIFI_GROUP,
            onGranted = {
                startScan()
            }, onDenied = {
                //取消授权
                if (isAdded) {
                    pop()
                }
            }, onCancel = {
                if (isAdded) {
                    pop()
                }
            },
        )
    }

    /**
     * Each call restarts the whole search, so the retry and permission paths can reuse it.
     */
    private fun startScan() {
        // 开启界面动画
        isStartAnim = true
        // 开始扫描之前先停止上一次扫描
        mDeviceScanViewModel.stopScan()
        // Each supported transport is started independently, so a device can offer several scans
        // at once.
        if (supportRJ45) {
            mDeviceScanViewModel.startScanRJ45()
        }
        if (supportAp) {
            mDeviceScanViewModel.startScanByAp()
        }
        if (supportEthernet) {
            mDeviceScanViewModel.startScanByMDNS()
        }
        if (supportBle) {
            // The BLE scan needs its own permission. The tip timer below is armed whether or not
            // that permission is granted.
            requestPermission(
                requireContext(),
                PermissionUtils.PERMISSIONS_BLE_GROUP,
                onGranted = {
                    mDeviceScanViewModel.startScanByBle()
                }, onDenied = {})
            isShowBleZigbeeScanTip = true
        }
        // Dropping the previous countdown keeps a retry from being ended early by an older timer.
        val disposable = subscribe
        disposable?.dispose()
        //倒计时
        val single = Single.timer(scanTimeoutTime, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        subscribe = single.subscribe({ // 显示界面空页面（重试界面）
            // When time runs out with no results, the empty retry page is shown and all scans
            // stop.
            showEmpty()
            // 关闭界面动画
            isStartAnim = false
            stopScan()
        }, {})
        // Observing with viewLifecycleOwner needs an attached fragment, so a detached fragment
        // returns here with only the timer set.
        if (isDetached) {
            return
        }
        mDeviceScanViewModel.deviceScanResultLiveData.observe(viewLifecycleOwner) {
            // An empty list is ignored, so the countdown keeps running until a real result
            // arrives.
            if (it.isNotEmpty()) {
                //停止计时
                subscribe?.dispose()
                isShowBleZigbeeScanTip = false
                // 扫描到设备列表
                mShowItems.addAll(it)
                // Deduplicates by action, keeping the first copy. For example, [header, A] plus
                // new [A, B] gives [header, A, A, B], which filters to [header, A, B]. This needs
                // every item to be a RecycleActionBean.
                val uniqueSet: MutableSet<Any?> = HashSet()
                val sit = mShowItems.filter { uniqueSet.add((it as RecycleActionBean).action) }
                mShowItems.clear()
                // The title row is added only when the list does not already start with a
                // spacer/title bean, so repeated results keep a single header.
                if (sit.firstOrNull() !is CommonRvSpaceBean) {
                    val titleBean = CommonRvSpaceBean(
                        false,
                        true,
                        true,
                        false,
                        -2,
                        getString(com.drabevan.external.R.string.device_choose_add_device),
                    )
                    // The unique "header" action keeps the title row from being removed by the
                    // deduplication on later updates.
                    titleBean.action = "header"
                    mShowItems.add(titleBean)
                }
                mShowItems.addAll(sit)
                mAdapter.setList(mShowItems)
            }
        }
    }

    /**
     * 停止扫描
     */
    fun stopScan() {
        // Stops the view model scans and both timers. It can be called more than once without
        // harm.
        mDeviceScanViewModel.stopScan()
        subscribe?.dispose()
        bleTipTimeoutSubscribe?.dispose()
    }

    override fun initObserver(savedInstanceState: Bundle?) {
        super.initObserver(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.clike_close_view)?.clickWithFilter {
            onBackPressedSupport()
        }
        // Clearing first keeps a recreated view from adding the lazily kept header a second time.
        mAdapter.removeAllHeaderView()
        mAdapter.addHeaderView(headerView)
        // Shows the stopped hint text and builds the animator before scanning begins.
        isStartAnim = false
        // The empty page is also the timeout page: its button retries and its text is the timeout
        // message from pageData.
        mUiState?.setEmpty(R.layout.access_list_empty_data_page)
        mUiState?.setOnEmptyInflateListener(object : LoadingLayout.OnInflateListener {
            override fun onInflate(inflated: View?) {
                inflated?.findViewById<Button>(R.id.btn_next)?.apply {
                    setOnClickListener {
                        onRetry()
                    }
                    text = nextWay
                }
                inflated?.findViewById<TextView>(R.id.empty_text)?.apply {
                    text = scanTimeout
                }
            }
        })
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // Permissions, and so the scan, start only after the enter transition has finished.
        initPermission()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result from the settings page re-runs the permission check, which may start the scan.
        if (requestCode == 1025) {
            //从设置页面跳转过来， 重新检测权限
            initPermission()
        }
    }

    override fun onRetry() {
        super.onRetry()
        // The scan is restarted first, then showSuccess replaces the empty page with the list
        // again.
        initPermission()
        showSuccess()
    }
}
