@file:JvmName("ScannerStrategyKt")

package com.drabevan.moudle.access.utils.qrscan

import android.graphics.Bitmap

/**
 * 生成二维码，失败为null
 */
fun createQrImage(text : String?,
                  w : Int,
                  h : Int,
                  bitmapMargin : Int,
                  color : Int,
                  backgourdColor : Int,
                  logo : Bitmap?) : Bitmap? = ZXingScanFragment.createQrImage(text, w, h, bitmapMargin, color, backgourdColor, logo)
