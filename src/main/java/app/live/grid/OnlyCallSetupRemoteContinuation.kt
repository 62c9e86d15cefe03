/*
 * Registers the remote tile's video surface with the view model under the peer's id.
 */
package app.live.grid

import com.android.zero.live.inlive.presentation.InLiveActivity
import events.PeerDetails

suspend fun  onlyCallSetupRemote(activity: InLiveActivity, callInfo: PeerDetails){
    activity.inLiveViewModel.addSurfaceRemote(activity.liveRemote.surfaceView, callInfo.peerId)
}
