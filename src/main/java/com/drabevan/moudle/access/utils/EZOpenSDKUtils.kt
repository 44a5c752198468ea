/*
 * Hands out the EZOpenSDK singleton only after an access token has been set on it. The object's
 * init block turns on SDK logging and P2P, and starts the library if no instance exists yet.
 * getOpenSDKSync checks the shared init flag: it either emits the current instance or fetches a
 * token from YsRepository, applies it and sets the flag. handleYsRequestException clears the flag
 * on one error code, so the next getOpenSDKSync call fetches a token again.
 */
package com.drabevan.moudle.access.utils

import android.app.Application
import android.util.Log
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.moudle.access.model.repository.YsRepository
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.EZOpenSDK
import io.reactivex.Flowable
import io.reactivex.functions.Consumer

object EZOpenSDKUtils {
    private val TAG = "EZOpenSDKUtils"
    private val ysRepository = YsRepository()
    /**
     * Set by getOpenSDKSync once a token has been applied, and cleared by
     * handleYsRequestException; while it is true, no token request is made.
     */
    private var init: Boolean = false

    init {
        EZOpenSDK.showSDKLog(true)
        EZOpenSDK.enableP2P(true)
        if (EZOpenSDK.getInstance() == null) {
            EZOpenSDK.initLib(AppManager.getInstance().app as Application, "YOUR_EZVIZ_APP_KEY")
        }
    }

    fun getOpenSDKSync(onNext: Consumer<EZOpenSDK>) {
        // The default error handler only logs the throwable under TAG, so callers using this
        // overload get no failure callback.
        return getOpenSDKSync(onNext, Consumer(::logSyncError))
    }

    private fun logSyncError(e: Throwable) {
        Log.e(TAG, "", e)
    }

    fun handleYsRequestException(errorInfo: ErrorInfo) {
        errorInfo.run {
            // the access token is no longer valid, fetch a new one on the next request
            if (errorCode == 400902) {
                init = false
            }
        }
    }

    fun getOpenSDKSync(onNext: Consumer<EZOpenSDK>, onError: Consumer<Throwable>) {
        val open_sdk_recovery_emit =
            Flowable.defer<EZOpenSDK> {
                // Inside defer the flag is read when the subscription starts, not when the
                // Flowable is built.
                if (init) {
                    Flowable.just(EZOpenSDK.getInstance())
                } else {
                    ysRepository.getYsAccessToken()
                        .filter {
                            // Loading emissions are dropped, so flatMap only sees finished
                            // results, whether they succeeded or failed.
                            !it.isLoading
                        }
                        .flatMap { listResource ->
                            if (listResource.isSuccess) {
                                EZOpenSDK.getInstance().setAccessToken(listResource.data!!.accessToken)
                                if (EZOpenSDK.getInstance() != null) {
                                    init = true
                                    Flowable.just(EZOpenSDK.getInstance())
                                } else {
                                    Flowable.empty()
                                }
                            } else {
                                // A failed fetch signals an error and leaves init false. onNext is
                                // not called, and the next call fetches again.
                                Flowable.error<EZOpenSDK>(IllegalStateException("Access token request failed"))
                            }
                        }
                }
            }

        // No scheduler is set here, so both callbacks run on whatever thread the repository's
        // Flowable emits on.
        open_sdk_recovery_emit
            .subscribe({ ezOpenSDK -> onNext.accept(ezOpenSDK) }, { throwable -> onError.accept(throwable) })
    }
}
