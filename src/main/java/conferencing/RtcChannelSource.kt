/*
 * Opens an RtcClient for a session while holding a shared mutex. It opens the wrapped channel's
 * state, has the client source's factory build a client for rtcChannelConfig and that channel,
 * then connects the client. Events are read from the channel's state, not from the client.
 */
package conferencing

import app.sync.SharedMutex
import events.Event
import events.Session
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.sync.withLock
import source.Source

/**
 * Source exposing an RtcClient created through the client source's factory.
 */
class RtcChannelSource (
    private val clientSource: RtcClientSource,
    private val channel: ChannelSource?
): Source<Event> {
    /**
     * Must be assigned before open reads it; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rtcChannelConfig: Session
    var rtcClient: RtcClient? = null
        private set

    override suspend fun close(): Boolean {
        SharedMutex.lock.withLock {
            channel?.close()

            return rtcClient?.joinRoom() == true
        }
    }

    override suspend fun open(): Boolean {
        SharedMutex.lock.withLock {
            channel?.getEventLogger()?.log("msEventFlowOpen", null)
            channel?.getState()?.open()
            rtcClient = clientSource.factory.createRtcClient(rtcChannelConfig, channel)
            //start rtc
            rtcClient?.connect(rtcChannelConfig)
            return rtcClient != null
        }
    }

    override suspend fun read(): ReceiveChannel<Event>? {
        return channel?.getState()?.getChannel()
    }
}
