/*
 * Forwards application lifecycle callbacks to four injectors (repository, lifecycle, app, cache)
 * that it creates from the given context. attachBaseContext goes only to the lifecycle injector.
 * onCreate stores the application and calls cache, app, repository, then lifecycle, in that order.
 * onTerminate calls the lifecycle injector first and then the other three.
 */
package com.drabevan.arms.base

import android.app.Application
import android.content.Context

import com.drabevan.arms.cache.CacheInject
import com.drabevan.arms.lifecycle.LifecycleInjector
import com.drabevan.arms.lifecycle.delegate.AppLifecycles
import com.drabevan.arms.repository.base.RepositoryInjector

/**
 * Delegate 实现类，用于管理 App 的生命周期
 */
class AppDelegate : AppLifecycles {

    private var mRepositoryInjector: RepositoryInjector? = null
    private var mLifecycleInjector: LifecycleInjector? = null
    private var mApplication: Application? = null
    private var mAppInjector: AppInjector? = null
    private var mCacheInjector: CacheInject? = null

    constructor(mContext: Context) {
        init(mContext)
    }

    constructor(mContext: Context, debuggable: Boolean) {
        init(mContext)
    }

    fun init(mContext: Context) {
        // The elvis keeps any injector that already exists, so a second call to init does not
        // replace it.
        this.mRepositoryInjector = mRepositoryInjector?: RepositoryInjector(mContext)
        this.mLifecycleInjector = mLifecycleInjector?: LifecycleInjector(mContext)
        this.mAppInjector = mAppInjector?: AppInjector(mContext)
        this.mCacheInjector = mCacheInjector?: CacheInject(mContext)
    }

    override fun attachBaseContext(context: Context) {
        mLifecycleInjector?.attachBaseContext(context)
    }

    override fun onCreate(application: Application) {
        this.mApplication = application
        mApplication?.also { app ->
            mCacheInjector?.onCreate(app)
            mAppInjector?.onCreate(app)
            mRepositoryInjector?.onCreate(app)
            mLifecycleInjector?.onCreate(app)
        }
    }

    override fun onTerminate(application: Application) {
        mLifecycleInjector?.onTerminate(application)
        // Only the lifecycle injector reference is dropped here; the other three injectors stay
        // referenced after termination.
        this.mLifecycleInjector = null
        this.mAppInjector?.onTerminate(application)
        this.mRepositoryInjector?.onTerminate(application)
        this.mCacheInjector?.onTerminate(application)
        this.mApplication = null
    }
}
