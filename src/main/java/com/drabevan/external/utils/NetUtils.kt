/*
 * Reports how the device is connected and opens the system wireless settings.
 * isNetworkAvailable(Context) checks Wi-Fi, then Ethernet, then mobile, and returns one of the
 * constants below. The Context extension turns that result into a boolean.
 * isMobileNetWorkAvailable scans every network through the AppManager context.
 */
package com.drabevan.external.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.lifecycle.delegate.app

/**
 * 网络连接状态常量
 */
const val NET_NOCONNECT = 0x0000    //未连接网络
const val NET_ETHERNET = 0x0001     //网络是以太网
const val NET_WIFI = 0x0002         //网络是wifi
const val NET_MOBILE = 0x0003       //手机自带网络


/**
 * 得到网络连接状态
 *
 * @param context 上下文对象
 * @return 网络状态
 */
fun isNetworkAvailable(context: Context?): Int {
    var netConnectStatus = NET_NOCONNECT
    // A null context yields NET_NOCONNECT without touching the connectivity service.
    if (context == null) {
        return netConnectStatus
    }
    val connectivityManager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // 检查网络连接
    val etherNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
    val wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
    val mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
    // Wi-Fi wins when several are connected, so Wi-Fi plus mobile returns NET_WIFI.
    netConnectStatus = if(wifiInfo != null && wifiInfo.isConnected) {
        NET_WIFI
    }else if (etherNetInfo != null && etherNetInfo!!.isConnected) {
        NET_ETHERNET
    } else if (mobileInfo != null && mobileInfo!!.isConnected) {
        NET_MOBILE
    } else {
        NET_NOCONNECT
    }

    return netConnectStatus

}

/**
 * True for Wi-Fi, Ethernet or mobile; false only for NET_NOCONNECT.
 */
fun Context.isNetworkAvailable() = isNetworkAvailable(this) != NET_NOCONNECT

@SuppressLint("MissingPermission")
fun isMobileNetWorkAvailable(): Boolean {
    val cm = AppManager.getInstance().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    for (network in cm.allNetworks) {
        val nwInfo: NetworkInfo? = cm.getNetworkInfo(network)
        // A mobile network counts once it is available, even if it is not connected.
        if (nwInfo != null && nwInfo.type == ConnectivityManager.TYPE_MOBILE
                && nwInfo.isAvailable) {
            return true
        }
    }
    return false
}

fun openWirelessSettings() {
    // The new-task flag lets the start come from a context that is not an activity.
    app.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

}
