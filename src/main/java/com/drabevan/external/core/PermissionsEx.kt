/*
 * Kotlin extensions over XXPermissions for runtime permission requests and checks.
 * requestPermissionKt drives the request flow: a full grant calls onGranted and a partial grant is
 * only logged. On denial, onDenied is called directly, or, when the permission is permanently
 * denied, first through a dialog that lists the permissions and can open the settings page. The
 * remaining functions forward straight to XXPermissions.
 */
package com.drabevan.external.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.drabevan.external.R
import com.drabevan.external.utils.PermissionUtils
import com.drabevan.external.utils.log.Logs

/**
 * 检测权限 适用于动态权限使用
 * @param permissions 权限列表
 * @param onGranted 已授权的回调
 * @param onDenied 拒绝授权的回调, 默认为空
 */
fun Context.requestPermissionKt(permissions: Array<String>, onGranted: (List<String>) -> Unit, onDenied: (List<String>) -> Unit = {}) {
    XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    // all is true only when every requested permission was granted; on a partial
                    // grant neither caller callback runs.
                    if (all) {
                        onGranted(permissions ?: ArrayList())
                    } else Logs.e("part of permission granted")
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    super.onDenied(permissions, never)
                    // never marks a permanent denial, where the system prompt will not reappear,
                    // so the user is shown the settings dialog instead.
                    if (never) {
                        // Here onDenied runs only from the dialog's negative button; choosing the
                        // positive button opens settings and no caller callback fires.
                        showSettingDialog(permissions) {
                            onDenied(permissions ?: ArrayList())
                        }
                    } else {
                        onDenied(permissions ?: ArrayList())
                    }
                }
            })
}

/**
 * Plain-function form of requestPermissionKt for callers that do not use extension syntax.
 */
fun requestPermission(context: Context, permissions: Array<String>, onGranted: (List<String>) -> Unit, onDenied: (List<String>) -> Unit = {}) {
    context.requestPermissionKt(permissions, {
        onGranted.invoke(it)
    }, {
        onDenied.invoke(it)
    })
}

/**
 * 申请悬浮窗权限，因为稍微特殊点，还是 专属
 */
fun Context.requestFloatingWindowsPermission(onGranted: () -> Unit, onDenied: () -> Unit) {
    // Uses the same request path and drops the permission lists, since these callbacks take no
    // arguments.
    return requestPermissionKt(arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW), {
        onGranted.invoke()
    }, {
        onDenied.invoke()
    })
}

/**
 * 显示设置窗口
 * @param permissions 申请的权限
 */
private fun Context.showSettingDialog(permissions: List<String>?, onDenied: () -> Unit) {
    // Converts the permissions into display labels. Entries exactly equal to the three English
    // labels below are replaced with localized strings.
    val list = PermissionUtils.transformText(this, permissions ?: ArrayList()).toMutableList()
    for (index in list.indices) {
        if (list[index] == "Accounts/Contacts") {
            list[index] = getString(R.string.public_permission_accounts)
        }
        if (list[index] == "Phone") {
            list[index] = getString(R.string.common_phone)
        }
        if (list[index] == "Storage") {
            list[index] = getString(R.string.public_permission_storage)
        }
    }
    // Puts each permission label on its own line inside the message text.
    val message = getString(
            R.string.public_message_permission_always_failed,
            TextUtils.join("\n", list)
    )
    AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(R.string.common_agree) { _, _ ->
                setPermission(this, permissions ?: ArrayList())
            }
            .setNegativeButton(R.string.other_app_upgrade_deny) { _, _ ->
                onDenied()
            }
            .show()
}

/**
 * 跳转到设置应用权限的界面
 *
 */
private fun setPermission(context: Context?, permissions: List<String>?) {
    // Opens the XXPermissions settings page for the given permissions; the caller gets no result
    // from it.
    XXPermissions.startPermissionActivity(context, permissions)
}

/**
 * 检查权限
 */
fun Context.isGranted(permissions: List<String>): Boolean = XXPermissions.isGranted(this, permissions)

/**
 * The vararg overloads turn the array into a list before delegating.
 */
fun Context.isGranted(vararg permissions: String): Boolean = XXPermissions.isGranted(this, permissions.toList())

fun Context.isGranted(permission: String): Boolean = XXPermissions.isGranted(this, permission)

fun Context.getDenied(permissions: List<String>): List<String> = XXPermissions.getDenied(this, permissions)

fun Context.getDenied(vararg permissions: String): List<String> = XXPermissions.getDenied(this, permissions.toList())

fun isSpecial(permission: String): Boolean = XXPermissions.isSpecial(permission)

/**
 * Permanent-denial checks take an Activity receiver rather than a Context.
 */
fun Activity.isPermanentDenied(permission: String): Boolean = XXPermissions.isPermanentDenied(this, permission)

fun Activity.isPermanentDenied(permissions: List<String>): Boolean = XXPermissions.isPermanentDenied(this, permissions)

fun Activity.isPermanentDenied(vararg permissions: String): Boolean = XXPermissions.isPermanentDenied(this, permissions.toList())

/**
 * 跳转到授权界面
 */
fun Activity.startPermissionActivity(vararg permissions: String) = XXPermissions.startPermissionActivity(this, permissions)

/**
 * These overloads cover a single permission string and Fragment callers, and delegate the same
 * way.
 */
fun Activity.startPermissionActivity(permissions: String) = XXPermissions.startPermissionActivity(this, permissions)

fun Fragment.startPermissionActivity(vararg permissions: String) = XXPermissions.startPermissionActivity(this, permissions)

fun Fragment.startPermissionActivity(permissions: String) = XXPermissions.startPermissionActivity(this, permissions)
