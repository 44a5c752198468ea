// Stand-in for the com.jiaqiao.product.util coroutine helpers (not served by any registry): only runIo and runMain.
package com.jiaqiao.product.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/** Runs [block] on the IO dispatcher; await the result. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> runIo(block: suspend CoroutineScope.() -> T): Deferred<T> = GlobalScope.async(Dispatchers.IO, block = block)

/** Runs [block] on the main thread; await the result. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun <T> runMain(block: suspend CoroutineScope.() -> T): Deferred<T> = GlobalScope.async(Dispatchers.Main, block = block)
