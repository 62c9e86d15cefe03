package conferencing

import app.sync.SharedMutex
import events.ClientConfig
import events.Event
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.withLock
import source.Source

/**
 * Source exposing an RtcClient
 *
 * @constructor
 *
 * @param factory the RtcClient factory
 */
class RtcClientSource (
    val factory: RtcClientFactory,
    clientConfig: ClientConfig?,
    source: RtcSource?,
    isEnabled: Boolean,
    retryCount: Int
) : Source<Event> {

    // The passed config and source are kept as given.
    private val clientConfig: ClientConfig? = clientConfig
    /**
     * When source is null, open and close skip it and read returns null.
     */
    private val source: RtcSource? = source

    override suspend fun open(): Boolean {
        SharedMutex.lock.withLock {
            source?.open()

            val sourceOpen = factory.connectSource(clientConfig, source)

            // A null result from the factory counts as failure, like false.
            return sourceOpen == true
        }
    }

    override suspend fun close(): Boolean {
        SharedMutex.lock.withLock {
            source?.close()

            // The value is read but unused; close returns true whatever it holds.
            factory.isReady
            return true
        }
    }

    override suspend fun read(): ReceiveChannel<Event>? {
        return source?.read()
    }
}
