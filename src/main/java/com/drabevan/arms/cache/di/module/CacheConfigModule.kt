/*
 * Holds the cache factory and application used to build caches, kept in one shared instance.
 * Callers fill a Builder and pass it to getInstance, and only the first call constructs the
 * module, so later builders have no effect. provideCacheFactory returns the configured factory, or
 * a default one that sizes each cache from the application.
 */
package com.drabevan.arms.cache.di.module

import android.app.Application
import com.drabevan.arms.cache.base.Cache
import com.drabevan.arms.cache.base.CacheType
import com.drabevan.arms.cache.base.IntelligentCache
import com.drabevan.arms.cache.base.LruCache

/**
 * as a module for extra cache injection
 * parameters can be passed when constructing
 * this class is singleton mode
 */
@Suppress("UNCHECKED_CAST")
class CacheConfigModule private constructor(builder: Companion.Builder) {

    /**
     * Both fields are copied from the builder once in init and are never reassigned, so either may
     * stay null.
     */
    private var mCacheFactory: Cache.Factory? = null
    private var mApplication: Application? = null

    init {
        this.mCacheFactory = builder.cacheFactory
        this.mApplication = builder.application
    }

    /**
     * cache provider, falls back to a default factory when none was configured
     */
    fun provideCacheFactory(): Cache.Factory {
        // A new default factory is created on each call, and its build needs the application to be
        // set because mApplication!! throws otherwise.
        return mCacheFactory ?: object : Cache.Factory {
            override fun build(type: CacheType): Cache<Any, Any> {
                // type ids 2, 3 and 4 use an IntelligentCache, all others an LruCache
                return when (type.cacheTypeId) {
                    CacheType.EXTRAS_TYPE_ID,
                    CacheType.ACTIVITY_CACHE_TYPE_ID,
                    CacheType.FRAGMENT_CACHE_TYPE_ID -> IntelligentCache(type.calculateCacheSize(mApplication!!))
                    else -> LruCache(type.calculateCacheSize(mApplication!!))
                }
            }
        }
    }

    companion object {
        private var instance: CacheConfigModule? = null

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        /**
         * The instance is checked once without locking, then again inside the lock, so two threads
         * cannot both construct it.
         */
        @JvmStatic
        fun getInstance(builder: Builder): CacheConfigModule = instance
            ?: synchronized(this) {
                instance ?: CacheConfigModule(builder).also { instance = it }
            }

        class Builder {
            var cacheFactory: Cache.Factory? = null
            var application: Application? = null

            fun cacheFactory(cacheFactory: Cache.Factory): Builder {
                this.cacheFactory = cacheFactory
                return this
            }

            fun application(application: Application?): Builder {
                this.application = application
                return this
            }
        }
    }
}
