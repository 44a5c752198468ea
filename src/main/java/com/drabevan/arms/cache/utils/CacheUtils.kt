/*
 * Shortcuts to the shared cache factory and the single extras cache built from it.
 */
package com.drabevan.arms.cache.utils

import com.drabevan.arms.cache.base.Cache
import com.drabevan.arms.cache.di.module.CacheConfigModule
import com.drabevan.arms.cache.di.module.CacheModule

object CacheUtils {

  @JvmStatic
  fun cacheFactory(): Cache.Factory {
    // The empty builder only matters if no module exists yet.
    return CacheConfigModule.getInstance(CacheConfigModule.builder()).provideCacheFactory()
  }

  @JvmStatic
  fun extras(): Cache<String, Any> {
    return CacheModule.instance.provideExtras(cacheFactory())
  }
}
