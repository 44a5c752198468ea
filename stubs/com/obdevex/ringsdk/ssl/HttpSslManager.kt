// Stand-in for the ring vendor SDK (com.obdevex, not served by any registry): only the members the code calls.
package com.obdevex.ringsdk.ssl

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/** SSL setup for the SDK's own HTTPS calls: the platform's default trust. */
object HttpSslManager {
    class SSLParams(val sSLSocketFactory: SSLSocketFactory)

    fun getSslSocketFactory(): SSLParams = SSLParams(SSLContext.getDefault().socketFactory)
}
