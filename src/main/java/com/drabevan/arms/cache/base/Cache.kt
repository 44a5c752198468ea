package com.drabevan.arms.cache.base

/**
 * A key-value cache the framework keeps Retrofit services, Room databases and extras in.
 */
interface Cache<K, V> {

    interface Factory {
        fun build(type: CacheType): Cache<Any, Any>
    }

    fun size(): Int

    fun getMaxSize(): Int

    fun get(key: K): V?

    fun put(key: K, value: V): V?

    fun remove(key: K): V?

    fun containsKey(key: K): Boolean

    fun keySet(): Set<K>

    fun clear()
}
