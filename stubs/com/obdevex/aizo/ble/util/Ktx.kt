// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.aizo.ble.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object Ktx {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun <T> runIo(block: suspend CoroutineScope.() -> T): Deferred<T> = GlobalScope.async(Dispatchers.IO, block = block)
}
