/*
 * Checks the broadcast receiver that handles call notification actions by their ACTION_TYPE extra.
 * Answering and declining clear the incoming-call notifications, the ring-tone actions start and
 * stop a MediaPlayer or the vibrator, and a ring left unanswered becomes a missed-call
 * notification. Each action is sent as an explicit broadcast, and the looper is then run 200 ms so
 * that the broadcast is delivered. Before each test the backend is readied and call state is
 * reset; closeOpened and stopKoin tidy up afterwards.
 */
package com.android.zero.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.zero.R
import com.android.zero.onboard.ui.DeeplinkActivity
import com.android.zero.ui.notifications.IncomingCallActivity
import host.TestBackend
import host.closeOpened
import host.freshCallState
import host.devicePlaysSounds
import host.runFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class CallNotificationActionReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!

    @Before
    fun startBackend() {
        TestBackend.stub
        freshCallState()
    }

    @After
    fun tearDown() {
        closeOpened()
        stopKoin()
    }

    private fun send(action: String, extras: Intent.() -> Unit = {}) {
        // An explicit intent aimed at the receiver class; the extras lambda adds fields to it
        // after ACTION_TYPE.
        app.sendBroadcast(Intent(app, CallNotificationActionReceiver::class.java).putExtra("ACTION_TYPE", action).apply(extras))
        runFor(200)
    }

    /** The incoming-call notifications the push service shows (tag "meeting", ids 101 and 102). */
    private fun incomingCallShown() {
        // The "Calls" channel is created before posting, because notifications on it need the
        // channel to exist.
        notifications.createNotificationChannel(NotificationChannel("Calls", "Calls", NotificationManager.IMPORTANCE_HIGH))
        for (id in listOf(101, 102)) {
            // Posts two notifications under the tag "meeting" with ids 101 and 102, so the test
            // can check that an action clears both.
            notifications.notify("meeting", id, Notification.Builder(app, "Calls").setSmallIcon(R.drawable.ic_call_24px).build())
        }
    }

    @Test
    fun receiveOpensTheCallLinkAndCancelDeclinesBothClearingTheCallNotifications() {
        incomingCallShown()
        send("RECEIVE_CALL") { putExtra("deep_link", "https://app.example/meeting/R9?type=call") }
        // RECEIVE_CALL cancels both notifications and starts DeeplinkActivity with the deep_link
        // extra as its data.
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        val open = shadowOf(app).nextStartedActivity
        assertEquals(DeeplinkActivity::class.java.name, open.component?.className)
        assertEquals("https://app.example/meeting/R9?type=call", open.dataString)

        incomingCallShown()
        send("CANCEL_CALL")
        assertEquals(0, shadowOf(notifications).allNotifications.size)
        // CANCEL_CALL cancels both as well but starts nothing.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun ringtoneActionsPlayAndStopAndAnUnansweredRingBecomesAMissedCall() {
        // The players list grows as sounds are created; last() is the newest player.
        val players = devicePlaysSounds()
        send("PLAY_RING_TONE")
        val ringtone = DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        assertEquals(ringtone, shadowOf(players.last()).dataSource)
        assertTrue(players.last().isPlaying)
        send("STOP_RING_TONE")
        assertFalse(players.last().isPlaying)

        // An IncomingCallActivity is open while the phone rings, so the test can see the ring's
        // timeout finish it.
        val incoming = Robolectric.buildActivity(IncomingCallActivity::class.java).setup().get()
        send("PLAY_RING_TONE")
        // After 50 s with no answer the ring stops, the incoming screen finishes, and a
        // missed-call notification is posted under tag "meeting" with id 101.
        runFor(50_000, 0)
        assertFalse(players.last().isPlaying)
        assertTrue(incoming.isFinishing)
        val missed = shadowOf(notifications).getNotification("meeting", 101)!!
        assertEquals("Miss call: You have got miss call on Ringdesk", missed.extras.getString("android.title"))
        // Inflates the notification's custom view into a FrameLayout and taps missCallLayout. The
        // launch carries "/myCallLogs" as its deep_link extra.
        missed.contentView.apply(app, FrameLayout(app)).findViewById<View>(R.id.missCallLayout)!!.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(DeeplinkActivity::class.java.name, open.component?.className)
        assertEquals("/myCallLogs", open.getStringExtra("deep_link"))
    }

    @Test
    fun liveRingtonePlaysItsSoundAndARingInVibrateModeOrDuringACallVibrates() {
        val players = devicePlaysSounds()
        // The sound_dur value "medimum" selects the raw resource notification5.
        send("START_RING_TONE_FOR_LIVE") { putExtra("sound_dur", "medimum") }
        assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${R.raw.notification5}")), shadowOf(players.last()).dataSource)
        send("STOP_RING_TONE")

        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        // In vibrate ringer mode, PLAY_RING_TONE vibrates instead of ringing, and STOP_RING_TONE
        // stops the vibration.
        app.getSystemService(AudioManager::class.java)!!.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        send("PLAY_RING_TONE")
        assertTrue(vibrator.isVibrating)
        send("STOP_RING_TONE")
        assertFalse(vibrator.isVibrating)

        // While isRoomActive is true the ring vibrates in pulses, and the check expects 300 ms.
        // The flag is static, so it is set back to false afterwards for the next tests.
        StartLiveIntent.isRoomActive = true
        send("PLAY_RING_TONE")
        // The pulse comes from a timer thread, so real time has to pass; advancing the looper is
        // not enough.
        Thread.sleep(200) // the first pulse comes from a timer thread
        assertEquals(300L, vibrator.milliseconds)
        StartLiveIntent.isRoomActive = false
    }
}
