package com.drabevan.arms.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.drabevan.arms.base.IAppConfiguration

/**
 * ConfigApp 配置属性解析: builds one [IAppConfiguration] per AndroidManifest meta-data entry whose String value is
 * "ConfigApp" or "ConfigApp:index"; the entry key names the class to create.
 */
class ManifestParser<CONFIG : IAppConfiguration>(
    private val context: Context,
    private val tag: String
) {

    @Suppress("UNCHECKED_CAST")
    fun parse(): MutableList<CONFIG> =
        parseManifestConfigs(context, tag, IAppConfiguration::class.java) as MutableList<CONFIG>
}

/**
 * The parse behind the arms ManifestParsers: one instance of [type] per meta-data entry whose
 * String value is "tag" or "tag:index" (an index in range inserts there, any other appends).
 */
internal fun parseManifestConfigs(context: Context, tag: String, type: Class<*>): MutableList<Any> {
    val configList = ArrayList<Any>()
    try {
        val info = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val metaData = info.metaData ?: return configList
        metaData.keySet().forEach {
            val data = metaData.get(it)
            if (data is String) {
                val params = data.split(":")
                if (params.isNotEmpty() && tag == params.first()) {
                    val index = if (params.size > 1) params[1].toIntOrNull() ?: -1 else -1
                    Log.d("ManifestParser", "Find $tag in [$it] $index")
                    if (index < 0 || index >= configList.size) {
                        configList.add(parseModule(it, tag, type))
                    } else {
                        configList.add(index, parseModule(it, tag, type))
                    }
                }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        throw RuntimeException("Unable to find metadata to parse $tag", e)
    }
    return configList
}

private fun parseModule(className: String, tag: String, type: Class<*>): Any {
    val clz: Class<*> = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find $tag implementation", e)
    }
    val config: Any = try {
        clz.newInstance()
    } catch (e: InstantiationException) {
        throw RuntimeException("Unable to instantiate $tag implementation for $clz", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Unable to instantiate $tag implementation for $clz", e)
    }
    if (type.isInstance(config)) {
        return config
    } else {
        throw RuntimeException("$tag :$config must implements ${type.simpleName}")
    }
}
