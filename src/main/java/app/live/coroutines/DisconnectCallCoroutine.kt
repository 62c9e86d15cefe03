/*
 * Ends the ringing activity's call by closing the in-live view model's delegate.
 */
package app.live.coroutines

import com.android.zero.live.beforelive.presentation.RingingActivity

suspend fun RingingActivity.disconnectCallCoroutine() {
    inLiveViewModel.delegate.close()
}
