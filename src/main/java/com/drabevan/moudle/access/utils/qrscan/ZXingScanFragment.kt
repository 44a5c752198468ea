/*
 * Camera QR scanning built on the zxing capture fragment and exposed through ScannerStrategy. Live
 * scans, Uri analysis and Bitmap analysis all report through one callback. That callback turns
 * each result into a ScannerState on a single lazily created LiveData. The callback is attached
 * once the view exists and detached in onDestroy. The companion builds instances that carry a
 * layout id argument, and it also creates QR images, giving null on error.
 */
package com.drabevan.moudle.access.utils.qrscan

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData

import com.drabevan.moudle.access.R
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.uuzuche.lib_zxing.activity.ZXingLibrary

/**
 * @className   : ZXingScanFragment
 * @description : ZXingScan 实现类
 */
class ZXingScanFragment : CaptureFragment(), ScannerStrategy {

    companion object {
        fun getInstance(@LayoutRes layoutId : Int = -1): ZXingScanFragment {
            val fragment = ZXingScanFragment()
            val argument = Bundle()
            // The layout id travels in the fragment arguments, so it survives recreation; -1 is
            // stored when no layout is given.
            argument.putInt("layout_id", layoutId)
            fragment.arguments = argument
            return fragment
        }

        fun createQrImage(text : String?,
                          w : Int,
                          h : Int,
                          bitmapMargin : Int,
                          color : Int,
                          backgourdColor : Int,
                          logo : Bitmap?) : Bitmap? {
            // Any exception from the generator is printed and turned into a null result.
            return try {
                ScanUtils.createImage(text, w, h, logo)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    private val scannerLiveData by lazy { MutableLiveData<ScannerState>() }

    private val analyzeCallback = object : CodeUtils.AnalyzeCallback{
        override fun onAnalyzeSuccess(mBitmap: Bitmap?, result: String?) {
            // setValue must run on the main thread. A null result arrives as the text "null",
            // because toString on a null String? gives that.
            scannerLiveData.value = ScannerState.ScanSuccess(result.toString())
        }

        override fun onAnalyzeFailed() {
            scannerLiveData.value = ScannerState.ScanFail((RuntimeException("Analyze QR Failed")))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ZXingLibrary.initDisplayOpinion(requireContext().applicationContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAnalyzeCallback(analyzeCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        setAnalyzeCallback(null)
    }


    override val analysisState: MutableLiveData<ScannerState>
        get() = scannerLiveData

    override fun setFlashMode(openFlash: Boolean) {
        CodeUtils.isLightEnable(openFlash)
    }

    override fun refreshScanner() {
        // When handler is null, the restart request is dropped without notice.
        handler?.sendEmptyMessage(R.id.restart_preview)
    }


    override fun analysisQRFile(imageUri: Uri) {
        try {
            // Errors while loading the image are only printed, so no ScanFail is posted for them.
            ScanUtils.analyzeBitmap(MediaStore.Images.Media.getBitmap(
                requireActivity().contentResolver, imageUri), analyzeCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun analyzeBitmap(bitmap: Bitmap) {
        try {
            ScanUtils.analyzeBitmap(bitmap, analyzeCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
