/*
 * Turns a stream of errors into retry signals for retryWhen. IOException and ApiException trigger
 * a resubscription after a fixed delay until maxRetries is used up, while any other error ends the
 * stream unchanged.
 */
package com.drabevan.external.utils

import com.drabevan.external.http.exception.ApiException
import com.drabevan.external.utils.log.Logs
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetryWithDelay(
    private val maxRetries: Int,
    private val retryDelaySecond: Int
) : Function<Flowable<Throwable>, Publisher<*>> {
    /**
     * Kept on the instance, so it counts qualifying errors across every subscription that shares
     * this object.
     */
    private var retryCount: Int = 0

    override fun apply(throwableObservable: Flowable<Throwable>): Publisher<*> {
        return throwableObservable
            .flatMap { throwable ->
                if (throwable is IOException || throwable is ApiException) {
                    retryCount++
                    if (retryCount <= maxRetries) {
                        // When this Observable calls onError, the new Observable will be
                        // emitted.
                        Logs.d("Observable get error, it will try after $retryDelaySecond second, retry count $retryCount")
                        // The timer's single emission is what makes retryWhen resubscribe to the
                        // source.
                        Flowable.timer(retryDelaySecond.toLong(), TimeUnit.SECONDS)
                    } else {
                        // With maxRetries 3, the fourth qualifying error lands here and replaces
                        // the original cause with a generic Throwable.
                        Flowable.error(Throwable("network error"))
                    }
                } else {
                    Flowable.error(throwable)
                }
            }
    }
}
