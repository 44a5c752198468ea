/*
 * A process-wide facade that passes typed reads, writes and removals to whichever PreferStrategy
 * was given to init. Each entry is addressed by a key plus a file name. Until init supplies a
 * non-null strategy, every put and remove does nothing and every get returns the caller's default.
 * A later init call replaces the strategy for all calls after it.
 */
package com.drabevan.external.utils.prefer

import android.content.Context

object Prefer {

    /**
     * Stays null until init runs, and is set back to null if init is given null, which returns the
     * object to its no-op mode.
     */
    private var preferStrategy: PreferStrategy? = null

    fun init(context: Context, preferStrategy: PreferStrategy?) {
        // The strategy is stored first and then initialised with the context; a null strategy
        // skips initialisation.
        this.preferStrategy = preferStrategy
        preferStrategy?.init(context)
    }

    fun putString(key: String, value: String, fileName: String) {
        preferStrategy?.putString(key, value, fileName)
    }

    fun putBoolean(key: String, value: Boolean, fileName: String) {
        preferStrategy?.putBoolean(key, value, fileName)
    }

    fun putFloat(key: String, value: Float, fileName: String) {
        preferStrategy?.putFloat(key, value, fileName)
    }

    fun putLong(key: String, value: Long, fileName: String) {
        preferStrategy?.putLong(key, value, fileName)
    }

    fun putInt(key: String, value: Int, fileName: String) {
        preferStrategy?.putInt(key, value, fileName)
    }

    fun getString(key: String, default: String, fileName: String): String {
        // The elvis fallback only covers a missing strategy. When one is set, its own handling of
        // absent keys decides the result.
        return preferStrategy?.getString(key, default, fileName) ?: default
    }


    fun getBoolean(key: String, default: Boolean, fileName: String): Boolean {
        return preferStrategy?.getBoolean(key, default, fileName) ?: default
    }

    fun getFloat(key: String, default: Float, fileName: String): Float {
        return preferStrategy?.getFloat(key, default, fileName) ?: default
    }

    fun getLong(key: String, default: Long, fileName: String): Long {
        return preferStrategy?.getLong(key, default, fileName) ?: default
    }

    fun getInt(key: String, default: Int, fileName: String): Int {
        return preferStrategy?.getInt(key, default, fileName) ?: default
    }

    fun remove(key: String, fileName: String) {
        preferStrategy?.remove(key, fileName)
    }
}
