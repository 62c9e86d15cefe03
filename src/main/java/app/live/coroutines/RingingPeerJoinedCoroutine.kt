/*
 * Collects peer-joined events into the ringing collector; a missing flow collects nothing.
 */
package app.live.coroutines

import com.android.zero.live.beforelive.presentation.RingingActivity

suspend fun RingingPeerJoinedCoroutine(activity: RingingActivity) {
    val flow = activity.inLiveViewModel.delegate.onPeerJoined ?: return
    flow.collect(RingingPeerJoinedCollector(activity))
}
