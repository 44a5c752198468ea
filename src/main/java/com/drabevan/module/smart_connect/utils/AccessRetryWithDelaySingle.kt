package com.drabevan.module.smart_connect.utils

import com.drabevan.module.smart_connect.exception.AccessTryException
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * For Single.retryWhen: an [AccessTryException] is retried after [internal] ms, at most
 * [maxRetries] times, then passed on; any other error is passed on at once.
 */
class AccessRetryWithDelaySingle(
    private val maxRetries: Int,
    private val internal: Int
) : Function<Flowable<Throwable>, Publisher<*>> {
    private var retryCount = 0

    override fun apply(throwableFlowable: Flowable<Throwable>): Publisher<*> =
        throwableFlowable.flatMap { throwable ->
            if (throwable is AccessTryException && ++retryCount <= maxRetries) {
                LumiLog.d("AccessRetry", "retry $retryCount/$maxRetries in $internal ms")
                Flowable.timer(internal.toLong(), TimeUnit.MILLISECONDS)
            } else {
                Flowable.error<Any>(throwable)
            }
        }
}
