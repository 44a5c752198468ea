// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.aizo.ble.ext

import android.util.Log
import kotlinx.coroutines.Deferred

fun Throwable.alog() { Log.w("aizo", this) }

fun Any?.alogB(prefix: String = "") { Log.d("aizo", prefix + this) }

/** Awaits the result; a failure gives null. */
suspend fun <T> Deferred<T>.tryAwait(): T? = try { await() } catch (e: Throwable) { e.alog(); null }
