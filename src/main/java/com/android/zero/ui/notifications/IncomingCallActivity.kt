/*
 * Keeps the incoming-call screen open until a FINISH_CALL_ACTIVITY broadcast arrives, and listens
 * for it from onCreate to onDestroy.
 */
package com.android.zero.ui.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.zero.call.CallConstants

/**
 * The incoming-call screen, absent from the first commit. Its only caller,
 * CallNotificationActionReceiver, checks whether the current activity is one (and does nothing
 * more); MeetingCallManager asks it to close (CallConstants.FINISH_CALL_ACTIVITY) when the call
 * is missed, so it closes on that broadcast.
 */
class IncomingCallActivity : AppCompatActivity() {

    /**
     * Any intent reaching this receiver closes the activity; the filter decides which intents
     * arrive.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val filter = IntentFilter(CallConstants.FINISH_CALL_ACTIVITY)
        // From Android 13 on, the not-exported flag keeps broadcasts from other apps out; older
        // releases take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(finishReceiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(finishReceiver, filter)
    }

    override fun onDestroy() {
        // Unregistering before super pairs with the registration in onCreate, so the receiver
        // never outlives the activity.
        unregisterReceiver(finishReceiver)
        super.onDestroy()
    }
}
