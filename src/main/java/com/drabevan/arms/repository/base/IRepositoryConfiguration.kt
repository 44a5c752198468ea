/*
 * Lets a component adjust a repository configuration builder, given a Context, before that
 * configuration is used.
 */
package com.drabevan.arms.repository.base

import android.content.Context
import com.drabevan.arms.repository.di.module.RepositoryConfigModule

interface IRepositoryConfiguration {
    fun applyOptions(context: Context, builder: RepositoryConfigModule.Companion.Builder)
}
