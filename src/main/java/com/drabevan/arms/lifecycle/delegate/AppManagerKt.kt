/*
 * Top-level shortcuts to AppManager's application context for Kotlin and Java callers.
 */
package com.drabevan.arms.lifecycle.delegate

import android.content.Context

val app: Context get() = AppManager.instance.app

@JvmName("appContext")
fun getApp(): Context = app
