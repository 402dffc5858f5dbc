/*
 * Opens a TLS client connection to a fixed host and port, trusting what the given trust managers
 * accept (by default the platform's default trust store). Each read of the socket property
 * initialises the shared SSLContext again and returns a new socket that is already connected and
 * handshaken.
 */
package app.tls

import java.net.InetSocketAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

class TlsSocketProvider(
    private val host: String,
    private val port: Int,
    private val timeoutMillis: Long,
    private val trustManagers: Array<TrustManager> = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }.trustManagers,
    private val sslContext: SSLContext = SSLContext.getInstance("TLS")
) : SocketProvider {
    override val socket: Socket get() {
        sslContext.init(null, trustManagers, null)
        val factory: SSLSocketFactory = sslContext.socketFactory
        val socket: SSLSocket = factory.createSocket() as SSLSocket
        socket.connect(InetSocketAddress(host, port), timeoutMillis.toInt())
        // The explicit handshake makes certificate or protocol failures throw here rather than on
        // the caller's first read or write.
        socket.startHandshake()
        return socket
    }
}
