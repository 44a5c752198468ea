/*
 * Lets a class named in the manifest set options on the cache configuration builder.
 */
package com.drabevan.arms.cache

import android.content.Context

import com.drabevan.arms.cache.di.module.CacheConfigModule

interface ICacheConfiguration {
    fun applyOptions(context: Context, builder: CacheConfigModule.Companion.Builder)
}
