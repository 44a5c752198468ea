/*
 * Scans a QR code with an embedded ZXing child fragment, or decodes one from a gallery image, and
 * routes the text into a device-joining flow. The camera permission must be granted before
 * initScanner attaches the scanner and shows the flash and toolbar actions. Each ScanSuccess goes
 * in order to the virtual-device check, then the ys7 check, and otherwise to
 * deviceListViewModel.decryptQRCode. Two LiveData observers then bind the virtual device or pick a
 * route from AccessPageRouteManager.accessMode. Failures show Tips2Dialog, and dismissing it
 * refreshes the scanner, as do resume, new bundle and becoming visible.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.fastjson.JSONObject
import com.drabevan.external.utils.json.toBean
import com.drabevan.external.utils.json.toList
import com.drabevan.external.utils.log.Logs
import com.drabevan.module.permission.requestPermission
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.model.entity.BleScanResult
import com.drabevan.moudle.access.model.entity.WIfiScanResult
import com.drabevan.moudle.access.setTextAndVisibility
import com.drabevan.moudle.access.toJsonStr
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.adapter.DeviceListEntity
import com.drabevan.moudle.access.ui.widget.Tips2Dialog
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import com.drabevan.moudle.access.utils.qrscan.ScannerState
import com.drabevan.moudle.access.utils.qrscan.ZXingScanFragment
import com.drabevan.moudle.access.viewmodel.AccessDeviceListViewModel
import com.drabevan.moudle.access.viewmodel.VirtualAccessViewModel
import com.videogo.openapi.EZOpenSDK
import java.util.regex.Pattern
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * 通用扫描界面
 */
@Route(path = "/access/scanQRPage")
class AccessScanQRFragment : AccessBaseFragment() {

    /**
     * Falls back to the localized scan title when pageData has no "descTitle" or it is blank,
     * which includes whitespace-only text.
     */
    private val title: String by lazy {
        val title = pageData?.getString("descTitle") ?: ""
        if (title.isBlank()) {
            getString(com.drabevan.module.multilan.R.string.access_scan_title)
        } else {
            title
        }
    }

    /**
     * When the "is_ys_device" argument is true, pageData is ignored and the manual-entry title is
     * used. The toolbar click handler branches on the same flag, so the text and the action stay
     * matched. Otherwise the "descTitlRight" key is read as spelled.
     */
    private val titleRight: String by lazy {
        if (arguments?.getBoolean("is_ys_device") == true) {
            getString(com.drabevan.moudle.access.R.string.access_manual_title)
        } else {
            val title = pageData?.getString("descTitlRight") ?: ""
            if (title.isBlank()) {
                getString(com.drabevan.external.R.string.camera_album_manage)
            } else {
                title
            }
        }
    }

    private val tipMain: String by lazy {
        val mead_tip1 = pageData?.getString("descScan") ?: ""
        if (mead_tip1.isBlank()) {
            getString(com.drabevan.module.multilan.R.string.access_scan_desc)
        } else {
            mead_tip1
        }
    }

    /**
     * Changed only through setOpenFlash, so the scanner's flash mode and the button icon follow
     * this value.
     */
    private var isOpenFlash: Boolean = false

    /**
     * If the view is already gone, only the flag and the scanner flash change, because the icon
     * lookup yields null.
     */
    private fun setOpenFlash(openFlash: Boolean) {
        isOpenFlash = openFlash
        scannerFragment.setFlashMode(openFlash)
        view?.findViewById<ImageButton>(R.id.btn_flash)?.setImageResource(
            if (openFlash)
                R.drawable.access_lock_binding_scaning_light_on
            else
                R.drawable.access_lock_binding_scaning_light
        )
    }

    /**
     * matches() needs the whole text to fit, and [\w.] allows letters, digits, underscore and dot.
     * "d=ab.1&model=x.y" matches; "d=ab&model=x&k=1" does not.
     */
    private val mVirtualDevicePattern = Pattern.compile("d=[\\w.]+&model=[\\w.]+")
    private val virtualViewModel by viewModels<VirtualAccessViewModel>()
    private val deviceListViewModel by viewModels<AccessDeviceListViewModel>()
    /**
     * Created once and reused for replace, remove, flash, refresh and gallery-image analysis, so
     * every one of these calls acts on the same child instance.
     */
    private val scannerFragment by lazy { ZXingScanFragment.getInstance(R.layout.access_fragment_capture) }

    // 设置布局ID
    override fun getResLayoutId(): Int =
        R.layout.access_scan_qr_fragment

    override var pageId: String = "/access/scanQRPage"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //去除入场动画
        fragmentAnimator = FragmentAnimator(0, 0)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(title)
        tvToolbarRight?.visibility = View.GONE
        // The flash button and the toolbar action stay hidden until the camera permission is
        // granted and initScanner runs. If the permission is denied or the request cancelled, the
        // page is backed out of.
        view.findViewById<ImageButton>(R.id.btn_flash)?.visibility = View.GONE

        // 权限
        requestPermission(_mActivity, arrayOf(Manifest.permission.CAMERA), onGranted = {
            setRightTitleFix(titleRight)
            initScanner()
        }, onDenied = {
            if (isAdded) requireActivity().onBackPressed()
        }, onCancel = {
            if (isAdded) requireActivity().onBackPressed()
        })

        view.findViewById<ImageButton>(R.id.btn_flash)?.clickWithFilter {
            setOpenFlash(!isOpenFlash)
            StatisticsUtils.trackAccessClickEvent()
        }

        tvToolbarRight?.clickWithFilter {
            // In ys mode the scanner is removed synchronously before navigating to the ys root
            // page, which replaces this page through popSelf.
            if (arguments?.getBoolean("is_ys_device") == true) {
                childFragmentManager
                    .beginTransaction()
                    .remove(scannerFragment)
                    .commitNowAllowingStateLoss()
                childFragmentManager.executePendingTransactions()
                jumpByPageId("/access/ys_root_fragment", null, popSelf = true)

            } else {
                StatisticsUtils.trackAccessClickEvent()
                // Opens the image picker with request code 100. onActivityResult sends the chosen
                // Uri to the scanner for decoding.
                val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(pickIntent, 100)
            }
        }

        view.findViewById<TextView>(R.id.tv_scan_desc)?.apply {
            setTextAndVisibility(this, tipMain)
        }
    }

    /**
     * Writes the toolbar-right text by view id directly. initScanner also sets the same text
     * through tvToolbarRight.
     */
    private fun setRightTitleFix(title: String) {
        view?.findViewById<TextView>(R.id.public_toolbar_right)?.text = title
    }

    private fun initScanner() {
        // The permission callback can arrive after the fragment has been detached or its view
        // destroyed. Committing a transaction then would target a missing container.
        if (isDetached || !isAdded || view == null) {
            return
        }

        tvToolbarRight?.visibility = View.VISIBLE
        tvToolbarRight?.text = titleRight
        view?.findViewById<ImageButton>(R.id.btn_flash)?.visibility = View.VISIBLE
        // replace keeps a single scanner in the container even when the permission is granted
        // again through onActivityResult. commitNow still works after the state has been saved.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.scan_content_layout, scannerFragment)
            .commitNowAllowingStateLoss()
    }


    override fun initObserver(savedInstanceState: Bundle?) {
        super.initObserver(savedInstanceState)
        //扫描状态监听
        scannerFragment.analysisState.observe(viewLifecycleOwner) {
            when (it) {
                is ScannerState.ScanSuccess -> {
                    // trim drops surrounding whitespace or newlines before the pattern and prefix
                    // checks.
                    val result = it.result.toString().trim()
                    Logs.d("扫描结果$result")

                    //如果是虚拟设备
                    if (handleVirtualDevice(result)) {
                        return@observe
                    }

                    //如果是云监控设备
                    if (handleYsDevice(result)) {
                        return@observe
                    }
                    //设备请求
                    deviceListViewModel.decryptQRCode(result.trim())
                }
                is ScannerState.ScanFail -> {
                    // Statistics result 1 marks a scan or support failure here and below, 2 marks
                    // a bind or server error, and 0 marks success.
                    StatisticsUtils.trackAccessScanResultEvent(null, 1)
                    val failTip = getString(com.drabevan.external.R.string.other_scan_fail)
                    showFailDialog(failTip)
                }
            }
        }

        //虚拟设备绑定结果监听
        virtualViewModel.virtualAccessLiveData.handleResultWithDialog(success = {
            DeviceJoinService.gotoAccessSuccessPage(
                requireActivity(),
                it.orEmpty().toList(JSONObject::class.java).getOrNull(0)?.toJSONString() ?: ""
            )
        }, error = { code, _ ->
            val errorTip = when (code) {
                // Codes 607 and 626 both show the 607 text. Any unlisted code shows the generic
                // bind-failed text.
                601 -> getString(com.drabevan.external.R.string.other_cloud_error_601)
                607 -> getString(com.drabevan.module.multilan.R.string.other_cloud_error_607)
                624 -> getString(com.drabevan.external.R.string.access_error_624)
                626 -> getString(com.drabevan.module.multilan.R.string.other_cloud_error_607)
                else -> getString(com.drabevan.external.R.string.device_bind_failed)
            }
            StatisticsUtils.trackAccessScanResultEvent(null, 2)
            showFailDialog(errorTip)
        })

        //以及二维码解析结果
        deviceListViewModel.accessQrCodeLiveData.handleResultSilence(success = {
            val deviceInfo = it.orEmpty().toBean(JSONObject::class.java)
            val model = deviceInfo.getString("model")
            val pid = deviceInfo.getString("pid")
            val netJson = deviceInfo.getJSONObject("netJson")?.toJSONString()
            // needJson为0时不支持该设备
            if (deviceInfo.containsKey("needJson") && deviceInfo.getIntValue("needJson") == 0) {
                // Only an explicit needJson of 0 counts as unsupported; a missing key passes this
                // check. Both unsupported cases open the fail page with code 10011 and the model
                // and pid, empty when null.
                StatisticsUtils.trackAccessScanResultEvent(null, 1)
                DeviceJoinService.gotoAccessFailPage(
                    10011,
                    DeviceListEntity(model ?: "", pid = pid ?: "").toJsonStr()
                )
                return@handleResultSilence
            }
            if (netJson.isNullOrBlank()) {
                // 没有配网参数，不支持该设备
                StatisticsUtils.trackAccessScanResultEvent(null, 1)
                // Without network parameters, updateJsonData below would have nothing to apply, so
                // this case opens the same fail page.
                DeviceJoinService.gotoAccessFailPage(
                    10011,
                    DeviceListEntity(model ?: "", pid = pid ?: "").toJsonStr()
                )
                return@handleResultSilence
            }


            //更新配网配置参数
            AccessPageRouteManager.updateJsonData(netJson)
            StatisticsUtils.trackAccessScanResultEvent(AccessPageRouteManager.accessConfigData?.deviceName, 0)
            when (AccessPageRouteManager.accessMode) {
                "ap_tcp",
                "ap_udp",
                "ap_http" -> {
                    // The hotspot name becomes the target device. Only the exact string "1" for
                    // needHomekit sends the user to the Wi-Fi chooser; "0", a missing value or
                    // anything else goes straight to the next page.
                    val wifiHotSpot = deviceInfo.getString("apHotspot")
                    val needHomekit = deviceInfo.getString("needHomekit") == "1"
                    //wifi名称
                    val wifiInfo = WIfiScanResult(wifiHotSpot)
                    AccessPageRouteManager.targetDevice = wifiInfo
                    if (needHomekit) {
                        jumpByPageId(AccessPageRouteManager.getNextPageId("/access/chooseWifiPage"))
                    } else {
                        jumpNextPage()
                    }
                    return@handleResultSilence
                }
                "ble_zigbee", "zigbee" -> {
                    // Stored as read from the payload, so it may be null when the key is absent.
                    AccessPageRouteManager.installCode = deviceInfo.getString("installCode")
                    jumpNextPage()
                    return@handleResultSilence
                }
                "ble_gateway" -> {
                    val mac = deviceInfo.getString("bluetoothMac")
                    val needHomekit = deviceInfo.getString("needHomekit")
                    // Wi-Fi is skipped only when neither needEthernet nor needHomekit equals "1".
                    // For example, needEthernet "1" gives false, so the Wi-Fi chooser opens.
                    val needlessWifi = !(deviceInfo.getString("needEthernet") == "1" || needHomekit == "1")
                    // When the MAC fails the format check, the handler returns without navigating
                    // and without showing a dialog.
                    if (BluetoothAdapter.checkBluetoothAddress(mac)) {
                        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
                        // Builds a ScanResult from the MAC alone, with no scan record, RSSI 0 and
                        // the current time. The flow can then treat the device as if it had been
                        // found by a BLE scan.
                        val scanResult = ScanResult(device, null, 0, System.nanoTime())
                        val bleScanResult = BleScanResult(mac,scanResult)
                        //目标设备
                        AccessPageRouteManager.targetDevice = bleScanResult
                        if (needlessWifi) {
                            jumpNextPage()
                        } else {
                            //选择wifi
                            jumpByPageId(AccessPageRouteManager.getNextPageId("/access/chooseWifiPage"))
                        }
                    }
                    return@handleResultSilence
                }
                "4g" -> {
                    //4G流程
                    val qrResult = when (val value = scannerFragment.analysisState.value) {
                        is ScannerState.ScanSuccess -> {
                            value.result
                        }
                        else -> {
                            ""
                        }
                    }
                    val innerData = deviceInfo.getString("data")
                    AccessPageRouteManager.connectType = "lumiqr"
                    // substring(4) drops the first four characters, so "ABCD1234" gives "1234";
                    // the decoded "data" value is kept as the plain result.
                    AccessPageRouteManager.qrResult = qrResult?.substring(4) ?: ""
                    AccessPageRouteManager.qrPlainResult = innerData
                    jumpNextPage()
                    return@handleResultSilence
                }
                else -> {
                    // Any other access mode relies only on the config applied by updateJsonData
                    // above.
                    jumpNextPage()
                    return@handleResultSilence
                }
            }
        }, error = { _, message ->
            if (!message.isNullOrBlank()) {
                showFailDialog(message)
                StatisticsUtils.trackAccessScanResultEvent(null, 2)
            }
        })
    }

    /**
     * 配网失败弹框
     *
     * @param errorMessage 提示语
     */
    private fun showFailDialog(errorMessage: String = getString(com.drabevan.module.multilan.R.string.other_not_supprot_device_hint)) {
        // Every call in this file passes a message; the default is used only when the argument is
        // omitted. Dismissing the dialog refreshes the preview, so scanning resumes after a
        // failure.
        val dialog = Tips2Dialog()
        dialog.title = errorMessage
        dialog.center = getString(com.drabevan.module.multilan.R.string.common_got_it)
        dialog.setClickListener { di ->
            di.dismiss()
            //刷新界面
            refreshPreview()
        }
        dialog.show(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        refreshPreview()
    }

    override fun onNewBundle(args: Bundle) {
        super.onNewBundle(args)
        refreshPreview()
    }

    /**刷新预览界面
     *
     */
    private fun refreshPreview() {
        // Called from onResume, onNewBundle, onSupportVisible and dialog dismissal.
        scannerFragment.refreshScanner()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        scannerFragment.refreshScanner()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 is the gallery pick. A cancelled result for request 1025 asks for the camera
        // permission again, and this second request passes no onCancel handler.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            //解析结果
            try {
                // A null Uri makes !! throw, and the catch below only prints the stack trace.
                scannerFragment.analysisQRFile(data?.data!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 1025) {
            //继续请求权限
            requestPermission(requireActivity(), arrayOf(Manifest.permission.CAMERA), onGranted = {
                setRightTitleFix(titleRight)
                initScanner()
            }, onDenied = {
                if (isAdded) requireActivity().onBackPressed()
            })
        }
    }

    /**
     * 处理虚拟设备
     *
     * @param result 返回结果
     * @return 是否是虚拟设备
     *
     */
    private fun handleVirtualDevice(result: String): Boolean {
        if (mVirtualDevicePattern.matcher(result).matches()) {
            // Stripping the keys and splitting on "&" turns "d=ab.1&model=x.y" into ["ab.1",
            // "x.y"]. The first part is the device id bound to DeviceJoinService's roomId and
            // area.
            val deviceInfo = result.replace("d=", "").replace("model=", "").split("&")
            val did = deviceInfo.getOrNull(0) ?: ""
            val model = deviceInfo.getOrNull(1)
            //虚拟设备直接绑定
            virtualViewModel.bindVirtualDevice(did, DeviceJoinService.roomId, DeviceJoinService.area)
            return true
        }
        return false
    }


    /**
     * 处理云监控设备
     *
     * @param result 返回结果
     * @return 是否是云监控
     *
     */
    private fun handleYsDevice(result: String): Boolean {
        // The text must start with "ys7\r". Any line-break style then splits it, with "\r\n"
        // listed first so that CRLF counts as one break. "ys7\r\nM1\r\nS1\r\nC1" gives four parts:
        // the prefix, model, serial number and verify code.
        return if (result.startsWith("ys7\r")) {
            val deviceInfo = result.split("\r\n", "\n\r", "\r", "\n")
            if (deviceInfo.size != 4) {
                false
            } else {
                val model = deviceInfo[1]
                val serialNoStr = deviceInfo[2]
                val serialVeryCodeStr = deviceInfo[3]
                // If the SDK cannot be obtained, returning false lets the observer fall through to
                // decryptQRCode.
                try {
                    EZOpenSDK.getInstance()
                } catch (e: Throwable) {
                    return false
                }
                childFragmentManager
                    .beginTransaction()
                    .remove(scannerFragment)
                    .commitNowAllowingStateLoss()
                childFragmentManager.executePendingTransactions()

                // The model, serial number and verify code are passed as extras to the ys root
                // page, which replaces this one.
                jumpByPageId("/access/ys_root_fragment", block = { postcard ->
                    postcard.withString("SerialNoStr", serialNoStr)
                    postcard.withString("SerialVeryCodeStr", serialVeryCodeStr)
                    postcard.withString("ModelStr", model)
                }, popSelf = true)

                true

            }
        } else {
            false
        }
    }

}
