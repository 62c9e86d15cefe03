/*
 * Fans each event out to every open reader channel. Readers register through getChannel and are
 * removed when their channel closes. Each reader has an unlimited buffer, so trySend does not fail
 * for lack of space and a slow reader still gets every event.
 */
package channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The channel behind a ChannelSource, absent from the first commit and written from its callers:
 * open() starts a fresh scope, update()/emit() send an event to every reader (dropped when none
 * reads), getChannel() hands each reader a channel of its own (the ringing or call screen and the
 * ongoing-call service each follow every room event), and cancelling the scope on close ends
 * every reader's channel.
 */
class ChannelState<T> {

    var scope: CoroutineScope? = null
        private set

    /**
     * The copy-on-write list lets emit iterate while readers are added or removed on other
     * threads.
     */
    private val readers = CopyOnWriteArrayList<Channel<T>>()

    fun open() {
        // A scope that is still active is kept, so repeated open calls do not replace it. After
        // cancellation, the next open makes a new scope.
        if (scope?.isActive != true) {
            val job = SupervisorJob()
            // When the job completes, whether by cancel or by failure, every reader registered at
            // that moment is cancelled.
            job.invokeOnCompletion { readers.forEach { it.cancel() } }
            scope = CoroutineScope(job + Dispatchers.Default)
        }
    }

    fun update(event: T) = emit(event)

    fun emit(event: T) {
        readers.forEach { it.trySend(event) }
    }

    fun getChannel(): Channel<T> = Channel<T>(Channel.UNLIMITED).also { reader ->
        readers.add(reader)
        reader.invokeOnClose { readers.remove(reader) }
    }
}
