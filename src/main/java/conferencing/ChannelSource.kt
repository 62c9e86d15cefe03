/*
 * Exposes a lazily created ChannelState as an event source. Open, read and close delegate to that
 * one state, and each step is logged through an EventLogger that forwards formatted text to the
 * subclass's onEvent. Subclasses supply only onEvent.
 */
package conferencing

import channel.ChannelState
import events.Event
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import source.Source

/**
 * Base Source<Event> backed by a ChannelState; log messages are passed to onEvent.
 */
abstract class ChannelSource :  Source<Event>{
    /**
     * Lazy, so the callback into the abstract onEvent is built only on the first log call, not
     * while the base constructor runs.
     */
    private val eventLogger: Lazy<EventLogger> = lazy { EventLogger { onEvent(it) } }

    abstract fun onEvent(message: String)

    fun getEventLogger(): EventLogger {
        return eventLogger.value
    }

    /**
     * Every getState call returns this single instance, so open, updateTrack, read and close all
     * act on the same channel.
     */
    private val state: Lazy<ChannelState<Event>> = lazy { ChannelState() }
    fun getState(): ChannelState<Event> {
        return state.value
    }

    /**
     * Close the Channel
     */
    override suspend fun close(): Boolean {
        getEventLogger().log("msEventFlowClose", null)
        val context = getState()
        // The scope may be null. Cancelling it before the channel stops coroutines tied to the
        // state first.
        context.scope?.let {
            it.cancel(null)
        }
        getState().getChannel().cancel()
        return true
    }

    /**
     * Update the Channel
     */
    fun updateTrack(event: Event){
        getEventLogger().log("onTrackUpdate", null)
        getState().update(event)
    }

    /**
     * Open an Source<Event> Channel
     */
    override suspend fun open(): Boolean {
        getEventLogger().log("msEventFlowOpen", null)
        getState().open()
        return true
    }

    /**
     * Read an Source<Event> Channel
     */
    override suspend fun read(): ReceiveChannel<Event> {
        return getState().getChannel()
    }
}
