/*
 * Shows the device-joining progress page with a round countdown. It starts the join process for
 * the current access mode once the enter animation ends and reacts to the view model's result
 * LiveData. A Start state launches a per-second countdown from accessTimeout. Next tracks a result
 * event with 0 and opens the success page, while Error tracks the code and message, routes to the
 * fail page and stops the countdown. When the countdown reaches zero, the fragment posts its own
 * Error with a mode-specific code, so timeouts share the failure path.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drabevan.commonui.progress.RoundProgressBar
import com.drabevan.module.smart_connect.exception.AccessTryException
import com.drabevan.module.smart_connect.utils.UiState
import com.drabevan.moudle.access.DeviceJoinService
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.exception.toApiException
import com.drabevan.moudle.access.load
import com.drabevan.moudle.access.setTextAndVisibility
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import com.drabevan.moudle.access.ui.widget.TipsDialog
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import com.drabevan.moudle.access.viewmodel.AccessViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

@Route(path = "/access/addDeviceProPage")
class AccessProgressFragment : AccessBaseFragment() {

    /**
     * Holds the running countdown. It is disposed before a restart, on Error and in onDestroy, so
     * at most one timer ticks.
     */
    private var subscribe: Disposable? = null


    private val title by lazy {// 顶部副标题文案
        if (AccessPageRouteManager.accessMode == "zigbee") {
            AccessPageRouteManager.getBaseData()?.deviceName ?: ""
        } else {
            pageData?.getString("descTitle") ?: ""
        }
    }

    /**
     * Keys missing from pageData become an empty string, which setTextAndVisibility receives as
     * is.
     */
    private val tipMain by lazy {// 接入提示
        val descAddWait = pageData?.getString("descAddWait") ?: ""//智能接入
        val descAddWaitCommon = pageData?.getString("descAddWaitCommon") ?: ""// 其他
        if (AccessPageRouteManager.accessMode == "zigbee") {
            descAddWait
        } else {
            descAddWaitCommon
        }
    }

    /**
     * The pageData key depends on the mode, and a missing key passes null to getAccessIconUrl.
     */
    private val imageUrl by lazy {
        DeviceJoinService.getAccessIconUrl(
            pageData?.getString(
                if (AccessPageRouteManager.accessMode == "zigbee") {
                    "imgUrl"
                } else {
                    "imgUrlCommon"
                }
            )
        )
    }

    private val accessViewModel: AccessViewModel by viewModels()

    /**
     * Falls back to 60 when the base data or its value is missing. It serves as the ring's max,
     * the countdown length and the zigbee connect timeout.
     */
    private val accessTimeout by lazy {
        AccessPageRouteManager.getBaseData()?.accessTimeout ?: 60
    }

    private val support5G by lazy {// 是否支持5G
        AccessPageRouteManager.getBaseData()?.support5G ?: false
    }

    /**
     * Kept as a field so the same instance is registered in initObserver.
     */
    private val observer = Observer<UiState<String>> {
        onAccessState(it)
    }

    override var pageId: String = "/access/addDeviceProPage"

    override fun getResLayoutId(): Int =
        R.layout.access_progress_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.iv_tips)?.let {
            // Width is the screen minus 40dp and height keeps a 1.55 ratio. For example, a 1080px
            // screen at 3x density gives 960 by 619.
            it.layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40f)
            it.layoutParams.height = (it.layoutParams.width.div(1.55f)).toInt()
        }

        // The close view and the previous button both go through onBackPressedSupport, so they
        // show the exit confirmation rather than leaving directly.
        requireView().findViewById<View>(R.id.clike_close_view)?.clickWithFilter {
            onBackPressedSupport()
        }


        requireView().findViewById<Button>(R.id.btn_pre)?.clickWithFilter {

            onBackPressedSupport()
        }

        // Shows the connecting drawable if the image fails to load.
        requireView().findViewById<ImageView>(R.id.iv_tips)
            ?.load(imageUrl, errorRes = R.drawable.access_device_connecting)


        requireView().findViewById<TextView>(R.id.tv_accessTips)?.setTextAndVisibility(tipMain)

    }


    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
    }

    override fun initObserver(savedInstanceState: Bundle?) {
        super.initObserver(savedInstanceState)

        // Bound to viewLifecycleOwner, so no updates reach the fragment after its view is
        // destroyed.
        accessViewModel.accessResultLiveData.observe(viewLifecycleOwner, observer)
    }

    private fun onAccessState(success: UiState<String>) {
        when (success) {
            is UiState.Start -> {
                countDown(accessTimeout)
            }

            is UiState.Next -> {
                StatisticsUtils.trackAccessResultEvent(0, AccessPageRouteManager.getBaseData()?.model)
                DeviceJoinService.gotoAccessSuccessPage(requireActivity(), success.t)
            }

            is UiState.Error -> {
                // A null errCode is reported as -1 and a null errMsg as an empty string. The same
                // defaults go to the fail page.
                StatisticsUtils.trackAccessResultEvent(
                    1, success.throwable.toApiException().errCode ?: -1,
                    AccessPageRouteManager.getBaseData()?.model,
                    success.throwable.toApiException().errMsg ?: ""
                )

                jumpByPageId("/access/addFailPage", {
                    it.withInt(
                        "extra_data",
                        success.throwable.toApiException().errCode ?: -1
                    )

                    it.withString(
                        "extra_message",
                        success.throwable.toApiException().errMsg ?: ""
                    )
                })

                // Stops the timer so a later tick cannot post a second Error.
                subscribe?.dispose()
            }

            else -> {

            }
        }
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)

        // Max and progress both start at accessTimeout, so the ring begins full and shrinks with
        // each tick.
        requireView().findViewById<RoundProgressBar>(R.id.round_progress_bar)?.max =
            accessTimeout
        requireView().findViewById<RoundProgressBar>(R.id.round_progress_bar)?.progress =
            accessTimeout


        // Branch order matters. Exact zigbee comes first, then the two ble modes, then any mode
        // starting with camera in any case, then the default step.
        when {
            AccessPageRouteManager.accessMode == "zigbee" -> {// zigbee
                accessViewModel.subDeviceConnectInfo(
                    AccessPageRouteManager.gatewayId,
                    accessTimeout,
                    AccessPageRouteManager.installCode
                )
            }

            AccessPageRouteManager.accessMode == "ble_zigbee" || AccessPageRouteManager.accessMode == "ble_subdevice" -> {// 网关子设备

                // Start is posted here directly, so the countdown begins before deviceAccess runs.
                accessViewModel.accessResultLiveData.value = UiState.Start()
                accessViewModel.deviceAccess(AccessStepFragment.STEP_SEND_ACCESS_INFO)
            }

            AccessPageRouteManager.accessMode.startsWith(
                "camera",
                ignoreCase = true
            ) -> {// 摄像头
                accessViewModel.deviceAccess(AccessStepFragment.STEP_DEVICE_CONNECT_IOT)

            }

            else -> {
                accessViewModel.deviceAccess()
            }
        }
    }


    private fun countDown(count: Int) {
        subscribe?.dispose()
        // Emits 1 to count, the first after one second, and maps each to count minus it. With
        // count 60, this shows 59 at one second and 0 at sixty seconds. A count of 0 emits
        // nothing, so no timeout fires. Errors are ignored.
        subscribe = Observable.intervalRange(
            1,
            count.toLong(),
            1,
            1,
            TimeUnit.SECONDS
        )
            .map { count - it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCountDown(it) }, { })
    }

    private fun onCountDown(time: Long) {
        requireView().findViewById<RoundProgressBar>(R.id.round_progress_bar)?.progress =
            time.toInt()
        // Only the final tick, at 0, turns the countdown into a failure.
        if (time <= 0) {
            // 倒计时完成
            val errorCode: Int = when {
                // Zigbee and ble_zigbee take 10012 whether or not 5G is supported. Other modes
                // take 10015 when support5G is set and 10010 otherwise.
                AccessPageRouteManager.accessMode == "zigbee" || AccessPageRouteManager.accessMode == "ble_zigbee" -> {
                    10012
                }

                support5G -> {
                    10015
                }

                else -> {
                    10010
                }

            }
            // Ticks are observed on the main thread, so setting the value here directly feeds
            // onAccessState's Error branch.
            accessViewModel.accessResultLiveData.value =
                UiState.Error(AccessTryException(errorCode))
        }
    }

    /**
     * Always consumes the back press. The fragment only leaves through the dialog's right button.
     */
    override fun onBackPressedSupport(): Boolean {
        StatisticsUtils.trackAccessClickEvent()

        val dialog = TipsDialog()
        dialog.title = getString(com.drabevan.module.multilan.R.string.common_exit_tips)
        dialog.left = getString(com.drabevan.module.multilan.R.string.common_cancel)
        dialog.right = getString(com.drabevan.module.multilan.R.string.common_exit)
        dialog.setClickListener({
            it.dismiss()
        }, {
            it.dismiss()
            // The parent back handling runs only after the exit is confirmed.
            super.onBackPressedSupport()
        })

        dialog.show(_mActivity)

        return true
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

}
