/*
 * Tracks a running size beside an access-ordered map. Each put adds the item's size, then evicts
 * from the least recently used end until the total fits the current maximum.
 */
package com.drabevan.arms.cache.base

/**
 * Least-recently-used cache counting each entry as size 1 unless [getItemSize] says otherwise.
 */
open class LruCache<K, V>(private val initialMaxSize: Int) : Cache<K, V> {
    /**
     * The true flag orders entries by access, so get moves an entry to the end and the iterator
     * starts at the least recently used entry.
     */
    private val cache = LinkedHashMap<K, V>(100, 0.75f, true)
    private var maxSize = initialMaxSize
    private var currentSize = 0

    @Synchronized
    fun setSizeMultiplier(multiplier: Float) {
        require(multiplier >= 0) { "Multiplier must be >= 0" }
        // An initial maximum of 80 with multiplier 0.5 gives 40, and entries beyond that are
        // evicted at once.
        maxSize = Math.round(initialMaxSize * multiplier)
        evict()
    }

    protected open fun getItemSize(item: V?): Int = 1

    protected open fun onItemEvicted(key: K, value: V?) {}

    @Synchronized
    override fun getMaxSize(): Int = maxSize

    @Synchronized
    override fun size(): Int = currentSize

    @Synchronized
    override fun containsKey(key: K): Boolean = cache.containsKey(key)

    @Synchronized
    override fun keySet(): Set<K> = cache.keys

    @Synchronized
    override fun get(key: K): V? = cache[key]

    @Synchronized
    override fun put(key: K, value: V): V? {
        val itemSize = getItemSize(value)
        // An item as large as the maximum is not stored but is reported as evicted; with the
        // default size of 1 and a maximum of 1, no put is kept.
        if (itemSize >= maxSize) {
            onItemEvicted(key, value)
            return null
        }
        val result = cache.put(key, value)
        if (value != null) currentSize += itemSize
        if (result != null) currentSize -= getItemSize(result)
        evict()
        return result
    }

    @Synchronized
    override fun remove(key: K): V? {
        val value = cache.remove(key)
        if (value != null) currentSize -= getItemSize(value)
        return value
    }

    override fun clear() {
        trimToSize(0)
    }

    @Synchronized
    protected fun trimToSize(size: Int) {
        while (currentSize > size) {
            val last = cache.entries.iterator().next()
            val toRemove = last.value
            currentSize -= getItemSize(toRemove)
            val key = last.key
            cache.remove(key)
            onItemEvicted(key, toRemove)
        }
    }

    private fun evict() {
        trimToSize(maxSize)
    }
}
