/*
 * Provides SingleTransformers for composing Singles. They run upstream on the executor from
 * AppConfigModule, optionally deliver results on the Android main thread, or retry with
 * RetryWithDelay.
 */
@file:JvmName("RxUtils")

package com.drabevan.external.utils

import com.drabevan.arms.di.module.AppConfigModule
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> io_main(): SingleTransformer<T, T> {
    return SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.from(AppConfigModule.getInstance(AppConfigModule.builder()).provideExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
    }
}

fun <T> single_io(): SingleTransformer<T, T> {
    return SingleTransformer {
        it.subscribeOn(Schedulers.from(AppConfigModule.getInstance(AppConfigModule.builder()).provideExecutorService()))
    }
}

fun <T> retry2(): SingleTransformer<T, T> {
    // A new RetryWithDelay is built each time the transformer is applied, giving each composed
    // Single its own count: up to 3 retries, 2 seconds apart.
    return SingleTransformer { it.retryWhen(RetryWithDelay(3, 2)) }
}
