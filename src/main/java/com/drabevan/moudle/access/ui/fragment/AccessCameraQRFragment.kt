/*
 * Renders the camera QR step of the access flow. Its texts come from page data, and a confirmation
 * checkbox gates the next button. When the entry animation ends it asks AccessViewModel to start
 * device access. The fragment then observes QR payloads, which it draws as a bitmap, and failed
 * access results, which it shows as a toast.
 */
package com.drabevan.moudle.access.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.drabevan.module.smart_connect.utils.UiState
import com.drabevan.moudle.access.R
import com.drabevan.moudle.access.setTextAndVisibility
import com.drabevan.moudle.access.exception.toApiException
import com.drabevan.moudle.access.exception.toCloudErrorMessage
import com.drabevan.moudle.access.utils.StatisticsUtils
import com.drabevan.moudle.access.utils.clickWithFilter
import com.drabevan.moudle.access.utils.qrscan.createQrImage
import com.drabevan.moudle.access.viewmodel.AccessViewModel

@Route(path = "/access/cameraQRPage")
class AccessCameraQRFragment : AccessBaseFragment() {
    override var pageId: String = "/access/cameraQRPage"

    /**
     * Each text falls back to an empty string when page data or its key is missing, and that blank
     * value drives visibility and auto-confirmation below.
     */
    private val title by lazy {
        pageData?.getString("descTitle") ?: ""
    }

    private val tipMain by lazy {
        pageData?.getString("descDeviceState") ?: ""
    }
    private val tipSecondary by lazy {
        pageData?.getString("descVoiceState") ?: ""
    }


    private val bottomCheck by lazy {
        pageData?.getString("descCheck") ?: ""
    }

    private val nextWay by lazy {
        pageData?.getString("descNextWay") ?: ""
    }

    private val accessViewModel by viewModels<AccessViewModel>()
    override fun getResLayoutId(): Int {
        return R.layout.access_camera_qr_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(title)

        requireView().findViewById<TextView>(R.id.tv_accessTips)?.setTextAndVisibility(tipMain)
        requireView().findViewById<TextView>(R.id.tv_lightTips)?.setTextAndVisibility(tipSecondary)
        requireView().findViewById<CheckBox>(R.id.cb_desc)?.setTextAndVisibility(bottomCheck)
        requireView().findViewById<Button>(R.id.btn_next)?.text = nextWay
        val checkbox = requireView().findViewById<CheckBox>(R.id.cb_desc)
        // The listener is registered before the blank-text auto-check, so that programmatic check
        // also runs it: the button is enabled at full opacity, and a click event is recorded as
        // well. Unchecking dims the button to 0.3 alpha and disables it.
        checkbox?.setOnCheckedChangeListener { buttonView, isChecked ->
            StatisticsUtils.trackAccessClickEvent()
            requireView().findViewById<Button>(R.id.btn_next).isEnabled = isChecked
            requireView().findViewById<Button>(R.id.btn_next).alpha = if (isChecked) 1f else 0.3f
        }
        // Without a confirmation text there is nothing to confirm, so the next step is enabled right away
        if (requireView().findViewById<CheckBox>(R.id.cb_desc)?.text.isNullOrBlank()) {
            requireView().findViewById<CheckBox>(R.id.cb_desc).isChecked = true
        }

        // The secondary tip leads to the reset page by explicit route, skipping the usual
        // next-page order.
        requireView().findViewById<TextView>(R.id.tv_lightTips)?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            jumpByPageId("/access/resetPage")
        }
        requireView().findViewById<Button>(R.id.btn_next)?.clickWithFilter {
            StatisticsUtils.trackAccessClickEvent()
            jumpNextPage()
        }
    }


    override fun initObserver(bundle: Bundle?) {
        super.initObserver(bundle)
        // Each new payload redraws the QR image, replacing the previous one.
        accessViewModel.cameraQrResultLiveData.observe(viewLifecycleOwner) {
            generateCode(it)
        }
        // Only errors are handled here; a toast appears only when the mapped cloud message is
        // non-blank.
        accessViewModel.accessResultLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Error -> {
                    val codeErrorMessage = it.throwable.toApiException().toCloudErrorMessage()
                    if (!codeErrorMessage.isNullOrBlank()) {
                        showToast(codeErrorMessage)
                    }
                }

                else -> {}
            }

        }
    }

    /**
     * This runs on first entry and again when the base class replays it from onNewBundle, so a
     * reused page restarts device access.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        accessViewModel.deviceAccess()
    }

    /**
     * The QR image is square, with both sides set to the same dimension resource, and is drawn in
     * black on white.
     */
    fun generateCode(qrData: String) {
        val offsetSize = resources.getDimensionPixelOffset(com.drabevan.external.R.dimen.px219)
        val qrImage = createQrImage(
            qrData, offsetSize, offsetSize, 0,
            Color.parseColor("#000000"), Color.parseColor("#ffffff"), null
        )
        // If no bitmap is produced, the ImageView keeps whatever it showed before.
        if (qrImage != null) {
            requireView().findViewById<ImageView>(R.id.iv_qrcode)?.setImageBitmap(qrImage)
        }
    }

}
