/*
 * Contract for configurations that supply lifecycle callbacks. Each method receives a Context and
 * a caller-owned mutable list, for Application-level AppLifecycles, Activity callbacks or Fragment
 * callbacks, into which implementations place their callbacks; the caller decides when the
 * collected callbacks are registered.
 */
package com.drabevan.arms.lifecycle

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.drabevan.arms.lifecycle.delegate.AppLifecycles

interface ILifecycleConfiguration {
    /**
     * 使用[AppLifecycles]在 [Application] 的生命周期中注入一些操作
     */
    fun injectAppLifecycle(context: Context,
                           lifecycles: MutableList<AppLifecycles>)

    /**
     * 使用[Application.ActivityLifecycleCallbacks]在 Activity 的生命周期中注入一些操作
     */
    fun injectActivityLifecycle(context: Context,
                                lifecycles: MutableList<Application.ActivityLifecycleCallbacks>)

    /**
     * 使用[FragmentManager.FragmentLifecycleCallbacks]在 Fragment 的生命周期中注入一些操作
     */
    fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>)
}
