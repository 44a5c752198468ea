/*
 * Contract for writing labelled log lines to files and sending, flushing and closing them.
 */
package com.drabevan.external.utils.log

import java.util.HashMap

interface Log2FileStrategy {
    fun log2File(logLevel: Int, logLabel: Int, content: String)
    fun log2File(logLevel: Int, logLabel: String, content: String)
    /**
     * Defaults are evaluated per call: the current time and a new empty map.
     */
    fun sendLog(currentTime: Long = System.currentTimeMillis(), header: HashMap<String, String> = hashMapOf())
    fun flush()
    fun close()
}
