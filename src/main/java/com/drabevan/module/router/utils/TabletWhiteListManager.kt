/*
 * Keeps one process-wide list of path strings with no duplicates, behind a lazily created
 * singleton; callers add paths with put and look them up with has.
 */
package com.drabevan.module.router.utils

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.LazyThreadSafetyMode

class TabletWhiteListManager private constructor() {
    private val whiteList: CopyOnWriteArrayList<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CopyOnWriteArrayList<String>()
    }

    fun put(vararg path: String) {
        // Paths already present, or repeated within the same call, are skipped.
        path.forEach {
            if (!has(it)) {
                whiteList.add(it)
            }
        }
    }

    fun has(path: String): Boolean {
        return whiteList.contains(path)
    }

    companion object {
        @JvmStatic
        val instance: TabletWhiteListManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TabletWhiteListManager() }
    }
}
