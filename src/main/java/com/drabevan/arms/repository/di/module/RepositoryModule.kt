/*
 * Keeps one module per process, created by the first getInstance call and bound to that call's
 * Application. It hands out a cache factory and a repository manager built from that Application
 * and the Retrofit, cache factory and Room configurations the caller passes in.
 */
package com.drabevan.arms.repository.di.module

import android.app.Application
import com.drabevan.arms.cache.base.Cache
import com.drabevan.arms.cache.utils.CacheUtils
import com.drabevan.arms.repository.base.IRepositoryManager
import com.drabevan.arms.repository.base.RepositoryManager
import retrofit2.Retrofit

/**
 * Provides the [RepositoryManager] and the cache factory it keeps services and databases with.
 */
class RepositoryModule private constructor(private val mApplication: Application) {

    fun provideCacheFactory(): Cache.Factory = CacheUtils.cacheFactory()

    fun provideRepositoryManager(
        retrofit: Retrofit,
        cacheFactory: Cache.Factory,
        roomConfiguration: List<DatabaseModule.RoomConfiguration>
    ): IRepositoryManager = RepositoryManager.getInstance(mApplication, retrofit, cacheFactory, roomConfiguration)

    companion object {
        // Volatile, so a thread that reads outside the lock sees a fully assigned module.
        @Volatile
        private var instance: RepositoryModule? = null

        @JvmStatic
        fun getInstance(application: Application): RepositoryModule =
            instance ?: synchronized(this) {
                // The check is repeated inside the lock so that two threads that both saw null
                // still build only one module. Later calls ignore their application argument.
                instance ?: RepositoryModule(application).also { instance = it }
            }
    }
}
