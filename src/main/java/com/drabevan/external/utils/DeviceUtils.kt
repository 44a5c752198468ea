/*
 * Classifies the device as TV, tablet or mobile, reports whether a location provider is on, and
 * builds an intent that opens this app's store listing.
 */
package com.drabevan.external.utils

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import com.drabevan.arms.lifecycle.delegate.getApp
import com.drabevan.arms.utils.AppUtils
import com.drabevan.syspro.SysPropUtils

fun getDeviceType(context: Context): String {
    // TV is checked first, so a device that is both in TV mode and reported as a tablet gets "TV".
    if( isTv(context) ) {
        return "TV"
    } else if( isTablet() ) {
        return "Pad"
    } else {
        return "Mobile"
    }
}

fun isTv(context: Context): Boolean {
    val uiMode = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    if (uiMode.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
        return true
    }
    return false
}

fun isTablet(): Boolean {
    return SysPropUtils.isTablet()
}

fun isGpsOpen(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    // Below API 23 this returns true without checking; from 23 on, either the GPS or the network
    // provider counts as open.
    if (Build.VERSION.SDK_INT >= 23) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return  locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
    return true
}

fun goGooglePlay(): Intent? {
    var intent: Intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("market://details?id=${getApp().packageName}")
    // If no activity handles the market scheme, it falls back to the web listing; if that does not
    // resolve either, it shows a message and returns null, so callers must handle null.
    if (intent.resolveActivity(getApp().packageManager) == null) {
        // 跳转应用市场失败,改用网页地址
        intent.data =
            Uri.parse("https://play.google.com/store/apps/details?id=${getApp().packageName}")
        if (intent.resolveActivity(getApp().packageManager) == null) {
            // 网页地址也无法打开
            AppUtils.makeText(getApp(), "You don't have an app market installed")
            return null
        }
    }
    return intent
}
