/*
 * Sealed root for grid hosts; peerId may be null, and each subclass overrides it.
 */
package live.grid

sealed class LiveHost(open val peerId: String?)
