/*
 * Passes context.e() to logRequest, then the subject to H, logging and rethrowing any failure.
 * finishLogging runs afterwards only when body logging is off in config.
 */
package net.alvanex

import g9.a_2
import q9.c_2
import x9.g_2

internal suspend fun g_2<c_2, a_2>.loggingResponse(
    loggingFeature: LoggingFeature
) {
    try {
        loggingFeature.bodyLogger.b(null)
        loggingFeature.logRequest(context.e())
        H(subject)
    } catch (cause: Throwable) {
        loggingFeature.logResponseFailure(context, cause)
        throw cause
    } finally {
        if (!loggingFeature.config.body) {
            loggingFeature.finishLogging()
        }
    }
}
