/*
 * Opens the ringing call's connection. On success it logs the outgoing-call event and starts the
 * ongoing-call service with the callee's name; otherwise it disconnects and tells the user.
 */
package app.live.coroutines

import android.content.Intent
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.android.zero.service.OngoingCallService
import app.utils.showLongToast

suspend fun RingingConnectCoroutine(activity: RingingActivity) {
    if (activity.inLiveViewModel.delegate.open()) {
        activity.eventTracker.logEvent("room_started_outgoing_android")
        // Read here because the peer-joined collector clears CallToUser once the callee answers.
        val callerName = CallToUser.name
        val serviceIntent = Intent(activity, OngoingCallService::class.java)
        serviceIntent.putExtra("classFlag", 1)
        serviceIntent.putExtra("callType", "Ringing Call")
        serviceIntent.putExtra("callerName", callerName)
        activity.startService(serviceIntent)
    } else {
        activity.disconnectCall(activity)
        showLongToast(activity, "Unable to connect")
    }
}
