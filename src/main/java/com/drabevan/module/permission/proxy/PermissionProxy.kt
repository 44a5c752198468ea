/*
 * Routes every permission call to one delegate, which is installed with setProxy and reached
 * through the shared INSTANCE. The requestPermission and startPermissionActivity overloads do
 * nothing while no delegate is set. The isGranted, getDenied, isPermanentDenied and isSpecial
 * queries instead throw IllegalStateException until then, so setProxy must run before any query.
 * Only requestPermission catches what the delegate throws; every other method lets it propagate to
 * the caller.
 */
package com.drabevan.module.permission.proxy

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.drabevan.module.permission.DialogUIStrategy
import com.drabevan.module.permission.api.IPermission
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * The private constructor means the only instance is the one created by INSTANCE.
 */
class PermissionProxy private constructor() : IPermission {

    /**
     * A plain field with no locking or volatile. Only setProxy can change it, so a value written
     * on one thread has no visibility guarantee for reads on another.
     */
    var iPermission: IPermission? = null
        private set

    /**
     * This can be called again: the last delegate set wins, and later calls go to it.
     */
    fun setProxy(iPermission: IPermission) {
        this.iPermission = iPermission
    }

    /**
     * The lazy initializer runs at most once, on the first read of INSTANCE, even when several
     * threads read it at the same time. JvmStatic exposes the getter as a static method to Java
     * callers.
     */
    companion object {
        // DCL
        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PermissionProxy() }
    }

    override fun requestPermission(context: Context, permissions: Array<String>, onGranted: (List<String>) -> Unit, onDenied: (List<String>) -> Unit, showPreDialog: Boolean) {
        // Any Throwable from the delegate, including Errors, is printed and swallowed. The caller
        // sees a normal return and gets no callback from the proxy itself.
        try {
            iPermission?.requestPermission(context, permissions, onGranted, onDenied, showPreDialog)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun requestPermission(context: Context, permissions: Array<String>, onGranted: (List<String>) -> Unit, onDenied: (List<String>) -> Unit, onCancel: () -> Unit, preDialogUIStrategy: DialogUIStrategy?, deniedDialogRequest: DialogUIStrategy?) {
        try {
            iPermission?.requestPermission(context, permissions, onGranted, onDenied, onCancel, preDialogUIStrategy, deniedDialogRequest)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Like the other requestPermission overloads, this one is silent when no delegate is set.
     */
    override fun requestPermission(context: Context, permissions: Array<String>, onGranted: (List<String>) -> Unit, onDenied: (List<String>) -> Unit, preDialogUIStrategy: DialogUIStrategy?, deniedDialogRequest: DialogUIStrategy?) {
        try {
            iPermission?.requestPermission(context, permissions, onGranted, onDenied, preDialogUIStrategy, deniedDialogRequest)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun isGranted(context: Context, permissions: List<String>): Boolean {
        // The isGranted overloads return the delegate's answer unchanged; there is no default
        // result when the delegate is missing.
        return (iPermission ?: throw IllegalStateException("should set permission proxy first")).isGranted(context, permissions)
    }

    override fun isGranted(context: Context, permissions: Array<String>): Boolean {
        return (iPermission ?: throw IllegalStateException("should set permission proxy first")).isGranted(context, permissions)
    }

    override fun isGranted(context: Context, permission: String): Boolean {
        return (iPermission ?: throw IllegalStateException("should set permission proxy first")).isGranted(context, permission)
    }

    override fun getDenied(context: Context, permissions: List<String>): List<String> {
        // getDenied returns a non-null List, so the elvis throws only when the delegate is null.
        return iPermission?.getDenied(context, permissions) ?: throw IllegalStateException("should set permission proxy first")
    }

    override fun getDenied(context: Context, permissions: Array<String>): List<String> {
        return iPermission?.getDenied(context, permissions) ?: throw IllegalStateException("should set permission proxy first")
    }

    override fun isPermanentDenied(context: Context, permission: String): Boolean {
        return (iPermission ?: throw IllegalStateException("should set permission proxy first")).isPermanentDenied(context, permission)
    }

    override fun isPermanentDenied(context: Context, permissions: List<String>): Boolean {
        return (iPermission ?: throw IllegalStateException("should set permission proxy first")).isPermanentDenied(context, permissions)
    }

    override fun isPermanentDenied(context: Context, permissions: Array<String>): Boolean {
        return (iPermission ?: throw IllegalStateException("should set permission proxy first")).isPermanentDenied(context, permissions)
    }

    /**
     * Unlike the other queries, isSpecial needs no Context.
     */
    override fun isSpecial(permission: String): Boolean {
        return (iPermission ?: throw IllegalStateException("should set permission proxy first")).isSpecial(permission)
    }

    override fun startPermissionActivity(activity: Activity, permissions: Array<String>) {
        // Without a delegate this is a silent no-op, but exceptions from the delegate are not
        // caught here.
        iPermission?.startPermissionActivity(activity, permissions)
    }

    override fun startPermissionActivity(activity: Activity, permissions: List<String>) {
        iPermission?.startPermissionActivity(activity, permissions)
    }

    override fun startPermissionActivity(activity: Activity, permissions: String) {
        iPermission?.startPermissionActivity(activity, permissions)
    }

    override fun startPermissionActivity(fragment: Fragment, permissions: Array<String>) {
        iPermission?.startPermissionActivity(fragment, permissions)
    }

    override fun startPermissionActivity(fragment: Fragment, permissions: List<String>) {
        iPermission?.startPermissionActivity(fragment, permissions)
    }

    override fun startPermissionActivity(fragment: Fragment, permissions: String) {
        iPermission?.startPermissionActivity(fragment, permissions)
    }

    /**
     * The Context overloads pass the Context through unchanged; the proxy never checks whether it
     * is an Activity.
     */
    override fun startPermissionActivity(context: Context, permissions: Array<String>) {
        iPermission?.startPermissionActivity(context, permissions)
    }

    override fun startPermissionActivity(context: Context, permissions: List<String>) {
        iPermission?.startPermissionActivity(context, permissions)
    }

    override fun startPermissionActivity(context: Context, permissions: String) {
        iPermission?.startPermissionActivity(context, permissions)
    }
}
