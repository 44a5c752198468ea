/*
 * Loads IAppConfiguration implementations through ManifestParser with the key "ConfigApp" at
 * construction, and lets each one add AppLifecycles to a shared list. This happens before
 * attachBaseContext, which then reaches every collected lifecycle. onCreate gets the AppModule
 * instance and builds AppConfigModule from options that all configurations write into one builder.
 * It then registers memory callbacks that clear the image loader's memory cache, and forwards
 * onCreate to the lifecycles. onTerminate unregisters those callbacks, forwards onTerminate and
 * empties the list.
 */
package com.drabevan.arms.base

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.ComponentCallbacks2

import com.drabevan.arms.di.module.AppConfigModule
import com.drabevan.arms.di.module.AppModule
import com.drabevan.arms.http.imageloader.glide.ImageConfigImpl
import com.drabevan.arms.lifecycle.delegate.AppLifecycles
import com.drabevan.arms.utils.ManifestParser

/**
 * Delegate 的默认实现，用于管理 App 的生命周期
 */
class AppInjector(context: Context) : AppLifecycles {

    private var mComponentCallback: ComponentCallbacks2? = null
    private var mArmsModule: AppModule? = null
    private var mConfigArmses: List<IAppConfiguration>? = null
    private var mAppLifecycles: MutableList<AppLifecycles>? = null
    private var mApplication: Application? = null
    private val mContext: Context = context

    init {
        mAppLifecycles = mutableListOf()
        // If parse() returns null, no lifecycles are added and mConfigArmses stays null, so
        // onCreate skips building AppConfigModule.
        mConfigArmses = ManifestParser<IAppConfiguration>(mContext, "ConfigApp").parse()?.also {
            for (configuration in it) {
                mAppLifecycles?.also { appLifecycles ->
                    configuration.injectAppLifecycle(mContext, appLifecycles)
                }
            }
        }
    }

    override fun attachBaseContext(context: Context) {
        mAppLifecycles?.also {
            for (lifecycle in it) {
                lifecycle.attachBaseContext(context)
            }
        }
    }

    override fun onCreate(application: Application) {
        mApplication = application
        mApplication?.also { app->
            mArmsModule = mArmsModule?: AppModule.getInstance(app)

            mConfigArmses?.also {
                // The returned instance is not kept; the memory callbacks fetch AppConfigModule
                // again through getInstance.
                AppConfigModule.getInstance(getAppConfigModule(app, it))
            }

            // The callback is stored so that onTerminate can unregister the same object.
            mComponentCallback = AppComponentCallbacks(app).also { app.registerComponentCallbacks(it) }
            mAppLifecycles?.also {
                for (lifecycle in it) {
                    lifecycle.onCreate(app)
                }
            }
        }
    }

    override fun onTerminate(application: Application) {
        mComponentCallback?.also { component ->
            mApplication?.also { it ->
                it.unregisterComponentCallbacks(component)
            }
        }
        mAppLifecycles?.also {
            for (lifecycle in it) {
                lifecycle.onTerminate(application)
            }
            // After the list is cleared and set to null, later lifecycle calls reach no delegates.
            it.clear()
            mAppLifecycles = null
        }
        this.mComponentCallback = null
    }

    /**
     * Configurations apply their options to one shared builder, in the order the parser returned
     * them.
     */
    private fun getAppConfigModule(context: Context, configArmses: List<IAppConfiguration>): AppConfigModule.Builder {
        val builder = AppConfigModule.builder()
        for (configuration in configArmses) {
            configuration.applyOptions(context, builder)
        }
        return builder
    }

    private class AppComponentCallbacks(private val mApplication: Application) : ComponentCallbacks2 {

        override fun onConfigurationChanged(newConfig: Configuration) {

        }

        override fun onTrimMemory(level: Int) {
            // Only TRIM_MEMORY_UI_HIDDEN triggers clearing; every other trim level is ignored.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                AppConfigModule.getInstance(AppConfigModule.builder()).provideImageLoader().clear(mApplication,
                        ImageConfigImpl.builder()
                                .isClearMemory(true)
                                .build())
            }
        }


        /**
         * Unlike onTrimMemory, this clears the memory cache on every call, without checking a
         * level.
         */
        override fun onLowMemory() {
            AppConfigModule.getInstance(AppConfigModule.builder()).provideImageLoader().clear(mApplication,
                    ImageConfigImpl.builder()
                            .isClearMemory(true)
                            .build())
        }
    }
}
