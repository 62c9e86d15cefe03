/*
 * Wraps a factory so that the real socket adapter is built from the first matching socket and then
 * reused. matchesSocket asks the factory directly and builds nothing. getSelectedProtocol and
 * configureTls go through getDelegate, returning null or doing nothing while no delegate exists.
 */
package tls.socket

import java.io.IOException
import javax.net.ssl.SSLSocket
import xb.z

internal class DelegatingSocketAdapter(
  private val socketAdapterFactory: SocketAdapterFactory
) : SocketAdapter {
  private var delegate: SocketAdapter? = null

  override fun matchesSocket(sslSocket: SSLSocket): Boolean {
    return socketAdapterFactory.matchesSocket(sslSocket)
  }

  /**
   * Reports true even before any delegate has been created.
   */
  override val isSupported: Boolean = true

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    return getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
  }

  @Throws(IOException::class)
  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<z>) {
    getDelegate(sslSocket)?.configureTls(sslSocket, hostname, protocols)
  }

  // The delegate is created once, for the first socket the factory accepts.
  @Synchronized fun getDelegate(sslSocket: SSLSocket) = when {
    delegate == null && socketAdapterFactory.matchesSocket(sslSocket) -> {
      socketAdapterFactory.createAdapter(sslSocket).also {
        delegate = it
      }
    }
    else -> delegate
  }

  interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun createAdapter(sslSocket: SSLSocket): SocketAdapter
  }
}
