// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.util

object HttpUtil {
    /** Connect/read timeout of the SDK's HTTPS calls, ms. */
    const val TIMEOUT: Int = 15000
}
