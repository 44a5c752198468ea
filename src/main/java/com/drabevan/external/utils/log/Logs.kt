/*
 * Logs is a process-wide facade that forwards each logging call to two optional backends held in
 * shared mutable fields: a LogStrategy for immediate output and a Log2FileStrategy for persisted
 * output. The short level methods fill in defaults and funnel into their *Tag overloads. Those
 * overloads call the strategy first, then hand the file backend a level, a type and a single
 * string built by mergeLogs. Until init or an update method sets a backend, every call through
 * that backend is silently skipped by the safe calls. The deprecated top-level functions below
 * only delegate to Logs.
 */
package com.drabevan.external.utils.log

import android.content.Context

object Logs {

    /**
     * Severity codes in ascending order, passed as the first argument of Log2FileStrategy.log2File
     * so the file backend knows each entry's level.
     */
    const val LEVEL_VERBOSE = 0
    const val LEVEL_DEBUG = 1
    const val LEVEL_INFO = 2
    const val LEVEL_WARNING = 3
    const val LEVEL_ERROR = 4
    const val LEVEL_FATAL = 5
    const val LEVEL_NONE = 6

    /**
     * Shared backends read at the moment of each call; null means that channel is off.
     */
    private var logStrategy: LogStrategy? = null
    private var log2FileStrategy: Log2FileStrategy? = null

    /**
     * Requires a log strategy and a context, but only the two strategies are kept. Because of the
     * elvis operators, a second init never replaces a strategy that is already set: init with A
     * and then with B leaves A in place. A null log2FileStrategy leaves file logging off.
     */
    @JvmStatic
    fun init(builder: Builder) {
        if (builder.logStrategy == null) {
            throw IllegalArgumentException("log strategy must not be null")
        }
        if (builder.context == null) {
            throw IllegalArgumentException("context must not be null")
        }
        log2FileStrategy = log2FileStrategy ?: builder.log2FileStrategy
        logStrategy = logStrategy ?: builder.logStrategy
    }

    /**
     * Fluent holder whose setters are private, so values can only come from the chained methods
     * below.
     */
    class Builder {
        var logStrategy: LogStrategy? = null
            private set
        var log2FileStrategy: Log2FileStrategy? = null
            private set
        var context: Context? = null
            private set

        fun logStrategy(logStrategy: LogStrategy): Builder {
            this.logStrategy = logStrategy
            return this
        }

        fun log2FileStrategy(log2FileStrategy: Log2FileStrategy): Builder {
            this.log2FileStrategy = log2FileStrategy
            return this
        }

        fun context(context: Context): Builder {
            // Keeps the application context rather than the context passed in, for example an
            // Activity.
            this.context = context.applicationContext
            return this
        }
    }

    /**
     * Unlike init, replaces the current strategy unconditionally.
     */
    @JvmStatic
    fun updateLogStrategy(logStrategy: LogStrategy) {
        this.logStrategy = logStrategy
    }

    @JvmStatic
    fun updateLog2FileStrategy(log2FileStrategy: Log2FileStrategy) {
        this.log2FileStrategy = log2FileStrategy
    }


    /**
     * Defaults the type to 0 and the tag to an empty string, then follows the same path as
     * vTag(Int, String).
     */
    @JvmStatic
    fun v(vararg content: Any?) {
        vTag(0, "", *content)
    }

    @JvmStatic
    fun v(type: Int, vararg content: Any?) {
        vTag(type, "", *content)
    }

    @JvmStatic
    fun vTag(tag: String, vararg content: Any?) {
        vTag(0, tag, *content)
    }

    @JvmStatic
    fun vTag(type: Int, tag: String, vararg content: Any?) {
        // The strategy is called before the file backend, so the immediate output comes first.
        logStrategy?.vTag(tag, *content)
        log2File(LEVEL_VERBOSE, type, tag, *content)
    }

    /**
     * The String type is forwarded as-is to the String-typed log2File overload.
     */
    @JvmStatic
    fun vTag(type: String, tag: String, vararg content: Any?) {
        logStrategy?.vTag(tag, *content)
        log2File(LEVEL_VERBOSE, type, tag, *content)
    }


    @JvmStatic
    fun d(vararg content: Any?) {
        dTag(0, "", *content)
    }

    @JvmStatic
    fun d(type: Int, vararg content: Any?) {
        dTag(type, "", *content)
    }

    @JvmStatic
    fun dTag(tag: String, vararg content: Any?) {
        dTag(0, tag, *content)
    }

    @JvmStatic
    fun dTag(type: Int, tag: String, vararg content: Any?) {
        logStrategy?.dTag(tag, *content)
        log2File(LEVEL_DEBUG, type, tag, *content)
    }

    @JvmStatic
    fun dTag(type: String, tag: String, vararg content: Any?) {
        logStrategy?.dTag(tag, *content)
        log2File(LEVEL_DEBUG, type, tag, *content)
    }


    @JvmStatic
    fun i(vararg content: Any?) {
        iTag(0, "", *content)
    }

    @JvmStatic
    fun i(type: Int, vararg content: Any?) {
        iTag(type, "", *content)
    }

    @JvmStatic
    fun iTag(tag: String, vararg content: Any?) {
        iTag(0, tag, *content)
    }

    @JvmStatic
    fun iTag(type: Int, tag: String, vararg content: Any?) {
        logStrategy?.iTag(tag, *content)
        log2File(LEVEL_INFO, type, tag, *content)
    }


    @JvmStatic
    fun w(vararg content: Any?) {
        wTag(0, "", *content)
    }

    @JvmStatic
    fun w(type: Int, vararg content: Any?) {
        wTag(type, "", *content)
    }

    @JvmStatic
    fun wTag(tag: String, vararg content: Any?) {
        wTag(0, tag, *content)
    }

    @JvmStatic
    fun wTag(type: Int, tag: String, vararg content: Any?) {
        logStrategy?.wTag(tag, *content)
        log2File(LEVEL_WARNING, type, tag, *content)
    }

    @JvmStatic
    fun wTag(type: String, tag: String, vararg content: Any?) {
        logStrategy?.wTag(tag, *content)
        log2File(LEVEL_WARNING, type, tag, *content)
    }


    @JvmStatic
    fun e(vararg content: Any?) {
        eTag(0, "", *content)
    }

    @JvmStatic
    fun e(type: Int, vararg content: Any?) {
        eTag(type, "", *content)
    }

    @JvmStatic
    fun eTag(tag: String, vararg content: Any?) {
        eTag(0, tag, *content)
    }

    @JvmStatic
    fun eTag(type: Int, tag: String, vararg content: Any?) {
        logStrategy?.eTag(tag, *content)
        log2File(LEVEL_ERROR, type, tag, *content)
    }

    @JvmStatic
    fun eTag(type: String, tag: String, vararg content: Any?) {
        logStrategy?.eTag(tag, *content)
        log2File(LEVEL_ERROR, type, tag, *content)
    }

    @JvmStatic
    fun a(vararg content: Any?) {
        aTag(0, "", *content)
    }

    @JvmStatic
    fun a(type: Int, vararg content: Any?) {
        aTag(type, "", *content)
    }

    @JvmStatic
    fun aTag(tag: String, vararg content: Any?) {
        aTag(0, tag, *content)
    }

    /**
     * The file entry is recorded with LEVEL_NONE.
     */
    @JvmStatic
    fun aTag(type: Int, tag: String, vararg content: Any?) {
        logStrategy?.aTag(tag, *content)
        log2File(LEVEL_NONE, type, tag, *content)
    }

    @JvmStatic
    fun aTag(type: String, tag: String, vararg content: Any?) {
        logStrategy?.aTag(tag, *content)
        log2File(LEVEL_NONE, type, tag, *content)
    }


    /**
     * Reaches only the LogStrategy; nothing is passed to the file backend here.
     */
    @JvmStatic
    fun file(content: Any?) {
        logStrategy?.file(content = content)
    }

    @JvmStatic
    fun fileTag(tag: String, content: Any?) {
        logStrategy?.fileTag(tag = tag, content = content)
    }

    /**
     * Writes only to the file backend, at LEVEL_NONE; note that tag comes before type here, unlike
     * the other overloads.
     */
    @JvmStatic
    fun fileTag(tag: String, type: String, vararg content: Any?) {
        log2File(LEVEL_NONE, type, tag, *content)
    }


    @JvmStatic
    fun json(content: String?) {
        jsonTag(0, "", content)
    }

    @JvmStatic
    fun json(type: Int, content: String?) {
        jsonTag(type, "", content)
    }

    @JvmStatic
    fun json(type: String, content: String?) {
        jsonTag(type, "", content)
    }

    /**
     * The raw string goes to the file backend at verbose level; a null content merges as "null",
     * so tag "api" gives "api null ".
     */
    @JvmStatic
    fun jsonTag(type: Int, tag: String, content: String?) {
        logStrategy?.jsonTag(tag = tag, content = content)
        log2File(LEVEL_VERBOSE, type, tag, content)
    }

    @JvmStatic
    fun jsonTag(type: String, tag: String, content: String?) {
        logStrategy?.jsonTag(tag = tag, content = content)
        log2File(LEVEL_VERBOSE, type, tag, content)
    }


    /**
     * Uses type 0 and an empty tag for the file entry, while the strategy receives only the
     * content.
     */
    @JvmStatic
    fun xml(content: String?) {
        logStrategy?.xml(content = content)
        log2File(LEVEL_VERBOSE, 0, "", content)
    }

    @JvmStatic
    fun xmlTag(tag: String, content: String?) {
        logStrategy?.xmlTag(tag = tag, content = content)
        log2File(LEVEL_VERBOSE, 0, tag, content)
    }


    /**
     * The type goes to the strategy, but the file entry is always recorded at LEVEL_DEBUG,
     * whatever the type.
     */
    @JvmStatic
    fun log(type: Int, tag: String, vararg content: Any?) {
        logStrategy?.log(type, tag, *content)
        log2File(LEVEL_DEBUG, type, tag, *content)
    }

    @JvmStatic
    fun log(type: String, tag: String, vararg content: Any?) {
        logStrategy?.log(type, tag, *content)
        log2File(LEVEL_DEBUG, type, tag, *content)
    }

    /**
     * Only the LogStrategy sees console output; nothing is written through the file backend.
     */
    @JvmStatic
    fun console(type: String, tag: String, vararg content: Any?) {
        logStrategy?.console(type, tag, *content)
    }

    @JvmStatic
    fun sendLog(time: Long = System.currentTimeMillis(), header: HashMap<String, String> = HashMap()) {
        log2FileStrategy?.sendLog(time, header)
    }


    /**
     * Because of the safe call, mergeLogs is not evaluated at all when no file backend is set, so
     * the string is built only when it will be used.
     */
    private fun log2File(level: Int, type: Int, tag: String, vararg content: Any?) {
        log2FileStrategy?.log2File(level, type, mergeLogs(tag, *content))
    }

    private fun log2File(level: Int, type: String, tag: String, vararg content: Any?) {
        log2FileStrategy?.log2File(level, type, mergeLogs(tag, *content))
    }

    /**
     * Appends the tag, then each item, each followed by one space: tag "Net" with items "code" and
     * 200 gives "Net code 200 ", while an empty tag gives " code 200 ". A null item is written as
     * "null".
     */
    private fun mergeLogs(tag: String, vararg content: Any?): String {
        return StringBuilder().apply {
            append(tag)
            append(" ")
            content?.forEach {
                append(it)
                append(" ")
            }
        }.toString()
    }

    /**
     * Passes straight to the file backend and does nothing when it is unset.
     */
    @JvmStatic
    fun flush() {
        log2FileStrategy?.flush()
    }

    /**
     * Closes the file backend but leaves the field set, so later calls still reach the closed
     * backend.
     */
    @JvmStatic
    fun close() {
        log2FileStrategy?.close()
    }

}

/**
 * Logger
 *
 * log(Log.INFO,tag,LogContent)
 */

@Deprecated("replace with Logs.v", ReplaceWith("Logs.v(*content)"))
fun v(vararg content: Any?) = Logs.v(*content)

/**
 * Top-level wrappers keep older call sites compiling and add no behaviour of their own.
 */
@Deprecated("replace with Logs.vTag", ReplaceWith("Logs.vTag(tag, *content)"))
fun vTag(tag: String, vararg content: Any?) = Logs.vTag(tag, *content)

@Deprecated("replace with Logs.d", ReplaceWith("Logs.d(*content)"))
fun d(vararg content: Any?) = Logs.d(*content)

@Deprecated("replace with Logs.dTag", ReplaceWith("Logs.dTag(tag, *content)"))
fun dTag(tag: String, vararg content: Any?) = Logs.dTag(tag, *content)

@Deprecated("replace with Logs.i", ReplaceWith("Logs.i(*content)"))
fun i(vararg content: Any?) = Logs.i(*content)

@Deprecated("replace with Logs.iTag", ReplaceWith("Logs.iTag(tag, *content)"))
fun iTag(tag: String, vararg content: Any?) = Logs.iTag(tag, *content)

@Deprecated("replace with Logs.w", ReplaceWith("Logs.w(*content)"))
fun w(vararg content: Any?) = Logs.w(*content)

@Deprecated("replace with Logs.wTag", ReplaceWith("Logs.wTag(tag,*content)"))
fun wTag(tag: String, vararg content: Any?) = Logs.wTag(tag, *content)

@Deprecated("replace with Logs.e", ReplaceWith("Logs.e(*content)"))
fun e(vararg content: Any?) = Logs.e(*content)

@Deprecated("replace with Logs.eTag", ReplaceWith("Logs.eTag(tag, *content)"))
fun eTag(tag: String, vararg content: Any?) = Logs.eTag(tag, *content)

@Deprecated("replace with Logs.a", ReplaceWith("Logs.a(content)"))
fun a(vararg content: Any?) = Logs.a(*content)

@Deprecated("replace with Logs.aTag", ReplaceWith("Logs.aTag(tag, *content)"))
fun aTag(tag: String, vararg content: Any?) = Logs.aTag(tag, *content)

@Deprecated("replace with Logs.file", ReplaceWith("Logs.file(content)"))
fun file(content: Any?) = Logs.file(content)

@Deprecated("replace with Logs.fileTag", ReplaceWith("Logs.fileTag(tag, content)"))
fun fileTag(tag: String, content: Any?) = Logs.fileTag(tag, content)

@Deprecated("replace with Logs.json", ReplaceWith("Logs.json(content)"))
fun json(content: String?) = Logs.json(content)

/**
 * Passes an empty string as the type, which selects the String-typed jsonTag overload.
 */
@Deprecated("replace with Logs.jsonTag", ReplaceWith("Logs.jsonTag(tag, content)"))
fun jsonTag(tag: String, content: String?) = Logs.jsonTag("", tag, content)


@Deprecated("replace with Logs.xml", ReplaceWith("Logs.xml(content)"))
fun xml(content: String?) = Logs.xml(content)

@Deprecated("replace with Logs.xmlTag", ReplaceWith("Logs.xmlTag(tag, content)"))
fun xmlTag(tag: String, content: String?) = Logs.xmlTag(tag, content)

/**
 * Delegates to the Int-typed Logs.log, so the file entry is again recorded at LEVEL_DEBUG.
 */
@Deprecated("replace with Logs.log", ReplaceWith("Logs.log(type, tag, *content)"))
fun log(type: Int, tag: String, vararg content: Any?) = Logs.log(type, tag, *content)
