/*
 * Process-wide Analytics slot, null until something assigns it.
 */
package config

import analytics.Analytics

/** The analytics the player reports to, set when PlayerSetup is first used. */
object AnalyticsConfig {
    var analytics: Analytics? = null
}
