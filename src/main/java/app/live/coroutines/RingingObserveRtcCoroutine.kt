/*
 * Suspends while the ringing screen's delegate observes RTC events.
 */
package app.live.coroutines

import com.android.zero.live.beforelive.presentation.RingingActivity

suspend fun RingingObserveRtcCoroutine(activity: RingingActivity) {
    activity.inLiveViewModel.delegate.observeRtc()
}
