/*
 * Works out a height that keeps a 375-by-254 design ratio for the current screen width; on tablets
 * only 30% of the width is used.
 */
package com.drabevan.moudle.access.utils

import android.content.Context
import com.drabevan.moudle.access.isTablet

object IconSizeUtils {

    fun getScaledHeight(context: Context): Float {
        val designHeightDp = 254f
        val designWidthDp = 375f
        val horizontalPaddingRatio = 0.3f


        // The Dp names aside, widthPixels is in pixels, so the result is in pixels. Examples: a
        // 2000 px tablet gives 600 / 375 * 254 = 406.4, and a 1080 px phone gives 1080 / 375 * 254
        // = 731.52.
        return if (isTablet()) {
            val paddingDp = context.resources.displayMetrics.widthPixels * horizontalPaddingRatio
            val availableWidthDp = paddingDp
            availableWidthDp / designWidthDp * designHeightDp
        } else {
            context.resources.displayMetrics.widthPixels.toFloat() / designWidthDp * designHeightDp
        }
    }

}
