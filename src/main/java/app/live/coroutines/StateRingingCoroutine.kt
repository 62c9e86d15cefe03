/*
 * Handles the ringing state by passing this activity to disconnectCall.
 */
package app.live.coroutines

import com.android.zero.live.beforelive.presentation.RingingActivity

suspend fun RingingActivity.stateRingingCoroutine() {
    disconnectCall(this)
}
