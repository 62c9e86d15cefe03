/*
 * Holds one internal integer constant, zero, in an interface companion.
 */
package app.constants

interface IntConstants {
    companion object {
        internal const val BASE_VALUE = 0
    }
}
