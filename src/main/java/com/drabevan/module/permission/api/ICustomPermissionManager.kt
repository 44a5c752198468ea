/*
 * Contract for a registry of ICustomPermission objects that answers state checks and
 * callback-based requests for arrays of permission names.
 */
package com.drabevan.module.permission.api

import android.content.Context

/**
 * 特殊权限的管理类
 */
interface ICustomPermissionManager {
    fun isCustomPermission(permission : String) : Boolean
    fun register(iCustomPermission: ICustomPermission)
    fun requestPermission(context: Context,permissions: Array<String> , onGranted: (List<String>) -> Unit ,onDenied: (List<String>) -> Unit)
    fun isGranted(context: Context,permissions: Array<String>): Boolean
}
