/*
 * Keeps ICustomPermission objects in a concurrent map keyed by permissionName() and runs requests
 * for several names one after another. requestPermission and isGranted both treat a name with no
 * registered object as granted. requestPermission recurses: each step drops the first name and
 * moves on only after that name reports granted. So onGranted is reached only from the last name's
 * step, and an onDenied from any name ends the chain.
 */
package com.drabevan.module.permission.impl

import android.content.Context
import android.util.Log
import com.drabevan.module.permission.api.ICustomPermission
import com.drabevan.module.permission.api.ICustomPermissionManager
import java.util.concurrent.ConcurrentHashMap

/**
 * 特殊权限 管理类
 */
class CustomPermissionManager : ICustomPermissionManager {
    val TAG = "CustomPermissionManager"
    private val map = ConcurrentHashMap<String, ICustomPermission>()

    override fun isCustomPermission(permission: String): Boolean {
        return map.keys.contains(permission)
    }

    override fun register(iCustomPermission: ICustomPermission) {
        // A second registration under the same name replaces the first.
        map[iCustomPermission.permissionName()] = iCustomPermission
    }

    override fun requestPermission(
        context: Context,
        permissions: Array<String>,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit
    ) {
        if (permissions.size == 0) {
            onGranted(permissions.toList())
            return
        }
        // This is where recursion over several names ends, so onGranted receives only the last
        // name. For example, with ["a","b"] both unregistered, "a" is dropped, the call recurses
        // with ["b"], and onGranted gets ["b"].
        if (permissions.size == 1) {
            if (map[permissions[0]] == null || map[permissions[0]]?.isGranted(context) == true) {
                onGranted(permissions.toList())
            } else {
                map[permissions[0]]?.requestPermission(context, onGranted, onDenied)
            }
            return
        }
        val list = permissions.toMutableList()
        Log.i(TAG, "pre listSize:${list.size}")
        val first = list.removeFirstOrNull()
        Log.i(TAG, "after listSize:${list.size}")
        // 未注册或已授权的权限直接跳过，继续处理剩余权限
        if (first == null || map[first] == null || map[first]?.isGranted(context) == true) {
            requestPermission(context, list.toTypedArray(), onGranted, onDenied)
        } else {
            // permissions[0] is the same name as first, because first was removed from a mutable
            // copy while permissions itself is unchanged.
            map[permissions[0]]?.requestPermission(context, {
                requestPermission(context, list.toTypedArray(), onGranted, onDenied)
            }, onDenied)
        }
    }

    override fun isGranted(context: Context, permissions: Array<String>): Boolean {
        if (permissions.size == 0) return true
        permissions.forEach {
            // Returns false at the first registered name whose check is not true; an unregistered
            // name never makes the result false.
            if (map[it] != null && map[it]?.isGranted(context) != true) {
                return false
            }
        }
        return true
    }
}
