package com.drabevan.external.utils.log

/**
 * Logger
 *
 * log(Log.INFO,tag,LogContent)
 */

@Deprecated("replace with Logs.v", ReplaceWith("Logs.v(*content)"))
fun v(vararg content: Any?) = Logs.v(*content)

/**
 * Each wrapper below forwards to Logs. The * spread passes the caller's arguments one by one;
 * passing the array itself would hand Logs a single array argument.
 */
@Deprecated("replace with Logs.vTag", ReplaceWith("Logs.vTag(tag, *content)"))
fun vTag(tag: String, vararg content: Any?) = Logs.v(tag, *content)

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

/**
 * file and fileTag take one content value rather than a vararg, so nothing is spread here.
 */
@Deprecated("replace with Logs.file", ReplaceWith("Logs.file(content)"))
fun file(content: Any?) = Logs.file(content)

@Deprecated("replace with Logs.fileTag", ReplaceWith("Logs.fileTag(tag, content)"))
fun fileTag(tag: String, content: Any?) = Logs.fileTag(tag, content)

/**
 * json and xml accept a nullable String and pass it on unchanged, so Logs decides what null
 * produces.
 */
@Deprecated("replace with Logs.json", ReplaceWith("Logs.json(content)"))
fun json(content: String?) = Logs.json(content)

@Deprecated("replace with Logs.jsonTag", ReplaceWith("Logs.jsonTag(tag, content)"))
fun jsonTag(tag: String, content: String?) = Logs.jsonTag("", tag, content)


@Deprecated("replace with Logs.xml", ReplaceWith("Logs.xml(content)"))
fun xml(content: String?) = Logs.xml(content)

@Deprecated("replace with Logs.xmlTag", ReplaceWith("Logs.xmlTag(tag, content)"))
fun xmlTag(tag: String, content: String?) = Logs.xmlTag(tag, content)

/**
 * type selects the level passed to Logs.log, as in log(Log.INFO, tag, content) from the header
 * above.
 */
@Deprecated("replace with Logs.log", ReplaceWith("Logs.log(type, tag, *content)"))
fun log(type: Int, tag: String, vararg content: Any?) = Logs.log(type, tag, *content)
