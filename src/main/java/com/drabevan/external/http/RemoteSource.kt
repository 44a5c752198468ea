/*
 * Wraps a suspending request in a Flow that first emits a loading response and then whatever
 * `remote` returns, with the request itself running on the IO dispatcher. Any exception becomes an
 * apiError, networkError or otherError response paired with a message and a numeric code. The
 * caller's `failed` callback sees that pair first. A toast is then shown unless the message is
 * suppressed. The trailing flowOn(Main) makes onStart, catch and the toasts run on the main
 * thread.
 */
package com.drabevan.external.http

import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.lifecycle.delegate.app
import com.drabevan.arms.utils.AppUtils
import com.drabevan.external.R
import com.drabevan.external.http.code.ErrorCode
import com.drabevan.external.http.code.wrapCode
import com.drabevan.external.http.exception.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

fun <T> remoteSource(
    remote: suspend FlowCollector<ApiResponseWithJava<T>>.() -> ApiResponseWithJava<T>,
    failed: (message: String, code: Int) -> Boolean = { _, _ -> false },
) = flow { emit(remote()) }
    .flowOn(Dispatchers.IO)
    .onStart { emit(ApiResponseWithJava.loading(null)) }
    .catch { exception ->
        val (message, code) = when (exception) {
            is ApiException -> {
                ((exception.errMsg ?: "") to (exception.errCode ?: -1)).also {
                    // A null errMsg becomes "" and a null errCode becomes -1, so ApiException
                    // failures always carry a numeric code.
                    emit(ApiResponseWithJava.apiError(it.second, it.first, null))
                }
            }

            is HttpException -> (app.getString(R.string.common_network_exception) to exception.code())
                .also {
                    // The HTTP status is kept as the code, so a 503 response is later shown with
                    // the public_api_failed text formatted with 503.
                    emit(ApiResponseWithJava.networkError(it.first, null))
                }

            is SocketTimeoutException, is ConnectException, is UnknownHostException -> (app.getString(
                R.string.common_network_exception
            ) to -2).also {
                emit(ApiResponseWithJava.networkError(it.first, null))
            }
            else -> (exception.message to -3).also {
                // Code -3 marks anything else, and its message may be null.
                emit(ApiResponseWithJava.otherError(it.first, null))
            }
        }

        // 提示文案：网络异常与 503 使用统一文案，空文案或 108 不提示
        var tips = message
        // When `failed` returns true, the remapping and the blank/108 suppression below are
        // skipped, so the raw message still reaches the toast.
        if (!failed(message ?: "", code)) {
            tips = when (code) {
                -2 -> app.getString(R.string.common_network_exception)
                503 -> app.getString(R.string.public_api_failed, 503)
                else -> message
            }

            // A null tips yields null here, not true, so it falls through to the toast.
            if (tips?.isBlank() == true || code == 108) {
                return@catch
            }
        }

        // The code is passed through wrapCode with "1010", then formatCode; a null result becomes
        // "", which selects the plain toast.
        val errorCode = ErrorCode.formatCode(code.wrapCode("1010")) ?: ""
        if (errorCode.isBlank()) {
            AppUtils.makeText(AppManager.getInstance().applicationContext, tips)
        }
        else {
            AppUtils.makeText(AppManager.getInstance().applicationContext, String.format("$tips%s", errorCode))
        }
    }.flowOn(Dispatchers.Main)
