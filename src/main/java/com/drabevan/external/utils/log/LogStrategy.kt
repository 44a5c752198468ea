/*
 * Logging contract for implementations. Each short level method has a Tag variant that takes an
 * explicit tag. There are also methods for JSON, XML and file output, and generic entries whose
 * type is an Int or a String.
 */
package com.drabevan.external.utils.log

interface LogStrategy {
    fun log(logType: Int, tag: String, vararg content: Any?)

    fun log(logType: String, tag: String, vararg content: Any?)

    fun v(vararg content: Any?)

    fun vTag(tag: String, vararg content: Any?)

    fun d(vararg content: Any?)

    fun dTag(tag: String, vararg content: Any?)

    fun i(vararg content: Any?)

    fun iTag(tag: String, vararg content: Any?)

    fun w(vararg content: Any?)

    fun wTag(tag: String, vararg content: Any?)

    fun e(vararg content: Any?)

    fun eTag(tag: String, vararg content: Any?)

    fun a(vararg content: Any?)

    fun aTag(tag: String, vararg content: Any?)

    fun json(content: String?)

    fun jsonTag(tag: String, content: String?)

    fun xml(content: String?)

    fun xmlTag(tag: String, content: String?)

    fun file(content: Any?)

    fun fileTag(tag: String, content: Any?)

    /**
     * Unlike the log overloads, the type here is nullable, so implementations must handle a
     * missing type.
     */
    fun console(consoleType: String?, tag: String, vararg content: Any?)
}
