package com.drabevan.arms.cache.utils

import android.content.Context
import com.drabevan.arms.cache.ICacheConfiguration
import com.drabevan.arms.utils.parseManifestConfigs

/**
 * ConfigCache 配置属性解析: builds one [ICacheConfiguration] per AndroidManifest meta-data entry whose String value is
 * "ConfigCache" or "ConfigCache:index"; the entry key names the class to create.
 */
class ManifestParser<CONFIG : ICacheConfiguration>(
    private val context: Context,
    private val tag: String
) {

    @Suppress("UNCHECKED_CAST")
    fun parse(): MutableList<CONFIG> =
        parseManifestConfigs(context, tag, ICacheConfiguration::class.java) as MutableList<CONFIG>
}
