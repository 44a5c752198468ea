/*
 * Base view model that implements IRetry with an empty retry. At construction it resolves shared
 * dependencies: an executor from AppConfigModule, and a repository manager and Rx error handler
 * taken through RepositoryUtils from the AppManager app.
 */
package com.drabevan.external.base.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.drabevan.arms.base.viewmodel.AutoDisposeViewModel
import com.drabevan.arms.di.module.AppConfigModule
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.repository.base.IRepositoryManager
import com.drabevan.arms.repository.http.IRetry
import com.drabevan.arms.repository.http.handler.RxErrorHandler
import com.drabevan.arms.repository.utils.RepositoryUtils
import java.util.concurrent.ExecutorService

open class BaseViewModel : AutoDisposeViewModel(), LifecycleObserver, IRetry {
    /**
     * The context is read from AppManager on each access rather than stored in the view model.
     */
    protected val applicationContext: Context
        get() = AppManager.getInstance().applicationContext
    val mExecutor: ExecutorService = AppConfigModule.getInstance(AppConfigModule.builder()).provideExecutorService()

    @JvmField
    var iRepositoryManager: IRepositoryManager = RepositoryUtils.repositoryManager(AppManager.getInstance().app)
    @JvmField
    var mRxErrorHandler: RxErrorHandler = RepositoryUtils.rxErrorHandler(AppManager.getInstance().app)

    override fun onCleared() {
        super.onCleared()
    }

    override fun retry() {
        //request again
    }
}
