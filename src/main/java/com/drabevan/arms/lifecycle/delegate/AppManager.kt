/*
 * Keeps a process-wide singleton registry of live activities in the order they were added. It also
 * holds the application context and the currently resumed activity, which ActivityLifecycle
 * updates. The list is created lazily through activityList, and queries treat a null or empty list
 * as no activities. Mutations lock on the AppManager class object, while findActivity and the
 * activityClassIsLive lookups read without the lock. The kill methods drop matching entries
 * through the list iterator and call finish() on each. init must run before any context accessor,
 * since the lateinit field throws otherwise.
 */
package com.drabevan.arms.lifecycle.delegate

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import java.util.LinkedList
import kotlin.system.exitProcess

class AppManager {
    private lateinit var mApplicationContext: Context
    /**
     * Null until the first addActivity or activityList read; the last element is the most recently
     * added activity.
     */
    private var mActivityList: MutableList<Activity>? = null

    var currentActivity: Activity? = null

    val packageName: String get() = applicationContext.packageName

    val app get() = mApplicationContext

    /**
     * The JvmName keeps this getter from clashing on the JVM with the explicit
     * getApplicationContext() below.
     */
    @get:JvmName("applicationContextValue")
    val applicationContext get() = mApplicationContext
    fun getApplicationContext(): Context = mApplicationContext

    fun init(context: Context): AppManager {
        this.mApplicationContext = context
        return this
    }

    fun showSnackBar(content: String, isLong: Boolean) {

        var activity = currentActivity

        if (activity == null) {
            activity = getTopActivity()
        }

    }

    /**
     * Returns the last-added activity, or null when the list is null or empty.
     */
    fun getTopActivity(): Activity? {
        return if (isEmpty()) {
            null
        } else mActivityList?.let {
            if (it.size > 0) it[it.size - 1] else null
        }

    }

    /**
     * Creates and stores a LinkedList on first read, so callers always get a non-null list.
     */
    val activityList get() = mActivityList ?: LinkedList<Activity>().apply { mActivityList = this }

    /**
     * 添加Activity
     *
     * @param activity
     */
    fun addActivity(activity: Activity) {
        synchronized(AppManager::class.java) {
            activityList.run {
                // Duplicates are ignored, so an activity appears at most once.
                if (!contains(activity)) {
                    add(activity)
                }
            }
        }
    }

    /**
     * 移除Activity
     *
     * @param activity
     */
    fun removeActivity(activity: Activity) {
        // Returns early when nothing was ever added, which avoids creating the list.
        mActivityList ?: return
        synchronized(AppManager::class.java) {
            mActivityList!!.contains(activity).let {
                if (it) mActivityList!!.remove(activity)
            }
        }
    }

    /**
     * 移除指定位置Activity
     *
     * @param position
     */
    fun removeActivity(position: Int): Activity? {
        if (isEmpty()) return null
        return synchronized(AppManager::class.java) {
            // Out-of-range positions return null instead of throwing; with 3 entries, position 3
            // gives null.
            if (position >= 0 && position < mActivityList!!.size)
                mActivityList!!.removeAt(position)
            else
                null
        }
    }

    private fun isEmpty() = mActivityList.isNullOrEmpty()

    /**
     * 杀死指定类的Activity
     *
     * @param activityClass
     */
    fun killActivity(activityClass: Class<*>) {
        if (isEmpty()) return
        synchronized(AppManager::class.java) {
            // The entry is removed through the same iterator that forEach advances, so the list
            // can shrink while it is walked.
            activityList.iterator().run {
                this.forEach {
                    // Matches the exact runtime class only, so instances of subclasses are left
                    // alone.
                    if (it.javaClass == activityClass) {
                        remove()
                        it.finish()
                    }
                }
            }
        }
    }

    fun activityInstanceIsLive(activity: Activity): Boolean {
        return if (isEmpty()) {
            false
        } else mActivityList?.contains(activity)!!
    }

    fun activityClassIsLive(activityName: String): Boolean {
        return if (isEmpty()) {
            false
        } else {
            var isLive = false
            mActivityList?.forEach {
                Log.e("class name",it.componentName.className)
                // Compares against the fully qualified class name and keeps scanning after a
                // match.
                if (TextUtils.equals(activityName,it.componentName.className)) {
                    isLive = true
                }
            }
            isLive
        }
    }

    /**
     * 验证指定的Activity是否存在
     * @param activityClass
     */
    fun activityClassIsLive(activityClass: Class<*>): Boolean {
        return if (isEmpty()) {
            false
        } else {
            mActivityList?.forEach {
                // This return exits the whole method at the first exact class match.
                if (it.javaClass == activityClass) return@activityClassIsLive true
            }
            false
        }
    }

    fun findActivity(activityClass: Class<*>): Activity? {
        if (isEmpty()) return null

        if (null != mActivityList) {
            for (activity in mActivityList!!) {
                // Yields the earliest-added instance of that exact class.
                if (activity.javaClass == activityClass) {
                    return activity
                }
            }
        }
        return null
    }

    /**
     * 杀死所有的Activity
     */
    fun killAll() {
        synchronized(AppManager::class.java) {
            activityList.iterator().run {
                this.forEach {
                    remove()
                    it.finish()
                }
            }
        }
    }

    /**
     * 杀死所有的Activity
     *
     * @param excludeActivityClasses 需要排除的KClass Array
     */
    fun killAll(vararg excludeActivityClasses: Class<*>) {

        val excludeArray = excludeActivityClasses.toList()

        synchronized(AppManager::class.java) {
            activityList.iterator().run {
                this.forEach {
                    // return@forEach only skips this entry, so excluded activities stay listed and
                    // are not finished.
                    if (excludeArray.contains(it.javaClass)) return@forEach
                    remove()
                    it.finish()
                }
            }
        }
    }

    /**
     * 杀死指定的Activity
     *
     *@param includedActivityName 需要杀死的 Activity 完全限定类名 Array<String>
     */
    fun killActivities(vararg includedActivityName: String) {
        val includeArray = includedActivityName.toList()

        synchronized(AppManager::class.java) {
            activityList.iterator().run {
                this.forEach {
                    // Needs exact equality with Class.name, so simple class names never match.
                    if (includeArray.contains(it.javaClass.name)) {
                        remove()
                        it.finish()
                    }
                }
            }
        }
    }

    /**
     * 杀死所有的Activity
     *
     *@param excludeActivityName 需要排除的 Activity 完全限定类名 Array<String>
     */
    fun killAll(vararg excludeActivityName: String) {
        val excludeArray = excludeActivityName.toList()

        synchronized(AppManager::class.java) {
            activityList.iterator().run {
                this.forEach {
                    if (excludeArray.contains(it.javaClass.name)) return@forEach
                    remove()
                    it.finish()
                }
            }
        }
    }

    /**
     * 退出应用程序
     */
    fun appExit() {
        killAll()
        // After every tracked activity is finished and dropped, the process is killed;
        // exitProcess(0) only runs if killProcess returns.
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }

    companion object {

        /**
         * Intent extra key; when it is true, ActivityLifecycle does not add that activity to the
         * list.
         */
        const val IS_NOT_ADD_ACTIVITY_LIST = "is_not_add_activity_list"

        @get:JvmName("instanceLazy")
        val instance: AppManager by lazy { SINGLE.instance }
        @JvmStatic
        fun getInstance(): AppManager = instance

    }

    /**
     * Holds the one instance; Kotlin's lazy is synchronized by default, so it is created only
     * once.
     */
    private object SINGLE {
        val instance : AppManager by lazy {
            AppManager()
        }
    }
}
