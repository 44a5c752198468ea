/*
 * Builds repository objects from the dependency modules by hand, for callers that hold only a
 * Context. repositoryManager gets a Retrofit from ClientModule, a cache factory from
 * RepositoryModule and a Room configuration from RepositoryConfigModule. It then passes all three
 * to RepositoryModule's provideRepositoryManager. obtainRetrofitService runs that whole path on
 * every call.
 */
package com.drabevan.arms.repository.utils

import android.app.Application
import android.content.Context
import com.drabevan.arms.repository.base.IRepositoryManager
import com.drabevan.arms.repository.di.module.ClientModule
import com.drabevan.arms.repository.di.module.RepositoryConfigModule
import com.drabevan.arms.repository.di.module.RepositoryModule
import com.drabevan.arms.repository.http.handler.RxErrorHandler

/**
 * Repository 工具具
 */

object RepositoryUtils {

    /**
     * 获取 Repository Manager
     */

    @JvmStatic
    fun repositoryManager(context: Context):IRepositoryManager{
        // The given context itself must be an Application, or this cast throws ClassCastException;
        // rxErrorHandler casts applicationContext instead.
        val application = context as Application
        val module = RepositoryModule.getInstance(application)
        val clientModule = ClientModule
            .getInstance((application.applicationContext as Application))
        // Each call hands a new default Builder to getInstance.
        val config = RepositoryConfigModule.getInstance(RepositoryConfigModule.Companion.Builder())
        val retrofit = clientModule.provideRetrofit(config)
        val cacheFactory = RepositoryModule
            .getInstance((application.applicationContext as Application))
            .provideCacheFactory()
        val roomConfig = RepositoryConfigModule.getInstance(RepositoryConfigModule.Companion.Builder())
            .provideRoomConfiguration()
        return module.provideRepositoryManager(retrofit,cacheFactory,roomConfig)
    }

    /**
     * 通过 Retrofit service 获取 ApiService
     */

    @JvmStatic
    fun <T> obtainRetrofitService(context: Context,clz:Class<T>):T{
        return repositoryManager(context).obtainRetrofitService(clz)
    }

    /**
     * 获取 RxErrorHandler 处理网络异常
     */

    @JvmStatic
    fun rxErrorHandler(context: Context):RxErrorHandler{
        val application = context.applicationContext as Application
        val clientModule = ClientModule.getInstance(application)
        val config = RepositoryConfigModule.getInstance(RepositoryConfigModule.Companion.Builder())
        // The error handler is built around the response error listener that the config module
        // provides.
        return clientModule.provideRxErrorHandler(config.provideResponseErrorListener())
    }
}
