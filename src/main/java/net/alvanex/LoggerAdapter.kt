/*
 * Adapts a logger looked up by the name of e_2 to MessageLogger, forwarding each message to it.
 * When c_2.d is set, construction finds the class two frames above f_2 on the call stack. It
 * passes two messages to f_2.a if that class is not e_2 or a supertype of it.
 */
package net.alvanex

import f9.e_2
import id.b_2
import id.c_2
import app.logging.f_2

internal class LoggerAdapter : MessageLogger {
    private val delegate: b_2

    init {
        val logger = c_2.d(e_2::class.java.name)
        // Reports when the logger's name does not match the class that asked for it
        if (c_2.d) {
            // The stack helper is built at most once: f_2.b marks that an attempt was made, so a
            // SecurityException on the first try leaves f_2.a null and later constructions skip
            // the check.
            var securityManager: f_2.b_2? = f_2.a
            var callingClass: Class<*>? = null
            if (securityManager == null) {
                if (f_2.b) {
                    securityManager = null
                } else {
                    securityManager = null
                    try {
                        securityManager = f_2.b_2(null)
                    } catch (e: SecurityException) {
                    }
                    f_2.a = securityManager
                    f_2.b = true
                }
            }
            if (securityManager != null) {
                val classContext = securityManager.getClassContext()
                val utilName = f_2::class.java.name
                // Scans for the first f_2 frame; with f_2 at index 3 the calling class is index 5,
                // and a context of fewer than 6 frames throws.
                var i = 0
                while (i < classContext.size && utilName != classContext[i].name) {
                    i++
                }
                if (i >= classContext.size || i + 2 >= classContext.size) {
                    throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
                }
                callingClass = classContext[i + 2]
            }
            if (callingClass != null && !callingClass.isAssignableFrom(e_2::class.java)) {
                f_2.a(
                    String.format(
                        "Detected logger name mismatch. Given name: \"%s\"; computed name: \"%s\".",
                        logger.name, callingClass.name
                    )
                )
                f_2.a("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
            }
        }
        delegate = logger
    }

    override fun log(message: String) {
        delegate.a(message)
    }
}
