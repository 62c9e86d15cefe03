/*
 * Declares one method taking a message string, plus an internal zero constant.
 */
package net.alvanex

interface MessageLogger {
    abstract fun log(message: String)
    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
