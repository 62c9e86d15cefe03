/*
 * Contract for adapting an SSLSocket: checking fit and support, configuring TLS for a hostname and
 * protocols, and reading the chosen protocol.
 */
package tls.socket

import java.io.IOException
import javax.net.ssl.SSLSocket
import xb.z

internal interface SocketAdapter {
  fun matchesSocket(sslSocket: SSLSocket): Boolean

  fun getSelectedProtocol(sslSocket: SSLSocket): String?

  @Throws(IOException::class)
  fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<z>)

  val isSupported: Boolean
}
