// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.ext

import android.util.Log

private const val TAG = "ringsdk"

fun logBx(msg: String) { Log.d(TAG, msg) }

fun logBx(owner: Any, msg: String) { Log.d(TAG, owner.javaClass.simpleName + ": " + msg) }

fun Throwable.logBx() { Log.d(TAG, message, this) }

fun logIx(msg: String) { Log.i(TAG, msg) }

fun logIx(msg: String, title: String) { Log.i(TAG, ": ") }

fun logIx(throwable: Throwable) { Log.i(TAG, throwable.message, throwable) }

fun logEx(msg: String) { Log.e(TAG, msg) }
