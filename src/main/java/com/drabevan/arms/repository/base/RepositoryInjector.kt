/*
 * Parses the configurations on construction. In onCreate it lets each configuration write into a
 * single builder, then builds the process-wide module from it.
 */
package com.drabevan.arms.repository.base

import android.app.Application
import android.content.Context
import com.drabevan.arms.repository.di.module.RepositoryConfigModule
import com.drabevan.arms.repository.utils.ManifestParser

/**
 * 框架启动时，加载 AndroidManifest 中 "ConfigRepository" 对应的 [IRepositoryConfiguration]，
 * 并把它们的配置写入 [RepositoryConfigModule]
 */
class RepositoryInjector(private val mContext: Context) {

    private var mConfigRepositories: MutableList<IRepositoryConfiguration>? =
        ManifestParser<IRepositoryConfiguration>(mContext, "ConfigRepository").parse().toMutableList()

    fun onCreate(application: Application) {
        mConfigRepositories?.let { configs ->
            val builder = RepositoryConfigModule.Companion.Builder()
            for (configuration in configs) {
                // Applied in manifest order: a later configuration overwrites single-valued
                // options such as the base URL, while Room configurations accumulate.
                configuration.applyOptions(application, builder)
            }
            // The first module built wins, so this must run before any repository use.
            RepositoryConfigModule.getInstance(builder)
        }
    }

    /**
     * Once this has run, the list is null and onCreate does nothing.
     */
    fun onTerminate(application: Application) {
        mConfigRepositories?.clear()
        mConfigRepositories = null
    }
}
