/*
 * Turns the SDK's end-room callback into a resumed coroutine, resuming it with true on success and
 * false on error.
 */
package app.hms.bridge

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class EndRoomListener(private val continuation: CancellableContinuation<Boolean>) :
    HMSActionResultListener {
    override fun onError(error: HMSException) {
        // The isActive check drops a callback that arrives after cancellation or after the
        // continuation was already resumed.
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }

    override fun onSuccess() {
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }
}
