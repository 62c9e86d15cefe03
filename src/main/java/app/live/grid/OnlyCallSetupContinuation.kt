/*
 * Hands the local tile's video surface to the in-live view model.
 */
package app.live.grid

import com.android.zero.live.inlive.presentation.InLiveActivity

suspend fun onlyCallSetupLocal(activity: InLiveActivity) {
    activity.inLiveViewModel.addSurfaceLocal(activity.liveLocal.surfaceView)
}
