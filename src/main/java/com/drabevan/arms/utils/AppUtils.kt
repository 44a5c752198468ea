package com.drabevan.arms.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.drabevan.arms.lifecycle.delegate.AppManager

/**
 * Small app-wide helpers: process, version, resources, toast and views looked up by id name.
 */
object AppUtils {

    @JvmStatic
    fun isMainProcess(application: Application): Boolean {
        val pid = Process.myPid()
        val am = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val name = am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
            ?: return true
        return name == application.packageName
    }

    @JvmStatic
    fun getAppVersionCode(): Int {
        val context = AppManager.instance.applicationContext
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt()
            else @Suppress("DEPRECATION") info.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    @JvmStatic
    fun getAppVersionName(): String {
        val context = AppManager.instance.applicationContext
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getString(context: Context, @StringRes id: Int): String = context.resources.getString(id)

    @JvmStatic
    fun makeText(context: Context, text: String?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Finds a view under [view] by its id's resource name in the app package; null when no such
     * id exists or the view does not hold it.
     */
    @JvmStatic
    fun findViewByName(context: Context?, view: View?, viewName: String): View? {
        if (context == null || view == null) return null
        val id = context.resources.getIdentifier(viewName, "id", context.packageName)
        if (id == 0) return null
        return view.findViewById(id)
    }

    /**
     * Finds a view in [activity]'s content by its id's resource name; null when absent.
     */
    @JvmStatic
    fun <T : View> findViewByName(context: Context, activity: Activity, viewName: String): T? {
        val id = context.resources.getIdentifier(viewName, "id", context.packageName)
        if (id == 0) return null
        return activity.findViewById(id)
    }
}
