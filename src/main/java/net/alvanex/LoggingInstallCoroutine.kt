/*
 * When no filters are set or any filter accepts the context, logs the request body and finishes
 * logging, then passes the logged content, or the subject if none, to H. Failures there are logged
 * and rethrown.
 */
package net.alvanex

import p9.d_2
import u9.a_2
import x9.g_2

internal suspend fun g_2<Any, d_2>.loggingInstall(
    loggingFeature: LoggingFeature,
) {
    var content: a_2? = null

    if (loggingFeature.filters.isEmpty() || loggingFeature.filters.any { it(context) }) {
        // Errors while logging the body are swallowed, and content stays null.
        try {
            loggingFeature.bodyLogger.b(null)
            content = loggingFeature.logBody(context)
        } catch (cause: Throwable) {
        }

        loggingFeature.finishLogging()
    }

    try {
        H(content ?: subject)
    } catch (cause: Throwable) {
        loggingFeature.logFailure(context, cause)
        throw cause
    }
}
