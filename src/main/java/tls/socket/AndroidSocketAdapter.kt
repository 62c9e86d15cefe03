/*
 * Socket adapter that passes the given SSLSocket class to BaseAndroidSocketAdapter and adds an
 * empty companion object.
 */
package tls.socket

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class AndroidSocketAdapter(
  sslSocketClass: Class<in SSLSocket>,
  sslSocketFactoryClass: Class<in SSLSocketFactory>,
  paramClass: Class<*>
) : BaseAndroidSocketAdapter(sslSocketClass) {
  companion object
}
