package com.drabevan.arms.base.viewmodel

import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.repository.base.IRepositoryManager
import com.drabevan.arms.repository.utils.RepositoryUtils

/**
 * Base of the repositories: hands out the Retrofit services of the app's RepositoryManager.
 */
open class BaseModel : IModel {

    protected val repositoryManager: IRepositoryManager
        get() = RepositoryUtils.repositoryManager(AppManager.instance.app)

    fun <T> api(service: Class<T>): T = repositoryManager.obtainRetrofitService(service)

    override fun onDestroy() {
    }
}

/**
 * The Retrofit service [T] from the app's RepositoryManager.
 */
inline fun <reified T> api(): T = RepositoryUtils.obtainRetrofitService(AppManager.instance.app, T::class.java)
