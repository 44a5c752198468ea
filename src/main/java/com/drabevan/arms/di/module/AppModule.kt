/*
 * Holds one process-wide instance that wraps the Application passed to the first getInstance call.
 * It hands out that Application and an extras cache built through the cache modules.
 */
package com.drabevan.arms.di.module

import android.app.Application
import com.drabevan.arms.cache.base.Cache
import com.drabevan.arms.cache.di.module.CacheConfigModule
import com.drabevan.arms.cache.di.module.CacheModule

/**
 * Application 获取类，供Module构造依赖
 */
class AppModule private constructor(private val application: Application) {
    companion object {
        private var instance: AppModule? = null

        fun getInstance(application: Application): AppModule {
            // Later calls return the first instance and ignore their argument. The second null
            // check inside the lock stops two threads from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: AppModule(application).also {
                    instance = it
                }
            }
        }
    }

    fun provideApplication(): Application = application

    fun provideExtras(): Cache<String, Any>{
        return CacheModule.getInstance().provideExtras(CacheConfigModule.getInstance(CacheConfigModule.Companion.Builder()).provideCacheFactory())
    }
}
