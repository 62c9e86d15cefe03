/*
 * Checks the ringing screen of an outgoing call against the backend stub and a second phone driven
 * by host helpers. Before each test the stub is touched, the call state is reset and the device's
 * media players are captured. After each test the opened screens are closed and Koin is stopped,
 * so the next test builds a fresh container. Each test places a call with callAsha, then has
 * Asha's phone join, the caller hang up or the ring run out. It then reads the room, the service,
 * the players, the started activities and the call logs.
 */
package com.android.zero.live.beforelive.presentation

import android.bluetooth.BluetoothDevice
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.TextView
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import com.android.zero.service.OngoingCallService
import com.google.gson.JsonObject
import host.TestBackend
import host.backendCall
import host.callAshaFromHerCallPage
import host.devicePlaysSounds
import host.closeOpened
import host.freshCallState
import host.lastCallRoom
import host.nextScreen
import host.nextService
import host.otherPhoneJoins
import host.runFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class RingingActivityTest {
    private lateinit var players: List<MediaPlayer>
    private lateinit var asha: JsonObject

    @Before
    fun startBackend() {
        // Read only for its effect before the call state is reset; the value is not kept.
        TestBackend.stub
        freshCallState()
        // Kept so the ring that the call plays can be read from it once the call starts.
        players = devicePlaysSounds()
    }

    @After
    fun tearDown() {
        closeOpened()
        stopKoin()
    }

    /**
     * Asha's number is "98765" plus the caller's last five digits reversed, so each test gets its
     * own pair: 9876500021 gives 9876512000. Her account is stored in asha, and the ringing screen
     * is returned.
     */
    private fun callAsha(phone: String): RingingActivity =
        callAshaFromHerCallPage(phone, "98765" + phone.takeLast(5).reversed()).also { asha = it.second }.first

    @Test
    fun calleeJoiningStopsTheRingAndOpensTheCall() {
        val ringing = callAsha("9876500021")
        val room = lastCallRoom()
        assertEquals("call", room["type"].asString)
        assertEquals("Asha", ringing.binding.countText.text.toString())
        assertEquals("Phone is connecting...", ringing.binding.timeText.text.toString())
        val service = nextService<OngoingCallService>().get()
        // The call service's foreground notification is titled with the callee's name.
        assertEquals("Asha", shadowOf(service).lastForegroundNotification.extras.getString("android.title"))
        val ring = players.single()
        assertTrue(ring.isPlaying && ring.isLooping)
        assertEquals(DataSource.toDataSource("android.resource://${ringing.packageName}/${R.raw.ringtone}"), shadowOf(ring).dataSource)

        // Mic and speaker are set while the phone is still ringing. The speakerphone turns on at
        // once, and the mute must reach Asha's phone once she joins.
        ringing.binding.mic.performClick()
        ringing.binding.speaker.performClick()
        assertTrue(ringing.getSystemService(AudioManager::class.java)!!.isSpeakerphoneOn)
        val other = otherPhoneJoins(asha, room["roomTPId"].asString)
        runFor(500)
        assertTrue(other.remotePeers.single().audioTrack!!.isMute)
        // Her joining stops the ring and finishes the ringing screen. It also opens InLiveActivity
        // with her name on the remote tile and the local tile inside the call layout.
        assertFalse(ring.isPlaying)
        assertTrue(ringing.isFinishing)
        val call = nextScreen<InLiveActivity>()
        assertEquals("Asha", call.liveRemote.binding.nameText.text.toString())
        assertSame(call.binding.callLayout, call.liveLocal.parent)
    }

    @Test
    fun hangingUpCancelsTheMeetingStopsTheServiceAndGoesToTheHub() {
        val ringing = callAsha("9876500023")
        nextService<OngoingCallService>()
        ringing.binding.callDisconnect.performClick()
        runFor(1000)
        // Hanging up marks the room inactive, stops OngoingCallService and starts
        // CallCallActivity.
        assertFalse(lastCallRoom()["active"].asBoolean)
        assertEquals(OngoingCallService::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService.component?.className)
        val hub = shadowOf(ringing).nextStartedActivity.component!!
        assertEquals(CallCallActivity::class.java.name, hub.className)
        assertTrue(ringing.isFinishing)
        // the system brings the hub back and clears the ringing screen above it
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, ringing.packageManager.getActivityInfo(hub, 0).launchMode)
        closeOpened() // the system destroys the finished screen, which stops listening for headsets
        // No receiver for Bluetooth ACL connections may stay registered once the screen is
        // destroyed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.none { it.intentFilter.hasAction(BluetoothDevice.ACTION_ACL_CONNECTED) })
    }

    @Test
    fun unansweredCallTimesOutToTheHubAndLeavesAMissedCallLog() {
        val ringing = callAsha("9876500025")
        nextService<OngoingCallService>()
        runFor(30_000, 100) // the clock and the ringing screen's timer run together
        runFor(1000)
        // After 30 s without an answer, a toast and the status text both say the callee could not
        // answer. The screen then finishes and the hub is started.
        assertEquals("Asha is unable to answer your call.", ShadowToast.getTextOfLatestToast())
        assertEquals("Asha is unable to answer your call", ringing.findViewById<TextView>(R.id.callStatus)!!.text.toString())
        assertTrue(ringing.isFinishing)
        assertEquals(CallCallActivity::class.java.name, shadowOf(ringing).nextStartedActivity.component?.className)
        val log = host.myCallLogs()[0].asJsonObject
        assertEquals("outgoing", log["callDirection"].asString) // the caller's log; the missed call is Asha's
        assertEquals("Asha", log["displayName"].asString)
        // Asha's newest log, fetched with her own token, must record the call as missed.
        val hers = backendCall("GET", "/v1/meeting/myCallLogs?count=1", token = asha["token"].asString)["data"].asJsonObject["content_list"].asJsonArray
        assertEquals("missed", hers[0].asJsonObject["callDirection"].asString)
    }
}
