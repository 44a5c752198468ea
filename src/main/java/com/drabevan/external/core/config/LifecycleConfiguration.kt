/*
 * Adds one activity lifecycle callback and one fragment lifecycle callback to the lists the
 * framework passes in, and adds no app lifecycle. It also defines the event key on which
 * AppConfiguration posts foreground and background state.
 */
package com.drabevan.external.core.config

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import com.drabevan.arms.lifecycle.ILifecycleConfiguration
import com.drabevan.arms.lifecycle.delegate.AppLifecycles
import com.drabevan.external.utils.ActivityLifecycleCallbacksImpl
import com.drabevan.external.utils.FragmentLifecycleCallbacksImpl

/**
 * Values posted on this key are Boolean: true when the app goes to the background, false when it
 * returns.
 */
const val BACKGROUND_STATUS = "event_foreground_or_background"

class LifecycleConfiguration : ILifecycleConfiguration, LifecycleObserver {


    override fun injectActivityLifecycle(context: Context, lifecycles: MutableList<Application.ActivityLifecycleCallbacks>) {
        lifecycles.add(ActivityLifecycleCallbacksImpl())
    }

    override fun injectFragmentLifecycle(context: Context, lifecycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>) {
        lifecycles.add(FragmentLifecycleCallbacksImpl())
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
    }



}
