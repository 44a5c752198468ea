/*
 * Turns errors from API Singles into failed ApiResponseWithJava values, so the stream emits a
 * result instead of an error. toApiException maps any Throwable to an ApiException: network
 * failures get code 10000 and unknown errors get -1. errorReturn then shows a toast and builds a
 * network error for those two codes, and builds an api error for every other code.
 * toCloudErrorMessage prefers a message from the route manager's base data over the exception's
 * own text.
 */
package com.drabevan.moudle.access.exception

import android.widget.Toast
import com.drabevan.external.http.ApiResponseWithJava
import com.drabevan.external.http.exception.ApiException
import com.drabevan.external.utils.MainLooperHelper
import com.drabevan.module.multilan.R
import com.drabevan.module.smart_connect.exception.AccessException
import com.drabevan.module.smart_connect.exception.AccessTryException
import com.drabevan.moudle.access.app
import com.drabevan.moudle.access.ui.AccessPageRouteManager
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.exceptions.CompositeException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

@CheckReturnValue
fun <T> Single<ApiResponseWithJava<T>>.errorReturn(): Single<ApiResponseWithJava<T>> {
    // Fully qualified so the call reaches the top-level function, not this extension of the same
    // name.
    return onErrorReturn(com.drabevan.moudle.access.exception.errorReturn<T>())
}

/**
 * The mapping errorReturn() applies, for use with onErrorReturn directly.
 */
fun <T> errorReturn(): io.reactivex.functions.Function<Throwable, ApiResponseWithJava<T>> {
    return io.reactivex.functions.Function {
        it.printStackTrace()
        val exception = it.toApiException()
        // For example, a SocketTimeoutException becomes code 10000, so a toast shows and
        // networkError is returned. An AccessException with some other code goes to apiError with
        // that code.
        when (exception.errCode) {
            10000, -1 -> {
                // Posted to the main thread because this mapping runs on whatever thread raised
                // the error.
                MainLooperHelper.instance.runOnMainThread {
                    Toast.makeText(app, exception.errMsg.orEmpty(), Toast.LENGTH_SHORT).show()
                }
                ApiResponseWithJava.networkError(exception.errMsg, null)
            }
            else -> ApiResponseWithJava.apiError(exception.errCode ?: -1, exception.errMsg, null)
        }
    }
}

fun Throwable?.toApiException(): ApiException {
    return when (this) {
        is CompositeException -> this.exceptions.firstOrNull().toApiException()
        is ApiException -> this
        is AccessTryException -> ApiException(errorCode, "device access timeout")
        is AccessException -> ApiException(errorCode, errorMessage)
        is HttpException,
        is SocketTimeoutException,
        is ConnectException,
        is UnknownHostException ->
            ApiException(10000, app.getString(R.string.common_network_exception))
        else ->
            ApiException(-1, app.getString(com.drabevan.external.R.string.common_network_exception))
    }
}

fun ApiException.toCloudErrorMessage(): String? {
    // The code is looked up as a string key. errMsg is used whenever any step of the chain yields
    // null.
    return AccessPageRouteManager.getBaseData()?.errorCode?.getString(errCode.toString())
        ?: errMsg
}
