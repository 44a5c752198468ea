/*
 * Gives each framework cache an id and a size drawn from the app's memory class. The five shared
 * instances differ only in id, cap and ratio.
 */
package com.drabevan.arms.cache.base

import android.app.ActivityManager
import android.content.Context

/**
 * The kinds of cache the framework builds; each sizes itself from the device's memory class.
 */
interface CacheType {

    val cacheTypeId: Int

    fun calculateCacheSize(context: Context): Int

    companion object {
        const val RETROFIT_SERVICE_CACHE_TYPE_ID = 0
        const val ROOM_DATABASE_CACHE_TYPE_ID = 1
        const val EXTRAS_TYPE_ID = 2
        const val ACTIVITY_CACHE_TYPE_ID = 3
        const val FRAGMENT_CACHE_TYPE_ID = 4

        val RETROFIT_SERVICE_CACHE: CacheType = SizedCacheType(RETROFIT_SERVICE_CACHE_TYPE_ID, 150, 0.0005f)

        val ROOM_DATABASE_CACHE_TYPE: CacheType = SizedCacheType(ROOM_DATABASE_CACHE_TYPE_ID, 40, 0.0002f)

        val EXTRAS: CacheType = SizedCacheType(EXTRAS_TYPE_ID, 500, 0.005f)

        val ACTIVITY_CACHE: CacheType = SizedCacheType(ACTIVITY_CACHE_TYPE_ID, 80, 0.0008f)

        val FRAGMENT_CACHE: CacheType = SizedCacheType(FRAGMENT_CACHE_TYPE_ID, 80, 0.0008f)
    }

    /** Size = memory class (MB) x 1024 x ratio, capped at maxSize. */
    private class SizedCacheType(
        override val cacheTypeId: Int,
        private val maxSize: Int,
        private val ratio: Float
    ) : CacheType {
        override fun calculateCacheSize(context: Context): Int {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val memoryClass = activityManager?.memoryClass ?: 64
            val targetMemoryCacheSize = (memoryClass * ratio * 1024).toInt()
            // With a 256 MB memory class, the Retrofit service cache gets 256 × 0.0005 × 1024 =
            // 131.07, truncated to 131, which is under its cap of 150. EXTRAS gets 1310, which is
            // capped to 500. A result of 0 is raised to 1.
            return if (targetMemoryCacheSize >= maxSize) maxSize else maxOf(targetMemoryCacheSize, 1)
        }
    }
}
