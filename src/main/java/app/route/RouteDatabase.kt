/*
 * Holds a private set of okhttp Route objects recorded as failed.
 */
package app.route

import okhttp3.Route

class RouteDatabase {
    private val failedRoutes = mutableSetOf<Route>()
}
