/*
 * Reads the cache configuration classes listed under the "ConfigCache" manifest key at
 * construction, then folds them into a CacheConfigModule in onCreate. Each configuration edits one
 * shared builder, then the application is attached and the module comes from getInstance.
 * onTerminate drops all references.
 */
package com.drabevan.arms.cache

import android.app.Application
import android.content.Context

import com.drabevan.arms.cache.di.module.CacheConfigModule
import com.drabevan.arms.cache.di.module.CacheModule
import com.drabevan.arms.cache.utils.ManifestParser

/**
 * 框架启动和销毁时，加载并注入缓存配置
 */
class CacheInject(private val mContext: Context) {
    private var mCacheConfigurations: MutableList<ICacheConfiguration>? = null
    private var mApplication: Application? = null
    private var mCacheModule: CacheModule? = null

    init {
        mCacheConfigurations = ArrayList()
        //从 AndroidManifest 中解析 "ConfigCache" 对应的 ICacheConfiguration 实现类
        mCacheConfigurations =
            ManifestParser<ICacheConfiguration>(mContext, "ConfigCache").parse()
    }

    fun onCreate(application: Application) {
        mApplication = application
        // Keeps an already-held module if onCreate runs again.
        mCacheModule = mCacheModule ?: CacheModule.getInstance()

        //将 ICacheConfiguration 的配置应用到 CacheConfigModule
        if (mCacheConfigurations != null) {
            // The returned module is not stored here.
            getCacheConfigModule(mContext, mCacheConfigurations!!)
        }
    }

    fun onTerminate(application: Application) {
        // After this the list is null, so a later onCreate builds no configuration module.
        if (null != mCacheConfigurations) {
            mCacheConfigurations!!.clear()
            mCacheConfigurations = null
        }
        mCacheModule = null
        mApplication = null
    }

    /**
     * 将 [ICacheConfiguration] 的实现类转换成 [CacheConfigModule]
     */
    private fun getCacheConfigModule(
        context: Context,
        configs: List<ICacheConfiguration>
    ): CacheConfigModule {
        val builder = CacheConfigModule.builder()
        // Configurations run in the order the parser returned them.
        for (cacheConfiguration in configs) {
            cacheConfiguration.applyOptions(context, builder)
        }
        // The cast throws ClassCastException if the application context is not an Application.
        builder.application(context.applicationContext as Application)
        return CacheConfigModule.getInstance(builder)
    }
}
