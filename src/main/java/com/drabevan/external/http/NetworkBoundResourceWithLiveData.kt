/*
 * Combines stored data and one network call into a single LiveData stream of ApiResponseWithJava
 * values. Construction publishes a loading state, attaches the source from loadFromDb, and on its
 * first value uses shouldFetch to pick between calling the network and relaying stored data. A
 * successful network result goes through processResponse and, if caching is enabled, is saved on
 * the disk executor and reloaded on the main executor. Every update goes through setValue, which
 * drops repeats.
 */
package com.drabevan.external.http

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.drabevan.arms.di.module.AppConfigModule
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.repository.di.module.ClientModule
import com.drabevan.arms.repository.di.module.RepositoryConfigModule
import com.drabevan.arms.repository.http.handler.RxErrorHandler
import com.drabevan.arms.utils.AppUtils
import com.drabevan.external.R
import com.drabevan.external.utils.isNetworkAvailable
import com.drabevan.external.utils.log.Logs
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

/**
 * Hooks called from init run inside the base constructor, before a subclass's own property
 * initializers, so overrides must not depend on subclass fields.
 */
abstract class NetworkBoundResourceWithLiveData<ResultType, RequestType>  {

    val result = MediatorLiveData<ApiResponseWithJava<ResultType>>()
    private lateinit var mainIO: Executor
    private lateinit var deskIO: ExecutorService
    private lateinit var networkIO: ExecutorService

    private val mRxErrorHandler: RxErrorHandler
    private val mAppModule: AppConfigModule?

    init {
        mRxErrorHandler = ClientModule.getInstance(AppManager.getInstance().app as Application).provideRxErrorHandler(RepositoryConfigModule.getInstance(RepositoryConfigModule.Companion.Builder()).provideResponseErrorListener())
        mAppModule = AppConfigModule.getInstance(AppConfigModule.builder())

        // Must run before the fetch logic below, which uses the executors. It reads mAppModule, so
        // that field is assigned first.
        initIO()

        //网络返回之前设置一个默认的加载图和缓存的数据
        result.value = ApiResponseWithJava.loading(null)
        // This source is detached on its first value, so the fetch decision is made only once.
        val dbSource = loadDB()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                // Re-adding the same source gives it a new observer, so the value already loaded
                // is published again as success, and so are later changes.
                result.addSource(dbSource) { newData ->
                    setValue(ApiResponseWithJava.success("", "", newData))
                }
            }
        }
    }

    private fun initIO() {

        // The !! throws if the module instance is null.
        mainIO = mAppModule!!.provideMainIO()
        deskIO = mAppModule.provideDiskIO()
        networkIO = mAppModule.provideNetworkIO()
    }

    private fun loadDB(): LiveData<ResultType> {
        return loadFromDb()
    }

    /**
     * This is attached as a new source after a save or an empty response as well as at start, so
     * each call should return a fresh source.
     */
    open fun loadFromDb(): LiveData<ResultType> {
        return AbsentLiveData.create()
    }

    fun asLiveData(): LiveData<ApiResponseWithJava<ResultType>> {
        return result
    }

    protected fun fetchFromNetwork(dbResult: LiveData<ResultType>) {
        // When offline, no call is made. Stored data is relayed as a network error with a
        // localized message.
        if (AppManager.getInstance().applicationContext.isNetworkAvailable().not()) {
            result.addSource(dbResult) { newData -> setValue(ApiResponseWithJava.networkError(getString(R.string.common_network_error), newData)) }
            return
        }
        val apiResponse = createCall()

        // While the call is in flight, stored data is republished as loading.
        result.addSource(dbResult) { data -> setValue(ApiResponseWithJava.loading(data)) }


        // The first response detaches both sources, so later emissions of the call are ignored. A
        // response that is neither success, empty nor API error is published as a network error
        // without data.
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbResult)
            if (response.isSuccess()) {
                val processedData = processResponse(response.data)
                if (shouldCacheToDB()) {
                    //将网络获取到的数据保存到数据库中
                    deskIO.execute {
                        // This is checked again on the disk thread, so the save is skipped if the
                        // flag has changed in the meantime.
                        if (shouldCacheToDB()) {
                            if (processedData != null)
                                saveResponseResult(processedData)
                            //必须切换到主线程去设置数据
                            mainIO.execute {
                                // dbResult was detached above, so the reloaded data reaches
                                // observers only through this new source, which stays attached.
                                val data = loadFromDb()
                                //这里没有解除数据库的绑定
                                result.addSource(data) { newData ->
                                    setValue(ApiResponseWithJava.success("", "", newData))
                                }
                            }
                        }
                    }
                } else {
                    // Without caching, the processed data is published directly and may be null.
                    setValue(ApiResponseWithJava.success("", "", processedData))
                }

            } else if (response.isEmpty()) {
                //这里没有解除数据库的绑定
                //这里的返回值是直接返回的数据库源
                mainIO.execute {
                    val data = loadFromDb()
                    result.addSource(data) { newData ->
                        setValue(ApiResponseWithJava.success("", "", newData))
                    }
                }

            } else if (response.isApiError()) {
                //这里的返回值是直接返回的数据库源
                mainIO.execute {
                    // The hook runs on the main executor before stored data is re-attached under
                    // the API error state.
                    onFetchFailed(response.message, response.errorCode)
                    result.addSource(dbResult) { newData -> setValue(ApiResponseWithJava.apiError(response.errorCode, response.message, newData)) }
                }
            } else {
                // The stale dbResult is not re-attached here, so later stored changes are not
                // relayed.
                setValue(ApiResponseWithJava.networkError(response.message, null))
            }
        }
    }


    /**
     * This writes result.value, so it must run on the main thread. For example, if the current
     * value is success with data X, a new success with X is dropped, but an API error with X is
     * published because isApiError differs.
     */
    internal fun setValue(newValue: ApiResponseWithJava<ResultType>) {
        // A value equal to the current one, or carrying the same non-null data and the same
        // success and API-error state, is dropped. A
        // null-data value is always published unless it equals the current value.
        if (newValue != result.value) {

            /**
             * 如果当前的值是null或者是新设置的值的data是null ，则需要回调给观察者
             * 如果当前的值发生了改变，则需要回调给观察者，否则不回调
             */
            if (newValue.data == null || result.value == null || result.value!!.data != newValue.data || result.value!!.isSuccess() != newValue.isSuccess() || result.value!!.isApiError() != newValue.isApiError()) {
                result.value = newValue
                return
            }
        }
        Logs.d("biu biu biu--->>> save value no need to fire")
    }


    /**
     * Only the first emission of the returned LiveData is used.
     */
    protected abstract fun createCall(): LiveData<ApiResponseWithJava<RequestType?>>

    open fun onFetchFailed(errMsg: String = "", errCode: Int = -1) {

    }

    /**
     * A null return skips saveResponseResult, but the data is still reloaded when caching is on.
     */
    protected abstract fun processResponse(result: RequestType?): ResultType?

    open fun shouldCacheToDB(): Boolean {return false}

    /**
     * Receives the first stored value. Returning false means the network is never called for this
     * instance.
     */
    open fun shouldFetch(dbResult: ResultType?): Boolean {return true}

    /**
     * Runs on the disk executor, off the main thread.
     */
    open fun saveResponseResult(data: ResultType?) {

    }

    private fun getString(resID: Int): String {
        return AppUtils.getString(AppManager.getInstance().applicationContext, resID)
    }
}
