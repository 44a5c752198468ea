/*
 * Contract for a QR scanner: callers switch the flash, restart the preview, submit an image Uri or
 * Bitmap, and watch the outcomes in analysisState.
 */
package com.drabevan.moudle.access.utils.qrscan

import android.graphics.Bitmap
import android.net.Uri

import androidx.lifecycle.MutableLiveData

interface ScannerStrategy {

    val analysisState : MutableLiveData<ScannerState>

    fun setFlashMode(openFlash : Boolean)

    fun refreshScanner()

    /**
     * 二维码图片识别
     */
    fun analysisQRFile(imageUri : Uri)

    /**
     * 二维码 [Bitmap] 识别
     */
    fun analyzeBitmap(bitmap: Bitmap)
}
