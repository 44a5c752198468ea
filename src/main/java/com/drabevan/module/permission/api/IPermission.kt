/*
 * Declares the app-facing permission API: requests with grant and deny callbacks and optional
 * pre-request and denied dialogs described by DialogUIStrategy, opening a permission screen from
 * an Activity, Context or Fragment, and status queries. Most operations come in array, list and
 * single-string forms of the same input.
 */
package com.drabevan.module.permission.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.drabevan.module.permission.DialogUIStrategy

interface IPermission {

    /**
     * showPreDialog defaults to true, so a call passing only context, permissions and onGranted
     * asks for the pre-request dialog, and onDenied defaults to doing nothing.
     */
    fun requestPermission(
        context: Context,
        permissions: Array<String>,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit = {},
        showPreDialog: Boolean = true
    )

    /**
     * onDenied and onCancel have defaults but come before parameters without them, so leaving them
     * out requires passing preDialogUIStrategy and deniedDialogRequest by name.
     */
    fun requestPermission(
        context: Context,
        permissions: Array<String>,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit = {},
        onCancel: () -> Unit = {},
        preDialogUIStrategy: DialogUIStrategy?,
        deniedDialogRequest: DialogUIStrategy?
    )

    /**
     * Matches the previous overload without onCancel. Both strategies are nullable in the
     * signature, so a caller may pass null for either dialog.
     */
    fun requestPermission(
        context: Context,
        permissions: Array<String>,
        onGranted: (List<String>) -> Unit,
        onDenied: (List<String>) -> Unit = {},
        preDialogUIStrategy: DialogUIStrategy?,
        deniedDialogRequest: DialogUIStrategy?
    )


    fun startPermissionActivity(activity: Activity, permissions: Array<String>)
    fun startPermissionActivity(activity: Activity, permissions: List<String>)
    fun startPermissionActivity(activity: Activity, permission: String)
    fun startPermissionActivity(context: Context, permissions: Array<String>)
    fun startPermissionActivity(context: Context, permissions: List<String>)
    fun startPermissionActivity(context: Context, permissions: String)
    fun startPermissionActivity(fragment: Fragment, permissions: Array<String>)
    fun startPermissionActivity(fragment: Fragment, permissions: List<String>)
    fun startPermissionActivity(fragment: Fragment, permission: String)
    fun isSpecial(permission : String) :  Boolean
    fun isGranted(context: Context, permissions: Array<String>) : Boolean
    fun isGranted(context: Context, permissions: List<String>) : Boolean
    fun isGranted(context: Context, permission: String) : Boolean
    fun isPermanentDenied(context: Context,permission: String) : Boolean
    fun isPermanentDenied(context: Context, permissions : Array<String>) : Boolean
    fun isPermanentDenied(context: Context, permissions : List<String>) : Boolean
    /**
     * Both getDenied forms return a List, even for array input.
     */
    fun getDenied(context: Context, permissions: List<String>) : List<String>
    fun getDenied(context: Context, permissions: Array<String>) : List<String>
}
