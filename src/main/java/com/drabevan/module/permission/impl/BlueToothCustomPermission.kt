/*
 * Treats Bluetooth being switched on as a custom permission named permission_ble_enable.
 * requestPermission first checks BLUETOOTH_CONNECT when isAtLeastSKt() holds. It then either
 * launches the system enable-Bluetooth screen from an Activity when isAtLeastTKt() holds, or calls
 * the adapter's enable() directly and falls back to the settings dialog with onDenied. On the
 * Activity path no callback is invoked here, and the outcome comes back to that Activity under
 * PermissionUtils.REQUEST_OPEN. isGranted only reads whether the adapter is enabled.
 */
package com.drabevan.module.permission.impl

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import com.drabevan.module.permission.api.ICustomPermission
import com.drabevan.module.permission.utils.PermissionUtils
import com.drabevan.module.permission.utils.isAtLeastSKt
import com.drabevan.module.permission.utils.isAtLeastTKt

class BlueToothCustomPermission : ICustomPermission {
    override fun requestPermission(
        context: Context,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        // When isAtLeastSKt() holds and BLUETOOTH_CONNECT is missing, the adapter is not touched.
        // Only the settings dialog is shown, and it is given onDenied.
        if (isAtLeastSKt()) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                PermissionUtils.showSettingDialog(context, listOf(permissionName()), onDenied)
                return
            }
        }
        if (isAtLeastTKt()) {
            // With a non-Activity context nothing is launched and neither callback runs; the case
            // is only logged.
            if (context is Activity) {
                context.startActivityForResult(
                    Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    PermissionUtils.REQUEST_OPEN
                )
            } else {
                Log.e("BlueTooth", "context is not activity")
            }
        } else {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // A null result means there is no default adapter and false means enable() returned
            // false. Both lead to the settings dialog, so only true reports the permission as
            // granted.
            val enabled = bluetoothAdapter?.enable()
            if (enabled == null) {
                PermissionUtils.showSettingDialog(context, listOf(permissionName()), onDenied)

            } else if (enabled) {
                onGranted(listOf(permissionName()))
            } else {
                PermissionUtils.showSettingDialog(context, listOf(permissionName()), onDenied)
            }
        }

    }

    override fun isGranted(context: Context): Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        // Prefers the adapter from the BluetoothManager service and falls back to the default
        // adapter; when neither exists, Bluetooth counts as not granted.
        return bluetoothManager?.adapter?.run { this.isEnabled } ?: BluetoothAdapter.getDefaultAdapter()?.run { isEnabled } ?: false
    }

    override fun permissionName(): String {
        return "permission_ble_enable"
    }
}
