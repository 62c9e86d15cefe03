/*
 * Collects RTC data events into the ringing update collector; a null flow collects nothing.
 */
package app.live.coroutines

import com.android.zero.live.beforelive.presentation.RingingActivity

suspend fun RingingRtcUpdateCoroutine(activity: RingingActivity) {
    val flow = activity.inLiveViewModel.onRtcDataEventUpdate ?: return
    flow.collect(RingingRtcUpdateCollector(activity))
}
