package com.drabevan.arms.utils

/**
 * Base for companion objects that hand out one lazily created, thread-safe instance.
 */
open class SingletonHolder<out T>(creator: () -> T) {
    private var creator: (() -> T)? = creator

    @Volatile
    private var holder: T? = null

    fun getInstance(): T {
        holder?.let { return it }
        return synchronized(this) {
            holder ?: creator!!().also {
                holder = it
                creator = null
            }
        }
    }

    val instance: T
        @JvmName("instance") get() = getInstance()
}
