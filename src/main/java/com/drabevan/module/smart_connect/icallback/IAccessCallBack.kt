package com.drabevan.module.smart_connect.icallback

/**
 * One way of joining a device to the network (AP, BLE, camera QR, ...).
 */
interface IAccessCallBack {
    fun startAccess()

    fun onDestroy()
}
