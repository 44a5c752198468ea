/*
 * Implements IPermission by splitting every permission list in two: names the custom manager
 * claims as its own, and all remaining names, which go to XXPermissions. Checks combine the
 * answers of both groups. A request first checks for a grant, may show an explanation dialog
 * through PermissionUtils, then requests the XXPermissions group and hands the custom group to the
 * custom manager only after that whole group is granted. The only shared state is
 * iCustomPermissionManager, which init fills and which decides every classification. Settings-page
 * launches are passed straight to XXPermissions.
 */
package com.drabevan.module.permission.impl

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import com.drabevan.module.permission.DialogUIStrategy
import com.drabevan.module.permission.api.ICustomPermissionManager
import com.drabevan.module.permission.api.IPermission
import com.drabevan.module.permission.permissions.OnPermissionCallback
import com.drabevan.module.permission.permissions.XXPermissions
import com.drabevan.module.permission.utils.PermissionUtils

class XXPermissionImpl : IPermission {
    /**
     * Consulted by classifyPermission, the grant checks, getDenied and the requests; calls go
     * through safe-calls, and init always assigns it before any other method can run.
     */
    private var iCustomPermissionManager: ICustomPermissionManager? = null

    init {
        // Registers the Bluetooth and location-switch custom permissions and installs the manager,
        // so any names those registrations claim never reach XXPermissions.
        CustomPermissionManager().apply {
            register(BlueToothCustomPermission())//增加蓝牙权限
            register(LocationServiceCustomPermission())//增加定位开关权限
            setCustomPermissionManager(this)
        }
    }

    /**
     * Swapping the manager changes how all later calls classify names; it takes the concrete
     * CustomPermissionManager type, not the interface.
     */
    fun setCustomPermissionManager(iCustomPermissionManager: CustomPermissionManager) {
        this.iCustomPermissionManager = iCustomPermissionManager
    }

    /**
     * 判断权限是否处于永久拒绝
     */
    override fun isPermanentDenied(context: Context, permission: String): Boolean {
        return isPermanentDenied(context, listOf(permission))
    }

    /**
     * 判断权限列表是否处于永久拒绝
     */
    override fun isPermanentDenied(context: Context, permissions: List<String>): Boolean {
        // A custom group has no permanent-denial state of its own, so any custom name that is not
        // granted makes the whole result true. For example, a list with one granted platform name
        // and one ungranted custom name returns true.
        val (xxPermissions, customPermissions) = classifyPermission(permissions)
        return (if (xxPermissions.isEmpty()) {
            false
        } else {
            // The XXPermissions group is checked only with an Activity context; with any other
            // Context this half is false.
            context is Activity && XXPermissions.isPermanentDenied(context, xxPermissions)
        })||(customPermissions.isNotEmpty() && iCustomPermissionManager?.isGranted(
            context,
            customPermissions.toTypedArray()
        )?.not()==true)
    }

    /**
     * 判断权限列表是否处于永久拒绝
     */
    override fun isPermanentDenied(context: Context, permissions: Array<String>): Boolean {
        return isPermanentDenied(context, permissions.toList())
    }

    /**
     * 请求权限，结果通过onGranted和onDenied回调
     * context 上下文
     * permissions 权限列表
     * onGranted 允许回调
     * onDenied 拒绝回调
     * showPreDialog 是否显示预览弹窗
     */
    override fun requestPermission(
        context: Context, permissions: Array<String>, onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit, showPreDialog: Boolean
    ) {
        // Already granted: onGranted receives the whole original array, and no dialog or request
        // happens.
        if (isGranted(context, permissions)) {
            onGranted(permissions.toList())
            return
        }
        if (!showPreDialog) {
            doRequestPermission(context, permissions, onGranted, onDenied, null)
            return
        }
        // The dialog list puts XXPermissions names first, then custom names, while the request
        // itself still uses the original array order.
        var (xxPermissions, customPermissions) = classifyPermission(permissions.toList())
        val list = ArrayList<String>().apply {
            addAll(xxPermissions)
            addAll(customPermissions)
        }
        // A false return is treated as no dialog shown, so the request runs at once; on true, the
        // request runs only from the confirm lambda. The empty cancel lambda means cancelling
        // calls neither onGranted nor onDenied.
        if (!PermissionUtils.showPermissionDialog(
                context,
                list,
                {
                    doRequestPermission(context, permissions, onGranted, onDenied, null)
                },
                { },
                null
            )
        ) {
            doRequestPermission(context, permissions, onGranted, onDenied, null)
        }
    }

    /**
     * 请求权限，结果通过onGranted和onDenied回调
     */
    override fun requestPermission(
        context: Context, permissions: Array<String>, onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit, preDialogUIStrategy: DialogUIStrategy?,
        deniedDialogRequest: DialogUIStrategy?
    ) {
        if (isGranted(context, permissions)) {
            onGranted(permissions.toList())
            return
        }
        // Same flow as the overload above, except that preDialogUIStrategy styles the explanation
        // dialog and deniedDialogRequest is passed on for the go-to-settings dialog.
        var (xxPermissions, customPermissions) = classifyPermission(permissions.toList())
        val list = ArrayList<String>().apply {
            addAll(xxPermissions)
            addAll(customPermissions)
        }
        if (!PermissionUtils.showPermissionDialog(context, list, {
                doRequestPermission(context, permissions, onGranted, onDenied, deniedDialogRequest)
            }, { }, preDialogUIStrategy)) {
            doRequestPermission(context, permissions, onGranted, onDenied, deniedDialogRequest)
        }
    }

    /**
     * 请求权限，结果通过onGranted和onDenied回调
     */
    override fun requestPermission(
        context: Context, permissions: Array<String>, onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit, onCancel: () -> Unit,
        preDialogUIStrategy: DialogUIStrategy?, deniedDialogRequest: DialogUIStrategy?
    ) {
        if (isGranted(context, permissions)) {
            onGranted(permissions.toList())
            return
        }
        var (xxPermissions, customPermissions) = classifyPermission(permissions.toList())
        val list = ArrayList<String>().apply {
            addAll(xxPermissions)
            addAll(customPermissions)
        }
        // Unlike the overloads above, cancelling the explanation dialog reports to the caller
        // through onCancel.
        if (!PermissionUtils.showPermissionDialog(
                context,
                list,
                {
                    doRequestPermission(
                        context,
                        permissions,
                        onGranted,
                        onDenied,
                        deniedDialogRequest
                    )
                },
                onCancel,
                preDialogUIStrategy
            )
        ) {
            doRequestPermission(context, permissions, onGranted, onDenied, deniedDialogRequest)
        }
    }

    private fun doRequestPermission(
        context: Context,
        permissions: Array<String>,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit,
        dialogUIStrategy: DialogUIStrategy?
    ) {

        // Classification is redone here because the dialog paths only pass the raw array along.
        var (xxPermissions, customPermissions) = classifyPermission(permissions.toList())

        if (xxPermissions.isNotEmpty()) {
            XXPermissions.with(context)
                .permission(xxPermissions)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // The caller's onGranted and onDenied are handed to the custom manager,
                        // which gives the final result even when the custom list is empty. When
                        // only part of the group is granted, nothing is reported to the caller,
                        // only logged.
                        if (all) {//xxpermission权限都授权了，判断定制权限
                            iCustomPermissionManager?.requestPermission(
                                context,
                                customPermissions.toTypedArray(),
                                onGranted,
                                onDenied
                            )
                        } else {
                            Log.e("requestPermissionKt", "part of permission granted")
                        }
                    }

                    override fun onDenied(permissions: List<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        // When a permission is denied for good, the settings guide dialog is
                        // shown; its first callback reports the denial, and if no dialog is shown,
                        // onDenied runs directly. A null list becomes an empty one.
                        if (never) {
                            if (!PermissionUtils.showSettingDialog(
                                    context,
                                    permissions,
                                    {
                                        onDenied(permissions ?: ArrayList())
                                    },
                                    null,
                                    dialogUIStrategy
                                )
                            ) {//显示前往设置引导弹窗
                                onDenied(permissions ?: ArrayList())
                            }
                        } else {
                            onDenied(permissions ?: ArrayList())
                        }
                    }
                })
        } else {
            // Only custom names were requested, so XXPermissions is skipped entirely.
            iCustomPermissionManager?.requestPermission(
                context,
                customPermissions.toTypedArray(),
                onGranted,
                onDenied
            )
        }
    }

    /**
     * 判断权限是否授权
     */
    override fun isGranted(context: Context, permissions: List<String>): Boolean {
        val (xxPermissions, customPermissions) = classifyPermission(permissions)
        // An empty group counts as granted, so an empty list returns true. The XXPermissions half
        // needs an Activity context and is false for any other Context; the custom half is false
        // if the manager answers anything but true.
        return (xxPermissions.isEmpty() || (context is Activity && XXPermissions.isGranted(
            context,
            xxPermissions
        )))
                && (customPermissions.isEmpty() || iCustomPermissionManager?.isGranted(
            context,
            customPermissions.toTypedArray()
        ) == true)
    }

    /**
     * 判断权限是否授权
     */
    override fun isGranted(context: Context, permissions: Array<String>): Boolean {
        return isGranted(context, permissions.toList())
    }

    /**
     * 判断权限是否授权
     */
    override fun isGranted(context: Context, permission: String): Boolean {
        return isGranted(context, listOf(permission))
    }

    /**
     * 获取被拒绝的权限
     */
    override fun getDenied(context: Context, permissions: List<String>): List<String> {
        val list = ArrayList<String>()
        val (xxPermissions, customPermissions) = classifyPermission(permissions)
        // Unlike isGranted, this XXPermissions query has no Activity requirement.
        if (xxPermissions.isNotEmpty()) {
            list.addAll(XXPermissions.getDenied(context, xxPermissions))
        }
        // Each custom name is checked on its own, so only the failing ones are listed, after the
        // XXPermissions denials.
        customPermissions.forEach {
            if (iCustomPermissionManager?.isGranted(context, arrayOf(it)) == false) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * 获取被拒绝的权限
     */
    override fun getDenied(context: Context, permissions: Array<String>): List<String> {
        return getDenied(context, permissions.toList())
    }


    /**
     * No classification is done here, so custom names are also passed to XXPermissions.
     */
    override fun isSpecial(permission: String): Boolean {
        return XXPermissions.isSpecial(permission)
    }

    /**
     * The Activity and Context overloads forward directly; the Fragment array and string overloads
     * first convert to a list and reuse the Fragment list overload.
     */
    override fun startPermissionActivity(activity: Activity, permissions: Array<String>) {
        XXPermissions.startPermissionActivity(activity, permissions)
    }

    override fun startPermissionActivity(activity: Activity, permissions: String) {
        XXPermissions.startPermissionActivity(activity, permissions)
    }

    override fun startPermissionActivity(activity: Activity, permissions: List<String>) {
        XXPermissions.startPermissionActivity(activity, permissions)
    }

    override fun startPermissionActivity(fragment: Fragment, permissions: Array<String>) {
        startPermissionActivity(fragment, permissions.toList())
    }

    override fun startPermissionActivity(fragment: Fragment, permissions: String) {
        startPermissionActivity(fragment, mutableListOf(permissions))
    }

    override fun startPermissionActivity(fragment: Fragment, permissions: List<String>) {
        XXPermissions.startPermissionActivity(fragment, permissions)
    }

    override fun startPermissionActivity(context: Context, permissions: String) {
        XXPermissions.startPermissionActivity(context, permissions)
    }

    override fun startPermissionActivity(context: Context, permissions: Array<String>) {
        XXPermissions.startPermissionActivity(context, permissions)
    }

    override fun startPermissionActivity(context: Context, permissions: List<String>) {
        XXPermissions.startPermissionActivity(context, permissions)
    }

    /**
     * Keeps input order inside each group and keeps duplicates; for example, [A, custom C, B]
     * becomes ([A, B], [C]).
     */
    private fun classifyPermission(permissions: List<String>): Pair<List<String>, List<String>> {
        // Empty input returns two empty lists without consulting the manager.
        if (permissions.isEmpty()) {
            return Pair(emptyList(), emptyList())
        }
        val xxPermissions = ArrayList<String>()
        val customPermissions = ArrayList<String>()
        permissions.forEach {
            if (iCustomPermissionManager?.isCustomPermission(it) == true) {
                customPermissions.add(it)
            } else {
                xxPermissions.add(it)
            }
        }
        return Pair(xxPermissions, customPermissions)
    }
}
