/*
 * Helps users grant permissions: it defines permission-name groups, turns the first ungranted,
 * recognized permission in a list into localized dialog text, and shows confirmation dialogs in a
 * FragmentActivity. showPermissionDialog and showSettingDialog both call transformText, dismiss
 * any earlier dialog under their own fragment tag, and report through callbacks. The setting
 * dialog can hand off to PermissionProxy.startPermissionActivity. showPermissionSettingPage picks
 * a settings intent by Build.BRAND and falls back to the app details page through launch.
 * isNotificationOpen and gotoNotificationPermission check or request notification access by SDK
 * level.
 */
package com.drabevan.module.permission.utils

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.drabevan.commonui.dialog.OnClickListener
import com.drabevan.commonui.dialog.SecondaryConfirmationDialog
import com.drabevan.module.permission.DialogUIStrategy
import com.drabevan.module.permission.R
import com.drabevan.module.permission.proxy.PermissionProxy
import com.drabevan.module.permission.requestPermissionKt

/**
 *@des 权限utils
 */
object PermissionUtils {

    /**
     * Each dialog method uses its tag to find and dismiss its own earlier instance. The two tags
     * differ, so a permission dialog and a setting dialog can be on screen together without one
     * closing the other.
     */
    const val PERMISSION_DIALOG_TAG = "perm_permission_dialog"
    const val SETTING_DIALOG_TAG = "perm_setting_dialog"

    /**
     * When isAtLeastSKt() is true, the group holds the two runtime Bluetooth permissions plus the
     * switch key. Otherwise it holds only the switch key, and transformText then picks the older
     * Bluetooth texts.
     */
    @JvmStatic
    val PERMISSIONS_BLE_GROUP: Array<String> = if (isAtLeastSKt()) {
        arrayOf(
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            PERMISSION_BLE_ENABLE
        )
    } else {
        arrayOf(
            PERMISSION_BLE_ENABLE
        )
    }
    @JvmStatic
    val PERMISSIONS_AUDIO_GROUP: Array<String> = arrayOf(
        Manifest.permission.RECORD_AUDIO,
    )
    @JvmStatic
    val PERMISSIONS_CAMERA_GROUP: Array<String> = arrayOf(
        Manifest.permission.CAMERA,
    )

    /**
     * 位置权限组
     */
    @JvmStatic
    val PERMISSIONS_GPS_GROUP: Array<String> = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        PERMISSION_GPS_ENABLE,
    )

    /**
     * 外部存储权限组
     */
    @Deprecated(message = "instead of image,video,audio")
    @JvmStatic
    val PERMISSIONS_WRITE_AND_READ_GROUP: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * 管理存储权限
     */
    @JvmStatic
    val PERMISSIONS_STORAGE_GROUP_11: Array<String> = arrayOf(
        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
    )

    @JvmStatic
    val PERMISSIONS_IMAGE = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES
    )
    @JvmStatic
    val PERMISSIONS_VIDEO = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO
    )
    @JvmStatic
    val PERMISSIONS_AUDIO = arrayOf(
        Manifest.permission.READ_MEDIA_AUDIO
    )
    /**
     * This is the union of the three single-media groups above. transformText checks it together
     * with the legacy and manage-storage groups, so any of them yields the same storage texts.
     */
    @JvmStatic
    val PERMISSIONS_MEDIA_GROUP = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_AUDIO,
    )

    @JvmStatic
    val PERMISSIONS_CHANGE_NETWORK_GROUP: Array<String> = arrayOf(
        Manifest.permission.CHANGE_NETWORK_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
    )

    @JvmStatic
    val PERMISSIONS_READ_PHONE_STATE_GROUP: Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
    )

    @JvmStatic
    val PERMISSIONS_READ_PHONE_MSG_GROUP: Array<String> = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_SMS
    )

    @JvmStatic
    val PERMISSIONS_WIFI_GROUP: Array<String> = arrayOf(
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.ACCESS_WIFI_STATE
    )

    /**
     * Keys for the Bluetooth and location switches, which XXPermissionImpl registers as custom
     * permissions.
     */
    const val PERMISSION_BLE_ENABLE = "permission_ble_enable"
    const val PERMISSION_GPS_ENABLE = "permission_GPS_enable"

    const val REQUEST_OPEN = 1025
    const val REQUEST_CLOSE = 112

    const val REQUEST_CAMERA_READ_ALBUM_CODE = 100

    const val REQUEST_AUDIO_CODE = 101

    const val REQUEST_WRITE_CODE = 102

    const val REQUEST_GPS_CODE = 103

    const val REQUEST_CONTACT_CODE = 105

    const val REQUEST_CHANGE_NETWORK_STATE = 106

    const val REQUEST_READ_PHONE_STATE = 107

    const val REQUEST_CAMERA_CODE = 108

    const val REQUEST_CHANGE_WIFI_STATE = 109

    const val REQUEST_READ_PHONE_NUMBER = 110

    /**
     * 去系统权限设置界面
     */
    @JvmStatic
    fun showPermissionSettingPage(context: Context?) {
        // A null context does nothing: no page is opened and no error is raised.
        context ?: return
        var brand = Build.BRAND
        // The brand is lowercased before each comparison, so "Redmi" and "REDMI" take the same
        // branch. Any brand not listed goes straight to the app details page.
        if (TextUtils.equals(brand.lowercase(), "redmi") || TextUtils.equals(
                brand.lowercase(),
                "xiaomi"
            )
        ) { //小米
            gotoMiuiPermission(context)
        } else if (TextUtils.equals(brand.lowercase(), "meizu")) { //魅族
            gotoMeizuPermission(context)
        } else if (TextUtils.equals(brand.lowercase(), "huawei") || TextUtils.equals(
                brand.lowercase(),
                "honor"
            )
        ) { //华为
            gotoHuaweiPermission(context)
        } else {
            launch(context, getAppDetailSettingIntent(context))
        }
    }

    private fun gotoMiuiPermission(context: Context) {
        // startActivity throws when no activity matches the intent, so each catch below moves to
        // the next candidate: the first editor class, then a second editor class, then the app
        // details page.
        try {
            val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
            localIntent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            localIntent.putExtra("extra_pkgname", context.packageName)
            launch(context, localIntent)
        } catch (e: Exception) {
            try {
                val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                localIntent.setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                )
                localIntent.putExtra("extra_pkgname", context.packageName)
                launch(context, localIntent)
            } catch (e1: Exception) { // 否则跳转到应用详情
                // The last fallback is not wrapped, so a failure here reaches the caller.
                launch(context, getAppDetailSettingIntent(context))
            }
        }
    }

    private fun gotoMeizuPermission(context: Context) {
        try {
            // Unlike the other brand paths, this intent names no component; the system resolves it
            // by action and default category.
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", context.packageName)
            launch(context, intent)
        } catch (e: Exception) {
            e.printStackTrace()
            launch(context, getAppDetailSettingIntent(context))
        }
    }

    private fun gotoHuaweiPermission(context: Context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK is already set here. launch may add it again for non-Activity
            // contexts, which changes nothing.
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val comp = ComponentName(
                "com.huawei.systemmanager",
                "com.huawei.permissionmanager.ui.MainActivity"
            )
            intent.component = comp
            launch(context, intent)
        } catch (e: Exception) {
            e.printStackTrace()
            launch(context, getAppDetailSettingIntent(context))
        }
    }

    /**
     * 获取应用详情页面intent（如果找不到要跳转的界面，也可以先把用户引导到系统设置页面）
     */
    private fun getAppDetailSettingIntent(context: Context): Intent {
        // NEW_TASK is set unconditionally, so the returned intent can be started from any context.
        val localIntent = Intent()
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Every SDK at or above GINGERBREAD gets the standard details action with a package URI
        // built from this app's package name. The older branch addresses the settings activity by
        // class name and passes the package as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            localIntent.data = Uri.fromParts("package", context.packageName, null)
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.action = Intent.ACTION_VIEW
            localIntent.setClassName(
                "com.android.settings", "com.android.settings.InstalledAppDetails"
            )
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.packageName)
        }
        return localIntent
    }

    private fun launch(context: Context, intent: Intent) {
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK. An Activity context keeps the new screen in its own
        // task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 消息通知权限是否打开，支持 4.4 以上
     */
    @JvmStatic
    fun isNotificationOpen(context: Context): Boolean? {
        // Despite the Boolean? type, every path returns true or false, never null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        } else {
            // The default is true, so SDKs below KITKAT and any reflection failure both report
            // notifications as enabled.
            var isOpen = true
            // 小于 N
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //7.0之前调用反射方法来检测是否开启了通知权限
                val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val pkg = context.applicationContext.packageName
                val uid: Int = context.applicationInfo.uid
                try {
                    // checkOpNoThrow and OP_POST_NOTIFICATION are looked up by name. A missing
                    // method or field throws, and the catch below handles it.
                    val clazz = Class.forName(AppOpsManager::class.java.name)
                    val checkOpNoThrowMethod = clazz.getMethod(
                        "checkOpNoThrow", Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java
                    )
                    val field = clazz.getDeclaredField("OP_POST_NOTIFICATION")
                    val value = field[Int::class.javaPrimitiveType] as Int
                    val invoke = checkOpNoThrowMethod.invoke(
                        mAppOps,
                        value,
                        uid,
                        pkg
                    ) as Int
                    // Only MODE_ALLOWED counts as open; any other mode returned by checkOpNoThrow
                    // gives false.
                    isOpen = invoke == AppOpsManager.MODE_ALLOWED
                } catch (e: Exception) { //发生异常则说明校验方法不使用
                    e.printStackTrace()
                }
            }
            return isOpen
            //Android的API小于19的返回值为true
        }
    }

    /**
     * 开启消息通知权限
     */
    @JvmStatic
    fun gotoNotificationPermission(context: Context?) {
        context ?: return
        // When isAtLeastTKt() is true, POST_NOTIFICATIONS is requested as a runtime permission.
        // The grant and deny callbacks are empty, so the result is not passed back; callers can
        // re-check with isNotificationOpen.
        if (isAtLeastTKt()) {
            context.requestPermissionKt(
                permissions = *arrayOf(
                    Manifest.permission.POST_NOTIFICATIONS
                ),
                onGranted = { }, onDenied = { }
            )
        } else {
            // Otherwise the app details page opens, where the user switches notifications on by
            // hand.
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", context.packageName, null)
            launch(context, intent)
        }
    }

    @JvmStatic
    fun transformText(
        context: Context,
        vararg permissions: String
    ): Pair<Pair<String, String>, String>? {
        // Forwards to the List overload and keeps the caller's order, which decides whose text
        // wins.
        return transformText(context, permissions.toList())
    }

    @JvmStatic
    fun transformText(
        context: Context,
        vararg groups: Array<String>
    ): Pair<Pair<String, String>, String>? {
        // Groups are flattened in argument order, so passing the camera group before the audio
        // group checks CAMERA before RECORD_AUDIO. Duplicates stay in the list but cannot change
        // the result, since the first match returns.
        val permissions = arrayListOf<String>()
        groups.forEach {
            permissions.addAll(it.toList())
        }
        return transformText(context, permissions)
    }

    /**
     * 转化为用户看得懂的文字
     */
    @JvmStatic
    fun transformText(
        context: Context,
        permissions: List<String>
    ): Pair<Pair<String, String>, String>? {
        // Returns at the first permission that is not yet granted and belongs to a known group.
        // The result has the shape Pair(Pair(title, description), prompt). Example: for [CAMERA,
        // RECORD_AUDIO] with CAMERA granted, CAMERA is skipped and the microphone texts are
        // returned.
        for (permission in permissions) {
            //为了优化体验，已赋予的权限，统一不予以显示
            if (PermissionProxy.INSTANCE.isGranted(context, permission)) {
                continue
            }
            when { // 蓝牙权限相关
                // Branches are tried top to bottom, and the when has no else. An ungranted
                // permission outside all groups, such as READ_SMS, is passed over, and the loop
                // moves on to the next permission.
                PERMISSIONS_BLE_GROUP.contains(permission) -> return Pair(
                    Pair(
                        context.getString(
                            if (isAtLeastSKt())
                                R.string.other_perm_bluetooth_nearby_permission
                            else
                                R.string.other_perm_not_bluetooth_permission
                        ),
                        context.getString(
                            if (isAtLeastSKt())
                                R.string.other_perm_bluetooth_nearby_permission_description
                            else
                                R.string.other_perm_bluetooth_permission_description
                        )
                    ),
                    context.getString(
                        if (isAtLeastSKt())
                            R.string.other_perm_pls_access_bluetooth_nearby
                        else
                            R.string.other_perm_pls_access_bluetooth
                    )
                )

                PERMISSIONS_GPS_GROUP.contains(permission) -> return Pair(
                    Pair(
                        context.getString(R.string.other_perm_not_location_permission),
                        context.getString(R.string.other_perm_location_permission_description)
                    ),
                    context.getString(R.string.other_perm_pls_access_your_location)
                )

                PERMISSIONS_AUDIO_GROUP.contains(permission) -> return Pair(
                    Pair(
                        context.getString(R.string.other_perm_not_mic_permission),
                        context.getString(R.string.other_perm_mic_permission_description)
                    ),
                    context.getString(R.string.other_perm_pls_access_microphone)
                )

                PERMISSIONS_CAMERA_GROUP.contains(permission) -> return Pair(
                    Pair(
                        context.getString(R.string.other_perm_not_camera_permission),
                        context.getString(R.string.other_perm_camera_permission_description)
                    ),
                    context.getString(R.string.other_perm_pls_access_camera)
                )

                // The legacy read/write, manage-storage and media groups all map to one set of
                // storage texts.
                PERMISSIONS_WRITE_AND_READ_GROUP.contains(permission)
                        || PERMISSIONS_STORAGE_GROUP_11.contains(permission)
                        || PERMISSIONS_MEDIA_GROUP.contains(permission)
                -> return Pair(
                    Pair(
                        context.getString(R.string.other_perm_not_storage_permission),
                        context.getString(R.string.other_perm_storage_permission_description)
                    ),
                    context.getString(R.string.other_perm_pls_access_your_storage)
                )
            }
        }
        // null is also returned for an empty list, or when every listed permission is either
        // granted or unrecognized.
        return null
    }


    /**
     * 展示讲解权限弹窗
     */
    @JvmStatic
    fun showPermissionDialog(
        context: Context,
        permissions: List<String>?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        dialogUIStrategy: DialogUIStrategy?
    ): Boolean {
        // An ifShow of false suppresses the dialog entirely. onConfirm and onCancel are not
        // called, so the caller must act on the false result.
        if (dialogUIStrategy != null) {
            if (!dialogUIStrategy.ifShow) return false
        }
        // The dialog needs a FragmentActivity's fragment manager and is refused on a finishing or
        // destroyed activity; both cases return false.
        if (context is FragmentActivity) {
            if (context.isFinishing || context.isDestroyed) {
                return false
            }
        } else {
            return false
        }
        // A null permissions list is treated as empty, which makes text null.
        val text = transformText(
            context,
            permissions ?: arrayListOf()
        )
        //此模式下，没有弹窗内容要显示，就不展示
        if (text == null && dialogUIStrategy?.content.isNullOrBlank()) {
            // Reached when no ungranted, recognized permission remains and the strategy has no
            // non-blank content. As with the earlier returns, no callback runs.
            return false
        }
        // 取消已经存在的弹窗，防止出现多个弹窗
        val dialogFragment = context.supportFragmentManager
            .findFragmentByTag(PERMISSION_DIALOG_TAG) as DialogFragment?
        if (dialogFragment != null) {
            // Only an added instance is dismissed. dismissAllowingStateLoss avoids the exception
            // that dismissing after the activity saved its state would raise.
            if (dialogFragment.isAdded) {
                dialogFragment.dismissAllowingStateLoss()
            }
        }
        val secondaryDialog = SecondaryConfirmationDialog()
        // Each text prefers the strategy value, then transformText's result, then an empty string.
        // So if the strategy supplies content but no permission matched, the title is empty unless
        // the strategy also sets one.
        secondaryDialog.setTitle(dialogUIStrategy?.title ?: (text?.first?.first ?: "")) //标题
            .setGravity(Gravity.CENTER)
            .setContentInfo(dialogUIStrategy?.content ?: (text?.first?.second ?: ""))
            .setUIType(SecondaryConfirmationDialog.TYPE_CONFIRM)
            .setConfirmClickListener(dialogUIStrategy?.positiveTxt
                ?: context.getString(R.string.common_next_step),
                OnClickListener { _, _ ->
                    secondaryDialog.dismissAllowingStateLoss()
                    // The dialog is dismissed before the callback runs, and cancel follows the
                    // same order.
                    onConfirm()
                })
            .setCancelClickListener(dialogUIStrategy?.negativeTxt
                ?: context.getString(R.string.common_cancel),
                OnClickListener { _, _ ->
                    secondaryDialog.dismissAllowingStateLoss()
                    onCancel()
                }).show(
                context.supportFragmentManager,
                PERMISSION_DIALOG_TAG
            )
        // true means a dialog is showing; from here on, the callbacks fire only from its buttons.
        return true
    }

    /**
     * 显示讲解权限弹窗
     * @param context Activity上下文
     * @param permissions 要提示的权限
     * @return Boolean Activity是否可用
     */
    @JvmStatic
    fun showPermissionDialog(
        context: Context,
        permissions: List<String>?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): Boolean {
        // Without a strategy, the dialog shows only when transformText finds text for some
        // permission.
        return showPermissionDialog(context, permissions, onConfirm, onCancel, null)
    }

    @JvmStatic
    fun showSettingDialog(
        context: Context,
        permissions: List<String>?,
        onDenied: (List<String>) -> Unit,
        onConfirm: (() -> Unit)? = null,
        dialogUIStrategy: DialogUIStrategy?
    ): Boolean {
        // Uses the same visibility and activity checks as showPermissionDialog, and these early
        // returns do not call onDenied.
        if (dialogUIStrategy != null) {
            if (!dialogUIStrategy.ifShow) return false
        }
        if (context is FragmentActivity) {
            if (context.isFinishing || context.isDestroyed) {
                return false
            }
        } else {
            return false
        }
        val text =
            transformText(
                context,
                permissions ?: arrayListOf(),
            )
        //此模式下，没有弹窗内容要显示，就不展示
        if (text == null && dialogUIStrategy?.content.isNullOrBlank()) {
            // Unlike the earlier returns, this one reports a copy of the permissions as denied.
            // The caller still hears an outcome when every entry is granted or unrecognized.
            if (permissions != null) {
                onDenied(permissions.toList())
            }
            return false
        }
        // 取消已经存在的弹窗，防止出现多个弹窗
        val dialogFragment = context.supportFragmentManager
            .findFragmentByTag(SETTING_DIALOG_TAG) as DialogFragment?
        if (dialogFragment != null) {
            if (dialogFragment.isAdded) {
                dialogFragment.dismissAllowingStateLoss()
            }
        }
        val secondaryDialog = SecondaryConfirmationDialog()
        // The title defaults to the generic tips string. The content uses the prompt (text.second)
        // rather than the description used by showPermissionDialog. Touching outside cancels the
        // dialog unless the strategy turns that off.
        secondaryDialog.setTitle(dialogUIStrategy?.title ?: context.getString(R.string.common_tips)) //标题
            .setContentInfo(dialogUIStrategy?.content ?: text?.second.orEmpty())
            .setGravity(Gravity.CENTER)
            .setUIType(SecondaryConfirmationDialog.TYPE_CONFIRM)
            .setCanceledOnTouchOutside(dialogUIStrategy?.canceledOnTouchOutside ?: true)
            .setConfirmClickListener(dialogUIStrategy?.positiveTxt
                ?: context.getString(R.string.common_go_set),
                OnClickListener { _, _ ->
                    // 点击确定跳转到设置
                    if (dialogUIStrategy == null || dialogUIStrategy.isComfirmCLickDismiss) {
                        // Without a strategy, the dialog always closes on confirm; a strategy's
                        // isComfirmCLickDismiss flag can keep it open.
                        secondaryDialog.dismissAllowingStateLoss()
                    }
                    // A caller-supplied onConfirm replaces the default of opening the permission
                    // page through PermissionProxy. With neither onConfirm nor permissions, the
                    // button only dismisses. The Activity cast matches the FragmentActivity check
                    // above.
                    if (onConfirm == null) {
                        if (permissions != null) {
                            PermissionProxy.INSTANCE.startPermissionActivity(context as Activity, permissions)
                        }
                    } else {
                        onConfirm()
                    }
                })
            .setCancelClickListener(dialogUIStrategy?.negativeTxt
                ?: context.getString(R.string.common_cancel),
                OnClickListener { _, _ ->
                    // 点击取消关闭弹窗移除持有
                    if (dialogUIStrategy == null || dialogUIStrategy.isCancelCLickDismiss) {
                        secondaryDialog.dismissAllowingStateLoss()
                    }
                    // Cancel reports the whole list as denied, whichever entries transformText
                    // recognized. A null list reports nothing.
                    if (permissions != null) {
                        onDenied(permissions.toList())
                    }
                }).show(
                context.supportFragmentManager,
                SETTING_DIALOG_TAG
            )
        // true once the dialog is shown. onDenied then fires only from the cancel button, and the
        // confirm path runs onConfirm or the permission page.
        return true
    }

    /**
     * 显示设置前往设置界面弹窗
     * @param context Activity上下文
     * @return Boolean Activity是否可用
     */
    @JvmStatic
    fun showSettingDialog(
        context: Context,
        permissions: List<String>?,
        onDenied: (List<String>) -> Unit,
        onConfirm: (() -> Unit)? = null,
    ): Boolean {
        // Forwards with no strategy, so the tips title, the go-to-settings and cancel labels,
        // dismissal on both buttons, and cancel on outside touch all apply.
        return showSettingDialog(
            context,
            permissions,
            onDenied,
            onConfirm,
            null
        )
    }
}
