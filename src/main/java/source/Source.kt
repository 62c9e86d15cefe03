/*
 * Suspending contract for a channel-backed source: open, read its values as a ReceiveChannel, then
 * close. Open and close report their success as Booleans.
 */
package source

import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A source of values that is opened, read as a channel and closed; the conferencing sources
 * (RtcClientSource, RtcChannelSource, ChannelSource) implement it. Absent from the first commit:
 * written from those implementations. read() may return null when the source has no channel.
 */
interface Source<T> {

    suspend fun open(): Boolean

    suspend fun read(): ReceiveChannel<T>?

    suspend fun close(): Boolean
}
