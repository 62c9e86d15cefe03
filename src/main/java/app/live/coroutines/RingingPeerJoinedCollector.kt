/*
 * Handles each peer-joined emission for the ringing screen, and logs null values without acting on
 * them. A non-null peer stops the looping audio, clears the callee data and stores the peer id in
 * the shared StartLiveIntent. It then stops both call timers and swaps this screen for the in-live
 * one.
 */
package app.live.coroutines

import android.util.Log
import callstate.CallStateHolder
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.zero.call.MeetingCallManager
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import events.PeerBase
import kotlinx.coroutines.flow.FlowCollector

internal class RingingPeerJoinedCollector(private val activity: RingingActivity) : FlowCollector<PeerBase?> {
    override suspend fun emit(value: PeerBase?) {
        val itemModel = value
        Log.i("RingingActivity", "onViewCreated: Joined")
        if (itemModel != null) {
            MeetingCallManager.getInstance().stopAudio()
            CallToUser.resetValue()
            StartLiveIntent.peerId = itemModel.id
            CallStateHolder.timer.cancel()
            // purge drops the cancelled tasks from the timer's queue.
            CallStateHolder.timer.purge()
            // The 30-second timeout of the ringing screen stops too: the call was answered.
            CallStateHolder.delayTimer.cancel()
            activity.finish()
            InLiveActivity.start(activity)
        }
    }
}
