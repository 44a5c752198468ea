/*
 * Builds SSLSocketFactory instances from one of two trust sources. The parameterless overload uses
 * the platform's default X509 trust manager. The context overload trusts only a single certificate
 * read from an assets file. Every property getter rebuilds its value on each access, so nothing is
 * cached between calls. Any failure while building a factory is rethrown wrapped in
 * RuntimeException.
 */
package com.drabevan.external.http

import android.content.Context
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SSLSocketClient {


    companion object {
        fun getSSLSocketFactory(): SSLSocketFactory {
            try {
                val sslContext: SSLContext = SSLContext.getInstance("SSL")
                // Passing null key managers means no client certificate is offered during the
                // handshake.
                sslContext.init(null, trustManagers, SecureRandom())
                return sslContext.getSocketFactory()
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

        fun getSSLSocketFactory(context: Context, cesName:String): SSLSocketFactory {
            return try {
                //将 assets 中的证书加入信任的 KeyStore
                val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                val certificateFactory = CertificateFactory.getInstance("X.509");
                var caInput = context.resources.assets.open(cesName)
                // The whole asset is read into memory, and the certificate is parsed from that
                // byte copy.
                val buffer=caInput.readBytes()
                val caInput1 = ByteArrayInputStream(buffer)
                caInput = caInput1
                val ca = certificateFactory.generateCertificate(caInput1)
                // The KeyStore must be loaded, here as an empty store, before setCertificateEntry
                // is called, or it throws KeyStoreException.
                keyStore.load(null, null)
                // Under alias "ca", this is the only entry, so the resulting trust managers accept
                // only chains rooted at this certificate.
                keyStore.setCertificateEntry("ca", ca)
                caInput.close()
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory?.init(keyStore)
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustManagerFactory.trustManagers, SecureRandom())
                val socketFactory = sslContext.socketFactory
                socketFactory
            } catch (e: Exception) {
               throw RuntimeException(e)
            }
        }

        /**
         * Each access builds a new one-element array around a freshly created trustManager.
         */
        private val trustManagers: Array<TrustManager?>
            get() = arrayOf(trustManager)

        val hostnameVerifier: HostnameVerifier
            get() = HttpsURLConnection.getDefaultHostnameVerifier()

        val trustManager: X509TrustManager
            get() {
                val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // Initialising with a null KeyStore makes the factory use the system's default
                // trust store.
                factory.init(null as KeyStore?)
                // first() throws NoSuchElementException if the factory returns no
                // X509TrustManager.
                return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
            }
    }

}
