/*
 * Lets a module contribute configuration options to a shared builder and add its own AppLifecycles
 * to the application.
 */
package com.drabevan.arms.base

import android.content.Context

import com.drabevan.arms.di.module.AppConfigModule
import com.drabevan.arms.lifecycle.delegate.AppLifecycles

interface IAppConfiguration {
    fun applyOptions(context: Context, builder: AppConfigModule.Builder)
    fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>)
}
