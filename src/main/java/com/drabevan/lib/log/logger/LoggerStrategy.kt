/*
 * Adapts the orhanobut Logger library to the LogStrategy interface. Construction installs an
 * AndroidLogAdapter with a pretty format, and each level method joins the tag and content into one
 * string and passes it to the matching Logger call. Output appears only while config.isDebug is
 * true, since the adapter checks it on every call. Untagged calls pass an empty tag, and the JSON
 * and XML variants ignore their tag.
 */
package com.drabevan.lib.log.logger

import com.drabevan.external.utils.log.LogConfig
import com.drabevan.external.utils.log.LogStrategy
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

/**
 * Logger 作为日志打印策略之一，可以打印出格式化日志
 */
class LoggerStrategy(private val config: LogConfig) : LogStrategy {

    /**
     * Runs once per instance and adds an adapter to Logger's global adapter list, so each
     * constructed LoggerStrategy adds one more adapter.
     */
    init {
        // Prints thread info and a single stack frame after skipping three frames, and every line
        // carries the tag LOGGER.
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .methodCount(1)
            .methodOffset(3)
            .tag("LOGGER")
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            // Reads config.isDebug on every log call rather than once at construction.
            override fun isLoggable(
                priority: Int,
                tag: String?
            ): Boolean = config.isDebug
        })
    }

    override fun aTag(tag: String, vararg content: Any?) {
    }


    override fun v(vararg content: Any?) = vTag("", *content)
    override fun vTag(tag: String, vararg content: Any?) = Logger.v(mergeLogs(tag, *content))

    override fun d(vararg content: Any?) = dTag("", *content)
    override fun dTag(tag: String, vararg content: Any?) = Logger.d(mergeLogs(tag, *content))

    override fun i(vararg content: Any?) = iTag("", *content)
    override fun iTag(tag: String, vararg content: Any?) = Logger.i(mergeLogs(tag, *content))

    override fun w(vararg content: Any?) = wTag("", *content)
    override fun wTag(tag: String, vararg content: Any?) = Logger.w(mergeLogs(tag, *content))

    override fun e(vararg content: Any?) {
        eTag("", *content)
    }

    override fun eTag(tag: String, vararg content: Any?) = Logger.e(mergeLogs(tag, *content))

    override fun a(vararg content: Any?) {
    }

    override fun log(type: Int, tag: String, vararg content: Any?) {
    }

    override fun log(type: String, tag: String, vararg content: Any?) {
    }

    override fun file(content: Any?) {
    }

    override fun fileTag(tag: String, content: Any?) {
    }

    override fun json(content: String?) = Logger.json(content)
    override fun jsonTag(tag: String, content: String?) = json(content)

    override fun xml(content: String?) = Logger.xml(content)
    override fun xmlTag(tag: String, content: String?) = xml(content)

    /**
     * The type argument is ignored, and output always goes out at debug level.
     */
    override fun console(type: String?, tag: String, vararg content: Any?) {
        Logger.d(mergeLogs(tag, *content))
    }

    /**
     * Builds the tag, a space, then each item's string form with no separator, with null items
     * appending "null". For tag "" and content ("a", 1), the result is " a1".
     */
    private fun mergeLogs(tag: String, vararg content: Any?): String {
        // 日志拼接
        return StringBuilder()
            .append(tag)
            .append(" ")
            .also { builder ->
                content?.forEach { builder.append(it) }
            }.toString()
    }
}
