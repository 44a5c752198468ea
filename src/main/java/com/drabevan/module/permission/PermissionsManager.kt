/*
 * Top-level helpers that send every permission request, check and settings-page jump through the
 * singleton PermissionProxy.INSTANCE. Every entry point reaches assembleDefaultPermissionProxy
 * before touching the proxy, so an XXPermissionImpl is installed on first use unless another
 * delegate was already set. Request helpers pass the permission names plus onGranted and onDenied
 * callbacks, along with either a showDialog flag, a pair of DialogUIStrategy objects, or an
 * onCancel callback with optional strategies. The preset helpers differ only in which
 * PermissionUtils array they send, and the query helpers return the proxy's answer unchanged.
 */
package com.drabevan.module.permission

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.drabevan.module.permission.impl.XXPermissionImpl
import com.drabevan.module.permission.proxy.PermissionProxy
import com.drabevan.module.permission.utils.PermissionUtils

@JvmField
val PERMISSION_TAG: String = "requestPermissionKt"

@JvmField
val REQUEST_CODE_PERMISSION: Int = 1

/**
 * @param showDialog true是使用默认的弹框逻辑，false需要外界处理pre page,  denied page
 */
fun Context.requestPermissionKt(
    vararg permissions: String,
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {},
    showDialog: Boolean = true,
) {
    // arrayOf(*permissions) copies the vararg into a new Array<String>, which is the form the
    // proxy's request method takes.
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.requestPermission(this, arrayOf(*permissions), onGranted, onDenied, showDialog)
}

/**
 * onDenied has a default but comes before the two required strategies, so a caller that wants to
 * skip it must pass the strategies by name.
 */
fun Context.requestPermissionKt(
    permissions: Array<String>,
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {},
    preDialogUIStrategy: DialogUIStrategy,
    deniedDialogUIStrategy: DialogUIStrategy
) {
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.requestPermission(
        this, permissions, onGranted, onDenied, preDialogUIStrategy, deniedDialogUIStrategy
    )
}

fun Context.requestPermissionKt(
    vararg permissions: String,
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {},
    onCancel: () -> Unit = {},
    preDialogUIStrategy: DialogUIStrategy? = null,
    deniedDialogUIStrategy: DialogUIStrategy? = null
) {
    // Both strategies may be null here, unlike the overload above, and onCancel is forwarded as a
    // separate callback to the proxy.
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.requestPermission(
        this,
        arrayOf(*permissions),
        onGranted,
        onDenied,
        onCancel,
        preDialogUIStrategy,
        deniedDialogUIStrategy
    )
}



fun Context.requestImagePermissionsKt(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {},
    showDialog: Boolean = true
) {
    assembleDefaultPermissionProxy()
    // The shared PermissionUtils array is passed as is, without being copied, so anything the
    // proxy does to it acts on that constant.
    PermissionProxy.INSTANCE.requestPermission(
        this, PermissionUtils.PERMISSIONS_IMAGE, onGranted, onDenied, showDialog
    )
}

fun Context.requestVideoPermissionsKt(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {},
    showDialog: Boolean = true
) {
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.requestPermission(
        this, PermissionUtils.PERMISSIONS_VIDEO, onGranted, onDenied, showDialog
    )
}

fun Context.requestAudioPermissionsKt(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {},
    showDialog: Boolean = true
) {
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.requestPermission(
        this, PermissionUtils.PERMISSIONS_AUDIO, onGranted, onDenied, showDialog
    )
}

fun Context.requestMediaPermissionKt(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {},
    showDialog: Boolean = true
) {
    assembleDefaultPermissionProxy()
    // Same as the image helper, but it sends the media group array.
    PermissionProxy.INSTANCE.requestPermission(
        this, PermissionUtils.PERMISSIONS_MEDIA_GROUP, onGranted, onDenied, showDialog
    )
}


fun requestPermission(
    context: Context,
    permissions: Array<String>,
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {},
) {
    // This is a plain function that Java can call with a Context. The spread copies the array into
    // the extension's vararg, and showDialog keeps its default of true.
    context.requestPermissionKt(*permissions, onGranted = onGranted, onDenied = onDenied)
}

fun requestPermission(
    context: Context,
    permissions: Array<String>,
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {},
    onCancel: () -> Unit = {},
    preDialogUIStrategy: DialogUIStrategy? = null,
    deniedDialogUIStrategy: DialogUIStrategy? = null
) {
    // Passes every argument by name so the call goes to the onCancel and strategy overload.
    context.requestPermissionKt(
        *permissions,
        onGranted = onGranted,
        onDenied = onDenied,
        onCancel = onCancel,
        preDialogUIStrategy = preDialogUIStrategy,
        deniedDialogUIStrategy = deniedDialogUIStrategy
    )
}

/**
 * 悬浮窗权限
 */
fun Context.requestFloatingWindowsPermission(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {}
) {
    // requestPermissionKt calls the assembler again, but that second call finds a delegate already
    // set and does nothing.
    assembleDefaultPermissionProxy()
    // The permission is a literal name wrapped in a one-element array and spread back into the
    // vararg. Passing showDialog selects the showDialog overload.
    return this.requestPermissionKt(
        *arrayOf<String>("android.permission.SYSTEM_ALERT_WINDOW"),
        onGranted = onGranted,
        onDenied = onDenied,
        showDialog = true
    )
}

/**
 * Get pictures, videos, audios
 * use requestImagePermission or requestAudioPermission
 * or requestAudioPermission
 */
@Deprecated("Get pictures, videos, audios use requestImagePermission or requestAudioPermission or requestAudioPermission")
fun Context.requestStoragePermission(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {}
) {
    assembleDefaultPermissionProxy()
    // The write-and-read group array is spread into separate vararg elements.
    return this.requestPermissionKt(
        *PermissionUtils.PERMISSIONS_WRITE_AND_READ_GROUP,
        onGranted = onGranted,
        onDenied = onDenied,
        showDialog = true
    )
}

fun Context.requestBluetoothPermission(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {}
) {
    // The Bluetooth name below goes in without a spread, so it is a single String rather than an
    // array.
    assembleDefaultPermissionProxy()
    // The name of the Bluetooth switch that XXPermissionImpl registers as a custom permission.
    return this.requestPermissionKt(
        PermissionUtils.PERMISSION_BLE_ENABLE,
        onGranted = onGranted,
        onDenied = onDenied,
        showDialog = true
    )
}

fun Context.requestWifiServicePermission(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {}
) {
    assembleDefaultPermissionProxy()
    // Each preset from here down spreads its PermissionUtils group and always asks for the default
    // dialogs.
    return this.requestPermissionKt(
        *PermissionUtils.PERMISSIONS_WIFI_GROUP,
        onGranted = onGranted,
        onDenied = onDenied,
        showDialog = true
    )
}

fun Context.requestLocationPermission(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {}
) {
    assembleDefaultPermissionProxy()
    return this.requestPermissionKt(
        *PermissionUtils.PERMISSIONS_GPS_GROUP,
        onGranted = onGranted,
        onDenied = onDenied,
        showDialog = true
    )
}

fun Context.requestRecordPermission(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {}
) {
    assembleDefaultPermissionProxy()
    return this.requestPermissionKt(
        *PermissionUtils.PERMISSIONS_AUDIO_GROUP,
        onGranted = onGranted,
        onDenied = onDenied,
        showDialog = true
    )
}

fun Context.requestCameraPermission(
    onGranted: ((List<String>) -> Unit),
    onDenied: ((List<String>) -> Unit) = {}
) {
    assembleDefaultPermissionProxy()
    return this.requestPermissionKt(
        *PermissionUtils.PERMISSIONS_CAMERA_GROUP,
        onGranted = onGranted,
        onDenied = onDenied,
        showDialog = true
    )
}


/**
 * It is private to this file and takes a Context, unlike the public Activity and Fragment versions
 * below.
 */
private fun setPermission(context: Context, permissions: MutableList<String>) {
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.startPermissionActivity(context, permissions)
}

/**
 * Each isGranted overload passes its list, array or single name to the matching proxy method and
 * returns that result.
 */
fun Context.isGranted(permissions: MutableList<String>): Boolean {
    assembleDefaultPermissionProxy()
    return PermissionProxy.INSTANCE.isGranted(this, permissions)
}

fun Context.isGranted(permissions: Array<String>): Boolean {
    assembleDefaultPermissionProxy()
    return PermissionProxy.INSTANCE.isGranted(this, permissions)
}

fun Context.isGranted(permission: String): Boolean {
    assembleDefaultPermissionProxy()
    return PermissionProxy.INSTANCE.isGranted(this, permission)
}

/**
 * It returns the subset of the given permissions that the proxy reports as not granted.
 */
fun Context.getDenied(permissions: MutableList<String>): List<String> {
    assembleDefaultPermissionProxy()
    return PermissionProxy.INSTANCE.getDenied(this, permissions)
}

fun Context.getDenied(permissions: Array<String>): List<String> {
    assembleDefaultPermissionProxy()
    return PermissionProxy.INSTANCE.getDenied(this, permissions)
}

/**
 * This is not an extension because the proxy's check takes only the permission name and no
 * Context.
 */
fun isSpecial(permission: String): Boolean {
    assembleDefaultPermissionProxy()
    return PermissionProxy.INSTANCE.isSpecial(permission)
}

/**
 * It needs an Activity rather than a Context; each overload forwards the Activity together with
 * the names it was given.
 */
fun Activity.isPermanentDenied(permission: String): Boolean {
    assembleDefaultPermissionProxy()
    return PermissionProxy.INSTANCE.isPermanentDenied(this, permission)
}

fun Activity.isPermanentDenied(permissions: MutableList<String>): Boolean {
    assembleDefaultPermissionProxy()
    return PermissionProxy.INSTANCE.isPermanentDenied(this, permissions)
}

fun Activity.isPermanentDenied(permissions: Array<String>): Boolean {
    assembleDefaultPermissionProxy()
    return PermissionProxy.INSTANCE.isPermanentDenied(this, permissions)
}

/**
 * It sends the Activity or Fragment to the proxy so the proxy can open the settings page for the
 * given permissions.
 */
fun Activity.startPermissionActivity(permissions: Array<String>) {
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.startPermissionActivity(this, permissions)
}

fun Activity.startPermissionActivity(permissions: String) {
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.startPermissionActivity(this, permissions)
}

fun Fragment.startPermissionActivity(permissions: Array<String>) {
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.startPermissionActivity(this, permissions)
}

fun Fragment.startPermissionActivity(permissions: String) {
    assembleDefaultPermissionProxy()
    PermissionProxy.INSTANCE.startPermissionActivity(this, permissions)
}

/**
 * Because of the null check, a delegate the app installs through setProxy before its first call is
 * kept. For example, if setProxy(custom) runs first, every helper uses custom. If nothing was set,
 * the first helper call installs the default, and later calls reuse it.
 */
private fun assembleDefaultPermissionProxy() {
    //如果没有介入，就取默认实现，作为不介入的兼容。
    if (PermissionProxy.INSTANCE.iPermission == null) {
        // A new XXPermissionImpl is created only when iPermission is null at the moment of the
        // check.
        PermissionProxy.INSTANCE.setProxy(XXPermissionImpl())
    }
}
