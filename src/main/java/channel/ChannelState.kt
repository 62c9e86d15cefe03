package channel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

/**
 * The channel behind a ChannelSource, absent from the first commit and written from its callers:
 * open() starts a fresh channel and scope, update()/emit() send an event into it (dropped when
 * no channel is open), getChannel() hands the channel to readers, scope is cancelled on close.
 */
class ChannelState<T> {

    var scope: CoroutineScope? = null
        private set

    private var channel: Channel<T> = Channel(Channel.UNLIMITED)

    fun open() {
        if (scope?.isActive != true) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }
        if (channel.isClosedForSend) {
            channel = Channel(Channel.UNLIMITED)
        }
    }

    fun update(event: T) {
        channel.trySend(event)
    }

    fun emit(event: T) {
        channel.trySend(event)
    }

    fun getChannel(): Channel<T> = channel
}
