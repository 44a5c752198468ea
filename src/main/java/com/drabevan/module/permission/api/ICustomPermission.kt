/*
 * Describes one custom permission: a name used as its key, a state check, and a request that
 * reports through callbacks.
 */
package com.drabevan.module.permission.api

import android.content.Context

interface ICustomPermission {

    fun permissionName(): String

    fun requestPermission(context: Context,onGranted: (List<String>) -> Unit ,onDenied: (List<String>) -> Unit )

    fun isGranted(context: Context): Boolean
}
