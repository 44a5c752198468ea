/*
 * Runs one data request that can show locally stored data while a remote request runs, and pushes
 * loading, success and error states into an emitter supplied by the caller. The constructor starts
 * everything. It emits a loading state, subscribes to local data on a shared executor, then
 * subscribes to the remote Single. When the remote result arrives, the local subscription is
 * disposed and the response is processed and optionally saved. Results are handled on the main
 * thread. When caching is enabled, loadDataAgain re-reads local data into the final state before
 * emitting it. Subclasses supply getRemoteData and processResponse and may override the cache,
 * refresh and failure hooks.
 */
package com.drabevan.external.http

import android.app.Application

import com.drabevan.arms.di.module.AppConfigModule
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.lifecycle.delegate.getApp
import com.drabevan.arms.repository.di.module.ClientModule
import com.drabevan.arms.repository.di.module.RepositoryConfigModule
import com.drabevan.arms.repository.http.handler.RxErrorHandler
import com.drabevan.arms.utils.AppUtils
import com.drabevan.external.R
import com.drabevan.external.http.code.ErrorCode
import com.drabevan.external.http.code.wrapCode
import com.drabevan.external.http.exception.ApiException
import com.drabevan.external.http.handler.ErrorHandleSubscriber

import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ExecutorService

import org.reactivestreams.Publisher

import retrofit2.HttpException

/**
 * network request resource.
 * 网络请求处理资源类
 */
abstract class NetworkResource<ResultType, RequestType> {

    /**
     * Receives every state this request produces; the caller owns it and reads the stream.
     */
    private val emitter: FlowableEmitter<ApiResponseWithJava<ResultType>>

    private val mRxErrorHandler: RxErrorHandler

    private val mExecutor: ExecutorService

    constructor(emitter: FlowableEmitter<ApiResponseWithJava<ResultType>>) {

        this.emitter = emitter

        // This error handler is passed to ErrorHandleSubscriber below, which receives the remote
        // result or failure.
        this.mRxErrorHandler = ClientModule.getInstance(AppManager.getInstance().app as Application).
            provideRxErrorHandler(RepositoryConfigModule.getInstance(RepositoryConfigModule.Companion.Builder()).
            provideResponseErrorListener())

        // The local read, the remote request and loadDataAgain all subscribe on this executor.
        this.mExecutor = AppConfigModule.getInstance(AppConfigModule.builder()).
            provideExecutorService()

        // A loading state with null data is emitted before any subscription, so observers see a
        // state at once.
        emitter.onNext(ApiResponseWithJava.loading(null))

        // Kept as local so the remote map step can dispose it; when isRefresh returns true, the
        // filter drops every cached item.
        val local =
            getLocal()
                .subscribeOn(Schedulers.from(mExecutor))
                .filter { !isRefresh() }
                .doOnError { it.printStackTrace() }
                .subscribe {
                    // Cached items are shown only when caching is enabled, and only as loading
                    // states that carry data.
                    if (shouldCacheToDB()) {
                        emitter.onNext(ApiResponseWithJava.loading(it))
                    }
                }

        getRemote()
            .subscribeOn(Schedulers.from(mExecutor))
            .map {
                // Disposing here stops late cached loading states from being emitted after the
                // remote result.
                local.dispose()
                // processResponse and saveRemoteResult run on the executor thread, before
                // observeOn moves handling to the main thread.
                val processedResponse = processResponse(it.data)
                if (shouldCacheToDB()) {
                    saveRemoteResult(processedResponse)
                }
                // The raw response is kept in the pair because the success state needs its message
                // and requestId.
                Pair(it, processedResponse)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandleSubscriber<Pair<ApiResponseWithJava<RequestType>, ResultType>>(mRxErrorHandler) {

                // Assigned in onSuccess or onError before it is read.
                lateinit var requestState: ApiResponseWithJava<ResultType>

                override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to the subclass so the request can be cancelled.
                    requestDisposable(d)
                }

                override fun onSuccess(t: Pair<ApiResponseWithJava<RequestType>, ResultType>) {
                    requestState = ApiResponseWithJava.success(t.first.message, t.first.requestId, t.second)
                    if (shouldCacheToDB()) {
                        // With caching on, emitting is deferred to loadDataAgain, which puts the
                        // current local data into the state.
                        loadDataAgain(requestState)
                    } else {
                        emitter.onNext(requestState)
                    }
                }

                override fun onError(t: Throwable) {
                    // Maps failures to codes. ApiException keeps its own code, falling back to -1
                    // if null. HttpException uses the HTTP status, so a 503 becomes the
                    // public_api_failed message in onFetchFailed. Timeouts, refused connections
                    // and unknown hosts get -2. Anything else gets -1 and the exception message.
                    var errMsg: String?
                    var errCode: Int? = -1
                    when (t) {
                        is ApiException -> {
                            errMsg = t.errMsg
                            errCode = t.errCode
                            requestState = ApiResponseWithJava.apiError(errCode ?: -1, errMsg, null)
                        }
                        is HttpException -> {
                            errMsg = getApp().getString(R.string.common_network_exception)
                            errCode = t.code()
                            requestState = ApiResponseWithJava.networkError(errMsg, null)
                        }
                        is SocketTimeoutException, is ConnectException, is UnknownHostException -> {
                            errMsg = getApp().getString(R.string.common_network_exception)
                            errCode = -2
                            requestState = ApiResponseWithJava.networkError(errMsg, null)
                        }
                        else -> {
                            errMsg = t.message
                            errCode = -1
                            requestState = ApiResponseWithJava.otherError(errMsg, null)
                        }
                    }
                    if (shouldCacheToDB()) {
                        loadDataAgain(requestState)
                    } else {
                        emitter.onNext(requestState)
                    }
                    t.printStackTrace()
                    // Runs after the error state has been emitted, so the toast does not delay
                    // observers.
                    onFetchFailed(errMsg, errCode)
                }
            })
    }

    /**
     * Re-reads local data. If the source is empty, switchIfEmpty emits the state unchanged.
     * Otherwise each local item replaces the state's data, and the state is emitted again.
     */
    private fun loadDataAgain(requestState: ApiResponseWithJava<ResultType>) {
        getLocal()
                .switchIfEmpty(Publisher { s ->
                    emitter.onNext(requestState)
                })
                .subscribeOn(Schedulers.from(mExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .map { requestState.data = it }
                .doOnError { it.printStackTrace() }
                .subscribe {
                    emitter.onNext(requestState)
                }
    }


    /**
     * These thin wrappers are where the constructor and loadDataAgain get their sources.
     */
    private fun getLocal(): Flowable<ResultType> = getLocalData()

    private fun getRemote(): Single<ApiResponseWithJava<RequestType>> = getRemoteData()

    /**
     * get db data.
     */
    open fun getLocalData(): Flowable<ResultType> = Flowable.empty()

    /**
     * get net data.
     */
    protected abstract fun getRemoteData(): Single<ApiResponseWithJava<RequestType>>

    /**
     * whether to cache
     */
    open fun shouldCacheToDB(): Boolean = false

    /**
     * whether to refresh
     */
    open fun isRefresh(): Boolean = false

    /**
     * deal with response data
     */
    protected abstract fun processResponse(response: RequestType): ResultType

    /**
     * cache [item] in db
     */
    open fun saveRemoteResult(item: ResultType) {}

    /**
     * A disposable obtained at the beginning
     *
     * @param requestDisposable
     */
    open fun requestDisposable(requestDisposable: Disposable) {}


    /**
     * Called when the fetch fails.
     */
    open fun onFetchFailed(errMsg: String?, errCode: Int? = -1) {
        //网络或超时
        val errorMsg: String? = when (errCode) {
            -2 -> {
                // For code -2 the generic network message replaces whatever errMsg was passed.
                getApp().getString(R.string.common_network_exception)
            }
            503 -> {
                getApp().getString(R.string.public_api_failed, 503)
            }
            else -> {
                errMsg
            }
        }
        // A null or blank message shows no toast.
        if (errorMsg.isNullOrBlank()) {
            return
        }
        // codes 108 and 109 are not shown as a toast
        if (errCode == 108 || errCode == 109) {
            return
        }
        // The code goes through wrapCode with "1010" and then ErrorCode.formatCode. A null or
        // blank result shows the message alone; otherwise the formatted code is appended to it.
        val code = (errCode ?: -1).wrapCode("1010")
        val showErrorCode = ErrorCode.formatCode(code) ?: ""
        if (showErrorCode.isBlank()) {
            AppUtils.makeText(AppManager.getInstance().applicationContext, errorMsg)
        } else {
            AppUtils.makeText(AppManager.getInstance().applicationContext, String.format("$errorMsg%s", showErrorCode))
        }
    }
}
