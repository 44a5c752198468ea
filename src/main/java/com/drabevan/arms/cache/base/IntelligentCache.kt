/*
 * Each get, put, remove and containsKey checks the key prefix and goes to exactly one store, so
 * the LRU never sees a keep key and never evicts it.
 */
package com.drabevan.arms.cache.base

/**
 * Two-level cache: String keys made with [getKeyOfKeep] are kept in a plain map and never evicted; all
 * other keys go to an [LruCache] of the given size.
 */
class IntelligentCache<K, V>(size: Int) : Cache<K, V> {
    private val mMap: MutableMap<K, V> = HashMap()
    private val mCache: Cache<K, V> = LruCache(size)

    /**
     * Any non-String key, and any String that does not start with "Keep=", goes to the LRU; a raw
     * key that happens to start with that prefix is kept too.
     */
    private fun isKeep(key: K): Boolean = (key as? String)?.startsWith(KEY_KEEP) == true

    @Synchronized
    override fun size(): Int = mMap.size + mCache.size()

    @Synchronized
    override fun getMaxSize(): Int = mMap.size + mCache.getMaxSize()

    @Synchronized
    override fun get(key: K): V? {
        if (isKeep(key)) {
            return mMap[key]
        }
        return mCache.get(key)
    }

    @Synchronized
    override fun put(key: K, value: V): V? {
        if (isKeep(key)) {
            return mMap.put(key, value)
        }
        return mCache.put(key, value)
    }

    @Synchronized
    override fun remove(key: K): V? {
        if (isKeep(key)) {
            return mMap.remove(key)
        }
        return mCache.remove(key)
    }

    @Synchronized
    override fun containsKey(key: K): Boolean {
        if (isKeep(key)) {
            return mMap.containsKey(key)
        }
        return mCache.containsKey(key)
    }

    @Synchronized
    override fun keySet(): Set<K> = mCache.keySet() + mMap.keys

    override fun clear() {
        mCache.clear()
        mMap.clear()
    }

    companion object {
        const val KEY_KEEP = "Keep="

        @JvmStatic
        fun getKeyOfKeep(key: String): String = KEY_KEEP + key
    }
}
