/*
 * Drives the device-joining progress screen. Once the enter animation ends, location permission is
 * requested, and if it is granted the view model's deviceAccess starts. accessStateLiveData sends
 * a step index paired with a status. That pair picks the step picture, a text from the page-data
 * lists, and whether the status icon spins. accessResultLiveData sends the outcome, which either
 * opens the success page or shows an error with a retry button. Retry goes back to the view model,
 * and every back press goes through a confirmation dialog.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import com.drabevan.external.utils.json.toList
import com.drabevan.external.utils.log.Logs
import com.drabevan.module.permission.requestLocationPermission
import com.drabevan.module.permission.requestPermission
import com.drabevan.module.permission.utils.PermissionUtils
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_ACCESS_MIOT_SWITCH_AIOT
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_AP_CONNECT_FAIL
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_BLE_CONNECT_FAIL
import com.drabevan.module.smart_connect.exception.ACCESS_ERROR_PERMISSION
import com.drabevan.module.smart_connect.utils.UiState
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.exception.toApiException
import com.drabevan.moudle.access.exception.toCloudErrorMessage
import com.drabevan.moudle.access.load
import com.drabevan.moudle.access.model.entity.WIfiScanResult
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.widget.TipsDialog
import com.drabevan.moudle.access.utils.RxTextUtils
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import com.drabevan.moudle.access.viewmodel.AccessViewModel
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

@Route(path = "/access/addDeviceStepPage")
class AccessStepFragment : AccessBaseFragment() {
    /**
     * Each getter looks the view up again through requireView, so these may only be read while the
     * fragment's view exists.
     */
    private val btn_retry: Button
        get() = requireView().findViewById<Button>(R.id.btn_retry)!!

    private val clike_close_view: View
        get() = requireView().findViewById<View>(R.id.clike_close_view)!!

    private val iv_left_status: ImageView
        get() = requireView().findViewById<ImageView>(R.id.iv_left_status)!!

    private val iv_step: ImageView
        get() = requireView().findViewById<ImageView>(R.id.iv_step)!!

    private val iv_tips: ImageView
        get() = requireView().findViewById<ImageView>(R.id.iv_tips)!!

    private val tv_error: TextView
        get() = requireView().findViewById<TextView>(R.id.tv_error)!!

    private val tv_main_info: TextView
        get() = requireView().findViewById<TextView>(R.id.tv_main_info)!!


    /**
     * Step values index both stepImgs and the two text lists, so they must stay within 0..3.
     */
    companion object {
        val STEP_FETCH_BIND_KEY = 0
        val STEP_CONNECT_DEVICE = 1
        val STEP_SEND_ACCESS_INFO = 2
        val STEP_DEVICE_CONNECT_IOT = 3

        const val STATUS_SUCCESS = 0
        const val STATUS_FAIL = 1
        const val STATUS_LOADING = 2
        const val STATUS_LOADING_29 = 3
    }

    private val title: String by lazy {
        pageData?.getString("descTitle") ?: ""
    }

    /**
     * The page-data string is parsed as a list of strings. A null or blank value becomes "[]", so
     * getOrNull later returns null and the main text is shown empty.
     */
    private val successTextList: List<String> by lazy {
        pageData?.getString("descAddDeviceList").let {
            (if (it.isNullOrBlank()) "[]" else it).toList(String::class.java)
        }
    }


    private val failTextList: List<String> by lazy {
        pageData?.getString("descAddDeviceListFail").let {
            (if (it.isNullOrBlank()) "[]" else it).toList(String::class.java)
        }
    }

    /**
     * Only a missing key falls back to the try-again string; an empty descNextWay stays empty.
     */
    private val nextWay: String by lazy {
        pageData?.getString("descNextWay") ?: getString(com.drabevan.external.R.string.common_try_again)
    }

    private val imageUrl: String by lazy {
        DeviceJoinService.getAccessIconUrl(pageData?.getString("imgUrlCommon"))
    }

    /**
     * Holds one picture per step, in step order. A step outside 0..3 would throw at
     * stepImgs[step].
     */
    private val stepImgs: MutableList<Int> by lazy {
        mutableListOf<Int>(
            R.drawable.access_pic_process_1,
            R.drawable.access_pic_process_2,
            R.drawable.access_pic_process_3,
            R.drawable.access_pic_process_4
        )
    }


    private val accessViewModel by viewModels<AccessViewModel>()

    override var pageId: String = "/access/addDeviceStepPage"

    override fun getResLayoutId(): Int {
        return R.layout.access_step_fragment
    }

    override fun initObserver(savedInstanceState: Bundle?) {
        super.initObserver(savedInstanceState)
        // Reading the lazy lists here parses them once, when the observer is set up, rather than
        // on the first state.
        val successTextList = successTextList
        val failTextList = failTextList

        // Example: (1, STATUS_LOADING) shows successTextList[1], access_pic_process_2 and the
        // connecting icon, and keeps spinning. (1, STATUS_FAIL) shows failTextList[1] and the
        // deleted icon, and stops the spin.
        accessViewModel.accessStateLiveData.observe(this) { pair ->
            val step = pair.first
            val status = pair.second
            val icon =
                if (status == AccessStepFragment.STATUS_FAIL) R.drawable.access_ic_deleted else R.drawable.access_ic_connecting
            val text = if (status == AccessStepFragment.STATUS_FAIL) {
                failTextList.getOrNull(step)
            } else {
                successTextList.getOrNull(step)
            }
            Logs.d(text, status)
            if (status == AccessStepFragment.STATUS_FAIL) {
                if (objectAnimator.isRunning) {
                    // end() jumps to the final 720 degrees, which looks the same as the upright
                    // start.
                    objectAnimator.end()
                }
            } else {
                // 启动动画
                if (!objectAnimator.isRunning) objectAnimator.start()
            }
            tv_main_info.text = text ?: ""
            iv_step.setImageResource(stepImgs[step]) // 设置图片
            iv_left_status.load(icon)

            // On failure the error text and retry button are left alone; the result observer fills
            // them in.
            if (status != AccessStepFragment.STATUS_FAIL) {
                tv_error.text = ""
                btn_retry.visibility = View.GONE
            }
        }
        // Start changes nothing. Next carries the value that is passed to the success page as a
        // String.
        accessViewModel.accessResultLiveData.observe(this) { it ->
            when (it) {
                is UiState.Start -> {
                }

                is UiState.Next -> {
                    DeviceJoinService.gotoAccessSuccessPage(requireActivity(), it.t as String)
                }

                is UiState.Error -> {
                    btn_retry.visibility = View.VISIBLE
                    val error = it.throwable.toApiException()
                    val errorCode = error.errCode
                    val errorText = error.toCloudErrorMessage()
                    // Reports the failed result, using -1 when the error has no code and an empty
                    // text when there is no message.
                    StatisticsUtils.trackAccessResultEvent(
                        1,
                        errorCode ?: -1,
                        AccessPageRouteManager.getBaseData()?.model,
                        errorText ?: ""
                    )
                    when (errorCode) {
                        // If the target is a Wi-Fi scan result, its SSID is appended as an
                        // underlined link that opens the system Wi-Fi settings. LinkMovementMethod
                        // is needed for the span to get clicks. For any other target the error
                        // text stays as it was.
                        ACCESS_ERROR_AP_CONNECT_FAIL -> {
                            val targetDevice = AccessPageRouteManager.targetDevice
                            if (targetDevice is WIfiScanResult) {
                                tv_error.movementMethod = LinkMovementMethod.getInstance()
                                RxTextUtils.getBuilder(errorText.toString())
                                    .append(targetDevice.ssid)
                                    .setClickSpan(object : ClickableSpan() {
                                        override fun onClick(v: View) {
                                            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                                            startActivity(intent)
                                        }
                                    })
                                    .setForegroundColor(resources.getColor(com.drabevan.commonui.R.color.public_color_7096e5))
                                    .setBackgroundColor(resources.getColor(com.drabevan.commonui.R.color.public_color_ffffff))
                                    .setUnderline()
                                    .into(tv_error)
                            }
                        }
                        // The left button closes the whole activity. The right button asks the
                        // view model to switch the gateway, and its callback calls the base back
                        // handling directly. That skips the exit confirmation this class adds.
                        ACCESS_ERROR_ACCESS_MIOT_SWITCH_AIOT -> {
                            val tipsDialog = TipsDialog()
                            tipsDialog.title = getString(com.drabevan.external.R.string.access_miot_switch_aiot_title)
                            tipsDialog.content = getString(com.drabevan.external.R.string.device_firmware_mi_pop_hint)
                            tipsDialog.left = getString(com.drabevan.external.R.string.access_finish_net)
                            tipsDialog.right = getString(com.drabevan.external.R.string.access_switch)
                            tipsDialog.setClickListener({
                                it.dismiss()
                                activity?.finish()
                            }, { dialog ->
                                accessViewModel.gatewaySwitchToAIot {
                                    dialog.dismiss()
                                    super.onBackPressedSupport()
                                }
                            })
                            tipsDialog.show(_mActivity)
                        }

                        else -> {
                            // The BLE permission group is requested with empty callbacks, so
                            // granting it does not retry by itself. The error text is set in every
                            // case.
                            if (errorCode == ACCESS_ERROR_BLE_CONNECT_FAIL || errorCode == ACCESS_ERROR_PERMISSION) {
                                requestPermission(requireContext(), PermissionUtils.PERMISSIONS_BLE_GROUP,
                                    onGranted = {}, onDenied = {})
                            }
                            tv_error.setText(errorText)
                        }
                    }
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The icon URL comes from imgUrlCommon through DeviceJoinService, and the placeholder
        // shows while it loads.
        iv_tips?.load(imageUrl, placeholderRes = R.drawable.access_device_connecting)
        // Goes through the overridden back handler, so the exit confirmation appears.
        clike_close_view?.clickWithFilter {
            onBackPressedSupport()
        }
        btn_retry?.text = nextWay
        // Retry hides nothing by itself; the button hides again when the next non-failure state
        // arrives.
        btn_retry?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            accessViewModel.retry()
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // A denial pops the page, but only while the fragment is still attached.
        requireContext().requestLocationPermission({
            accessViewModel.deviceAccess()
        }) {
            if (isAdded) pop()
        }
    }

    /**
     * Built on the first state emission and tied to the status icon present at that time. It turns
     * two full rotations every 2.5 s at constant speed, running 49 times in total, about 122.5 s.
     * After that it stops even during loading, until a later non-failure state finds it not
     * running and starts it again.
     */
    val objectAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(
            iv_left_status,
            "rotation",
            0f,
            720f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 2500L
            repeatCount = 48
        }
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    /**
     * Always consumes the back press. Only the dialog's right button passes it to the base class
     * and leaves the page.
     */
    override fun onBackPressedSupport(): Boolean {
        val tipsDialog = TipsDialog()
        tipsDialog.title = getString(com.drabevan.external.R.string.common_exit_tips)
        tipsDialog.left = getString(com.drabevan.external.R.string.common_cancel)
        tipsDialog.right = getString(com.drabevan.external.R.string.common_exit)
        tipsDialog.setClickListener({
            it.dismiss()
        }, {
            it.dismiss()
            super.onBackPressedSupport()
        })
        tipsDialog.show(_mActivity)
        return true
    }
}
