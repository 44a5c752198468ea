package com.drabevan.arms.lifecycle.delegate

import android.os.Bundle

/**
 * Receives an [IActivity]'s lifecycle events from ActivityLifecycle.
 */
interface ActivityDelegate {
    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onSaveInstanceState(outState: Bundle?)
    fun onDestroy()
}
