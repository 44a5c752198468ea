/*
 * Keeps one shared extras cache, built lazily from a caller-supplied factory, and forwards
 * keep-key lookups to IntelligentCache.
 */
package com.drabevan.arms.cache.di.module

import com.drabevan.arms.cache.base.Cache
import com.drabevan.arms.cache.base.CacheType
import com.drabevan.arms.cache.base.IntelligentCache
import kotlin.LazyThreadSafetyMode

/**
 *
 * manage cache
 */
class CacheModule private constructor() {
    companion object {
        private var cache: Cache<String, Any>? = null
        @get:JvmName("instanceLazy")
        val instance: CacheModule by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { CacheModule() }
        fun getInstance(): CacheModule = instance
    }

    /**
     * extra caches
     */
    @Suppress("UNCHECKED_CAST")
    fun provideExtras(cacheFactory: Cache.Factory): Cache<String, Any> {
        // Only the first call builds the cache, and later calls return it and ignore their factory
        // argument. The second check inside the lock stops two threads from both building it.
        return cache ?: synchronized(this) {
            cache ?: (cacheFactory.build(CacheType.EXTRAS) as Cache<String, Any>).also { cache = it }
        }
    }

    /**
     * Pass the key to IntelligentCache to identify the cache to be preserved
     */
    fun provideKeyOfKeep(key: String) = IntelligentCache.getKeyOfKeep(key)

}
