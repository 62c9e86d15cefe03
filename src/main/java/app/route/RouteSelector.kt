/*
 * Works out, on construction, the ordered list of proxies to try for an okhttp Address. It then
 * tracks how far it has got through that list and which routes were postponed. A proxy set on the
 * address wins. Otherwise the address's ProxySelector is asked, and a direct connection is used
 * when the URI has no host or the selector returns nothing. hasNext stays true while proxies
 * remain or routes wait in the postponed list.
 */
package app.route

import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.NoSuchElementException

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    private val call: Call,
    private val eventListener: EventListener
) {

    // State for negotiating the next proxy to use.
    private var proxies: List<Proxy> = listOf()
    /**
     * Index of the next proxy to hand out; hasNextProxy compares it with the size of the proxy
     * list.
     */
    private var nextProxyIndex: Int = 0

    // State for negotiating the next socket address to use.
    private var inetSocketAddresses: List<InetSocketAddress> = listOf()

    // State for negotiating failed routes
    private val postponedRoutes: MutableList<Route> = mutableListOf()

    init {
        val url = address.url
        val proxy = address.proxy
        proxies = if (proxy != null) {
            listOf(proxy)
        } else {
            val uri = url.toUri()
            if (uri.host == null) {
                immutableListOf(Proxy.NO_PROXY)
            } else {
                val proxiesOrNull = address.proxySelector.select(uri)
                when {
                    // A null or empty result falls back to NO_PROXY, so the proxy list always
                    // holds at least one entry.
                    !proxiesOrNull.isNullOrEmpty() -> proxiesOrNull.toImmutableList()
                    else -> immutableListOf(Proxy.NO_PROXY)
                }
            }
        }
    }

    operator fun hasNext(): Boolean {
        // Postponed routes keep this true even after every proxy has been used.
        return hasNextProxy() || postponedRoutes.isNotEmpty()
    }

    private fun hasNextProxy(): Boolean {
        return nextProxyIndex < proxies.size
    }

    /**
     * Walks a fixed route list once, in order, with no way to reset.
     */
    class RouteIterator(private val routes: List<Route>) {
        private var nextRouteIndex = 0

        operator fun hasNext(): Boolean {
            return nextRouteIndex < routes.size
        }

        operator fun next(): Route {
            // Calling next after the last route throws instead of returning null.
            if (!hasNext()) throw NoSuchElementException()
            return routes[nextRouteIndex++]
        }
    }
}
