/*
 * Tracks whether any activity is started by counting onActivityStarted and onActivityStopped
 * calls. It reports each change through the optional block: false when the app comes to the
 * foreground, true when it goes to the background. The static isFront holds the latest state.
 */
package com.drabevan.external.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity Lifecycle Implementation
 */
@Deprecated("Use {@link # ProcessLifecycleOwner}")
class AppBackgroundCallback(private val block: ((isBackground: Boolean) -> Unit)? = null) : Application.ActivityLifecycleCallbacks {
    companion object {
        const val BACKGROUND_STATUS = "event_foreground_or_background"
        @JvmStatic
        var isFront: Boolean = false
    }

    private var mFrontActivityCount = 0
    private var mIsSend = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        mFrontActivityCount++
        post()
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        mFrontActivityCount--
        post()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Example: A starts (count 1), so block(false) runs; B starts (count 2), but mIsSend is
     * already set, so nothing happens; A stops (count 1), nothing; B stops (count 0), so
     * block(true) runs and the flag resets for the next return.
     */
    private fun post() {
        if (mFrontActivityCount == 0) {
            isFront = false
            mIsSend = false
            block?.invoke(true)
        } else if (!mIsSend) {
            isFront = true
            mIsSend = true
            block?.invoke(false)
        }
    }
}
