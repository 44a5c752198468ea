package com.drabevan.arms.lifecycle.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.drabevan.arms.lifecycle.ILifecycleConfiguration

/**
 * ConfigLifecycle 配置属性解析: builds one [ILifecycleConfiguration] per AndroidManifest meta-data entry whose String value is
 * "ConfigLifecycle" or "ConfigLifecycle:index"; the entry key names the class to create.
 */
class ManifestParser<CONFIG : ILifecycleConfiguration>(
    private val context: Context,
    private val tag: String
) {

    fun parse(): MutableList<CONFIG> {
        val configList = ArrayList<CONFIG>()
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
                            configList.add(parseModule(it))
                        } else {
                            configList.add(index, parseModule(it))
                        }
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException("Unable to find metadata to parse $tag", e)
        }
        return configList
    }

    @Suppress("UNCHECKED_CAST")
    private fun parseModule(className: String): CONFIG {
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
        if (config is ILifecycleConfiguration) {
            return config as CONFIG
        } else {
            throw RuntimeException("$tag :$config must implements ILifecycleConfiguration")
        }
    }
}
