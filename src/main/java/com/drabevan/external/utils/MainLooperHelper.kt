/*
 * Queues Runnables on a Handler bound to the main Looper, at once or after a delay in
 * milliseconds. The instance is obtained through the companion, which passes the private
 * constructor to SingletonHolder.
 */
package com.drabevan.external.utils

import android.os.Handler
import android.os.Looper
import com.drabevan.arms.utils.SingletonHolder

class MainLooperHelper private constructor() {
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    fun runOnMainThread(runnable: Runnable) {
        mHandler.post(runnable)
    }

    fun runOnMainThread(runnable: Runnable, delay: Long) {
        mHandler.postDelayed(runnable, delay)
    }

    companion object : SingletonHolder<MainLooperHelper>(::MainLooperHelper)
}
