/*
 * Handles broadcasts from call and live-room notifications, branching on the "ACTION_TYPE" string
 * extra. Accepting or rejecting a call cancels the "meeting" notifications with ids 101 and 102,
 * stops audio through the MeetingCallManager singleton and logs an analytics action. Accepting
 * also opens DeeplinkActivity with the "deep_link" extra. The other actions start or stop ringtone
 * playback through the same manager. While a live room is active, a repeating VibrateTask held in
 * TimerHolder runs instead of the ringtone. Intents with no extras or an empty action are ignored.
 */
package com.android.zero.service

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri

import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.zero.R
import com.android.zero.call.MeetingCallManager
import com.android.zero.onboard.ui.DeeplinkActivity
import com.android.zero.ui.notifications.IncomingCallActivity

import app.utils.AnalyticsLogger
import app.utils.CancelTimerTask
import app.utils.VibrateTask

import org.koin.java.KoinJavaComponent.inject

import v4.AppContextHolder

import timer.TimerHolder

import java.util.Timer

class CallNotificationActionReceiver : BroadcastReceiver() {

    /**
     * Resolved lazily through Koin, so the first logAction call needs an AnalyticsLogger binding
     * to be registered by then.
     */
    private val analyticsTracker: AnalyticsLogger by inject(AnalyticsLogger::class.java)
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.extras == null) return
        val action = intent.getStringExtra("ACTION_TYPE")
        val deepLink = intent.getStringExtra("deep_link")
        if (!action.isNullOrEmpty()) {

            if ("RECEIVE_CALL" == action) {

                (AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    "meeting",
                    101
                )
                (AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    "meeting",
                    102
                )
                // This shadows the received intent inside this branch. It targets DeeplinkActivity
                // with ACTION_VIEW and carries the deep link both as an extra and as the data URI.
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                // activity.
                val intent = Intent(context, DeeplinkActivity::class.java)
                intent.action = Intent.ACTION_VIEW
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("deep_link", deepLink)
                intent.data = Uri.parse(deepLink)
                intent.putExtra(true.toString(), true)
                intent.putExtra(true.toString(), true)
                // Audio is stopped through the same manager that plays the ring tones in the
                // branches below, before the activity is started.
                MeetingCallManager.getInstance()
                    .stopAudio(true)

                context.startActivity(intent)

                analyticsTracker.logAction("call_accepted_android", null)

            } else if ("CANCEL_CALL" == action) {

                (AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    "meeting",
                    101
                )
                (AppContextHolder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
                    "meeting",
                    102
                )
                MeetingCallManager.getInstance()
                    .stopAudio(true)

                analyticsTracker.logAction("call_rejected_android", null)

                if (AppContextHolder.isActivityContextInitialized()) {
                    if (AppContextHolder.activityContext is IncomingCallActivity) {
                    }
                }


            } else if ("START_RING_TONE_FOR_LIVE" == action) {
                var notificationSound: Uri? = null

                // "sound_dur" defaults to "long" when the extra is absent, which selects the
                // default ringtone. "medimum" selects the bundled notification5 raw resource
                // through an android.resource URI. Any other value leaves the sound null, and the
                // elvis return exits without playing anything.
                if (intent.extras?.getString("sound_dur", "long") == "long") {
                    notificationSound =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                } else if (intent.extras?.getString("sound_dur", "long") == "medimum") {
                    notificationSound = Uri.parse(
                        ContentResolver.SCHEME_ANDROID_RESOURCE
                                + "://"
                                + context.packageName
                                + "/"
                                + R.raw.notification5
                    )
                }

                (notificationSound ?: return).let {
                    MeetingCallManager.getInstance()
                        .playThisAudio(context, it, true) {}
                }
            } else if ("PLAY_RING_TONE" == action) {
                // This URI is only used in the else branch below. If it is null, the receiver
                // returns there without playing.
                val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

                if (StartLiveIntent.isRoomActive) {
                    // Repeat the task every 2 s and run the cancel task after 10 s
                    val timer10Seconds = Timer()
                    // Each broadcast puts a new Timer into TimerHolder.timer. With a delay of 0
                    // and a period of 2000 ms, VibrateTask runs immediately and then every 2 s: at
                    // 0, 2, 4, 6 and 8 s within the first 10 s.
                    TimerHolder.timer = Timer()
                    TimerHolder.timer.scheduleAtFixedRate(
                        VibrateTask(context),
                        0, 2000
                    )

                    timer10Seconds.schedule(CancelTimerTask(), 10000L)


                } else {

                    (notificationSound ?: return).let {

                        // The extra boolean flags are passed exactly as shown. Their meaning is
                        // defined by playThisAudio in MeetingCallManager.
                        MeetingCallManager.getInstance()
                            .playThisAudio(context, it, true, false, false, true) {}
                    }
                }
            } else if ("STOP_RING_TONE" == action) {

                // This branch only stops audio through the manager and does nothing else.
                MeetingCallManager.getInstance()
                    .stopAudio(true)
            }
        }
    }
}
