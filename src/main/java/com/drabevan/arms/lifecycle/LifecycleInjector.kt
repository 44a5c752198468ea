/*
 * Collects Application and Activity lifecycle callbacks from the configuration classes found by
 * ManifestParser and drives them with the host Application. The constructor fills both lists, so
 * it must run before attachBaseContext and onCreate forward calls to them. onCreate caches the
 * configurations, registers the framework's ActivityLifecycle ahead of the collected Activity
 * callbacks, and then runs each collected onCreate. onTerminate undoes those registrations and
 * drops both lists, after which every forwarding loop does nothing.
 */
package com.drabevan.arms.lifecycle

import android.app.Application
import android.content.Context
import com.drabevan.arms.cache.di.module.CacheModule
import com.drabevan.arms.cache.utils.CacheUtils
import com.drabevan.arms.lifecycle.delegate.ActivityLifecycle
import com.drabevan.arms.lifecycle.delegate.AppLifecycles
import com.drabevan.arms.lifecycle.di.module.LifecycleModule
import com.drabevan.arms.lifecycle.utils.ManifestParser

/**
 *  跟随 Application 和 Activity 生命周期的一些逻辑
 */
 class LifecycleInjector (private val mContext: Context) : AppLifecycles {
    private val TAG = "LifecycleInjector"
    private var mApplication: Application? = null

    /**
     * 注册 [ILifecycleConfiguration.injectAppLifecycle] 回调
     */
    private var mAppLifecycles: MutableList<AppLifecycles>? = ArrayList()

    /**
     * 同 [mAppLifecycles]
     */
    private var mActivityLifecycles: MutableList<Application.ActivityLifecycleCallbacks>? = ArrayList()

    /**
     * 用于管理所有的配置项的容器
     */
    private var mConfigLifecycles: List<ILifecycleConfiguration>? = null
    /**
     * 框架内部的 Activity 生命周期监听
     */
    lateinit var mActivityLifecycle: ActivityLifecycle
    private var mLifecycleModule: LifecycleModule? = null


    init {
        // Each parsed configuration adds to the same two lists, so the callbacks keep the parse
        // order of their configurations.
        mConfigLifecycles = ManifestParser<ILifecycleConfiguration>(mContext, "ConfigLifecycle").parse()
        mConfigLifecycles?.let {
            val iterator: Iterator<ILifecycleConfiguration> = it.iterator()
            while (iterator.hasNext()) {
                val configLifecycle: ILifecycleConfiguration = iterator.next()
                mAppLifecycles?.let { appLifecycles -> configLifecycle.injectAppLifecycle(mContext, appLifecycles) }
                mActivityLifecycles?.let { activityLifecycles -> configLifecycle.injectActivityLifecycle(mContext, activityLifecycles) }
            }
        }
    }

    override fun attachBaseContext(context: Context) {
        mAppLifecycles?.let {
            for (lifecycle in it) {
                lifecycle.attachBaseContext(context)
            }
        }
    }

    override fun onCreate(application: Application) {
        mApplication = application
        application?.let {
            if (mLifecycleModule == null) mLifecycleModule = LifecycleModule.getInstance(application)
            // 将 ConfigLifecycle 的实现类的集合存入缓存
            mConfigLifecycles?.let {lifecycles ->
                val extras = CacheModule.getInstance().provideExtras(CacheUtils.cacheFactory())
                // The configurations are stored in the extras cache under the keep key for
                // ILifecycleConfiguration, which keeps them reachable after mConfigLifecycles is
                // set to null below.
                extras.put(CacheModule.getInstance().provideKeyOfKeep(
                    ILifecycleConfiguration::class.java.name), lifecycles)
            }

            // 注册框架内部已实现的 Activity 生命周期逻辑
            mActivityLifecycle = ActivityLifecycle(application, CacheUtils.extras())
            // Registered before the collected Activity callbacks, so Android dispatches each
            // Activity event to the framework handler first.
            application.registerActivityLifecycleCallbacks(mActivityLifecycle)

            // 注册框架外部, 开发者自定义的 Activity 生命周期逻辑
            mConfigLifecycles = null
            mActivityLifecycles?.let {
                for (lifecycle in it) {
                    application.registerActivityLifecycleCallbacks(lifecycle)
                }
            }
            // Collected Application callbacks run last, after every Activity callback is
            // registered, so any Activity they start is seen by all registered callbacks.
            mAppLifecycles?.let {
                for (lifecycle in it) {
                    // 执行框架外部, 开发者自定义的 Application 生命周期逻辑
                    lifecycle.onCreate(application)
                }
            }
        }
    }

    override fun onTerminate(application: Application) {
        // mActivityLifecycle is lateinit, so onTerminate relies on onCreate having run first.
        // Unregistering goes through the stored mApplication rather than the application argument.
        mActivityLifecycle.let { mApplication?.unregisterActivityLifecycleCallbacks(it) }
        mActivityLifecycles?.let {
            for (lifecycle in it) {
                mApplication?.unregisterActivityLifecycleCallbacks(lifecycle)
            }
            it.clear()
            mActivityLifecycles = null
        }
        mAppLifecycles?.let {
            for (lifecycle in it) {
                lifecycle.onTerminate(application)
            }
            it.clear()
            mAppLifecycles = null
        }
        mLifecycleModule = null
        mApplication=null
    }
}
