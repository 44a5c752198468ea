package com.drabevan.module.smart_connect.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.drabevan.arms.lifecycle.delegate.AppManager

/**
 * Wi-Fi helpers for the AP join: the current network, its gateway, and switching networks.
 */
@SuppressLint("MissingPermission")
object WifiUtil {

    @JvmStatic
    fun getWifiInfo(context: Context): WifiInfo? =
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)?.connectionInfo

    /** The Wi-Fi info of [network] when it is a Wi-Fi network, else that of the current Wi-Fi. */
    @JvmStatic
    fun getWifiInfo(context: Context, network: Network?): WifiInfo? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = network?.let { cm?.getNetworkCapabilities(it)?.transportInfo as? WifiInfo }
        return info ?: getWifiInfo(context)
    }

    /** The SSID without its quotes; null when unknown. */
    @JvmStatic
    fun getCurrentWifiSsid(wifiInfo: WifiInfo?): String? {
        val ssid = wifiInfo?.ssid ?: return null
        if (ssid == WifiManager.UNKNOWN_SSID) return null
        return ssid.removeSurrounding("\"")
    }

    @JvmStatic
    fun checkCurrentWIFIIs(wifiInfo: WifiInfo?, ssid: String?): Boolean =
        !ssid.isNullOrEmpty() && getCurrentWifiSsid(wifiInfo) == ssid

    /** Whether [frequency] (MHz) lies in the 5 GHz band. */
    @JvmStatic
    fun is5GChannel(frequency: Int): Boolean = frequency in 4900..5900

    @JvmStatic
    fun getGatewayIpAddr(wifiManager: WifiManager?): String = intToIp(wifiManager?.dhcpInfo?.gateway ?: 0)

    @JvmStatic
    fun getDeviceGatewayIPAddress(): String =
        getGatewayIpAddr(AppManager.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)

    /** Adds (or reuses) a configuration for [ssid] and connects to it; true when enabled. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun switchWifiNetwork(wifiManager: WifiManager, ssid: String, pwd: String?): Boolean {
        val quoted = "\"" + ssid + "\""
        val existing = runCatching { wifiManager.configuredNetworks }.getOrNull()?.firstOrNull { it.SSID == quoted }
        val networkId = existing?.networkId ?: wifiManager.addNetwork(WifiConfiguration().apply {
            SSID = quoted
            if (pwd.isNullOrEmpty()) {
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            } else {
                preSharedKey = "\"" + pwd + "\""
            }
        })
        if (networkId == -1) return false
        return wifiManager.enableNetwork(networkId, true) && wifiManager.reconnect()
    }

    /** An IPv4 address held little-endian in an int, as dotted text. */
    private fun intToIp(ip: Int): String =
        "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
}
