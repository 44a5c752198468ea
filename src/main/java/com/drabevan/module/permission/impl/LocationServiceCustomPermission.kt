/*
 * Treats the device location service being switched on as a custom permission named
 * permission_GPS_enable. When it is on, requestPermission calls onGranted at once. When it is off,
 * the settings dialog is shown with onDenied and a lambda that opens the system location settings
 * from an Activity under request code PermissionUtils.REQUEST_OPEN.
 */
package com.drabevan.module.permission.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.drabevan.module.permission.api.ICustomPermission
import com.drabevan.module.permission.utils.PermissionUtils

/**
 * 定位服务开关 特殊权限
 */
class LocationServiceCustomPermission : ICustomPermission {
    override fun requestPermission(
        context: Context,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        if (isGranted(context).not()) {
            PermissionUtils.showSettingDialog(context, listOf(permissionName()), onDenied) {
                if (context is Activity) {
                    context.startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        PermissionUtils.REQUEST_OPEN
                    )
                } else {

                    Log.e("BlueTooth", "context is not activity")
                }
            }
            return
        } else {
            onGranted(listOf(permissionName()))
        }
    }

    override fun isGranted(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From API 28 (P) the manager's overall location switch is read; below that, either the
        // GPS or the network provider being enabled counts as on.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
    }

    override fun permissionName(): String {
        return "permission_GPS_enable"
    }
}
