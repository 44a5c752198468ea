package com.drabevan.arms.lifecycle.delegate

import android.app.Application
import android.content.Context

/**
 * 这里提供了 [Application] 的一些生命周期方法
 */
interface AppLifecycles {
    /**
     * 这里代替了Application中的attachBaseContext()方法
     * @param context
     */
    fun attachBaseContext(context: Context)

    /**
     * 这里代替了Application中的onCreate()方法
     * @param application
     */
    fun onCreate(application: Application)


    /**
     * 这里代替了Application中的onTerminate()方法
     *
     * @param application
     */
    fun onTerminate(application: Application)
}
