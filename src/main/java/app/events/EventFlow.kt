/*
 * Adapts a lazily built MutableSharedFlow to the Source contract. open creates a coroutine scope
 * from the caller's context, emitEventAsync launches each emit in that scope, read hands out the
 * shared flow itself, and close cancels the scope and empties the replay cache, so open must run
 * before events can be sent.
 */
package app.events

import app.io.source.Source
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class EventFlow<T>(
    private val bufferSize: Int = 64,
    private val replayCount: Int = 0,
    private val onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : Source<T> {

    private var scope: CoroutineScope? = null
    private val sharedFlow = lazy { MutableSharedFlow<T>(bufferSize, replayCount, onBufferOverflow) }

    /**
     * Sends an event asynchronously to the event flow.
     *
     * @param event The event to send.
     */
    fun emitEventAsync(event: T) {
        // Before open the scope is null and the event is dropped; with SUSPEND overflow a full
        // buffer suspends the launched coroutine, not the caller.
        scope?.launch { sharedFlow.value.emit(event) }
    }

    /**
     * Cancels the scope and clears the replay cache.
     */
    override suspend fun close(): Boolean {
        scope?.cancel()
        sharedFlow.value.resetReplayCache()
        return true
    }

    override suspend fun open(): Boolean {
        // The new SupervisorJob replaces the caller's Job, so the scope keeps running after the
        // caller finishes, until close cancels it.
        scope = CoroutineScope(coroutineContext + SupervisorJob())
        return true
    }

    override suspend fun read(): Flow<T> {
        return sharedFlow.value
    }
}
