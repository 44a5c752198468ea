package com.drabevan.arms.lifecycle.utils

import android.content.Context
import com.drabevan.arms.lifecycle.ILifecycleConfiguration
import com.drabevan.arms.utils.parseManifestConfigs

/**
 * ConfigLifecycle 配置属性解析: builds one [ILifecycleConfiguration] per AndroidManifest meta-data entry whose String value is
 * "ConfigLifecycle" or "ConfigLifecycle:index"; the entry key names the class to create.
 */
class ManifestParser<CONFIG : ILifecycleConfiguration>(
    private val context: Context,
    private val tag: String
) {

    @Suppress("UNCHECKED_CAST")
    fun parse(): MutableList<CONFIG> =
        parseManifestConfigs(context, tag, ILifecycleConfiguration::class.java) as MutableList<CONFIG>
}
