/*
 * Closes the ringing screen's call delegate and writes the Boolean outcome into the caller's
 * reference.
 */
package app.live.coroutines

import com.android.zero.live.beforelive.presentation.RingingActivity
import kotlin.jvm.internal.Ref

internal suspend fun DisconnectCallCloseCoroutine(
    result: Ref.ObjectRef<Boolean>,
    activity: RingingActivity,
) {
    result.element = activity.inLiveViewModel.delegate.close()
}
