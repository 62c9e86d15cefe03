/*
 * Runs the video call screen against the backend stub and a second phone whose SDK joins the same
 * room. Asha, a second account, starts a meeting through the backend and her phone joins its room;
 * the user then opens the meeting link in the hub, which opens InLiveActivity. Tests tap its
 * controls and check what Asha's phone sees. They also cover picture in picture, a failed token
 * fetch, and the call closing when Asha leaves or ends the room. Opened screens are closed and
 * Koin is stopped after each test.
 */
package com.android.zero.live.inlive.presentation

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.view.View
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.callcall.ui.RecentCallFragment
import contacts.ContactsFragment
import com.google.gson.JsonObject
import deeplink.DeepLinkHandler
import deeplink.LiveCallHelper
import host.TestBackend
import host.closeOpened
import host.freshCallState
import host.openHub
import host.backendCall
import host.nextScreen
import host.otherPersonWithLink
import host.otherPhoneJoins
import host.runFor
import host.signIn
import live.hms.video.media.tracks.HMSLocalVideoTrack
import live.hms.video.sdk.HMSActionResultListener
import live.hms.video.sdk.HMSSDK
import live.hms.video.error.HMSException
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
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class InLiveActivityTest {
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

    /**
     * Set by openCall and read after the call ends to check which tab the hub shows.
     */
    private lateinit var hub: CallCallActivity

    /** Asha starts a video call to the user: its room's id on the video SDK and the link to it. */
    private fun ashaStartsACall(asha: JsonObject): Pair<String, String> {
        // Started with Asha's token, so she is the caller. The answer carries both the backend
        // room id and the video SDK's room id.
        val meeting = backendCall("POST", "/v1/meeting/startMeeting?type=call", "{}", asha["token"].asString)
        val room = meeting["roomId"].asString
        // The link carries both ids, Asha's uid as from, and isVideoCall=true. The pair holds the
        // SDK room id first and the link second.
        return meeting["roomTPId"].asString to "https://app.example/meeting/$room?type=call&roomId=$room&roomTPId=${meeting["roomTPId"].asString}" +
            "&from=${asha["user_data"].asJsonObject["user_id"].asString}&isVideoCall=true"
    }

    /** The user opens [link] in the hub: the call screen that opens, run for two seconds. */
    private fun openCall(link: String): InLiveActivity {
        LiveCallHelper.nativeEnabled = true // as remote config turns native calls on
        // The hub is opened and settles for 500 ms before the link is opened in it.
        hub = openHub()
        runFor(500)
        DeepLinkHandler.openUrl(link)
        // nextScreen takes the InLiveActivity the link started, then runs 2 s so the screen can
        // join the room.
        return nextScreen<InLiveActivity>().also { runFor(2000) }
    }

    /** Asha's phone starts a video call to the user and joins its room; the user opens its link in the hub. */
    private fun ashaCalls(asha: JsonObject): Pair<HMSSDK, InLiveActivity> {
        val (roomTPId, link) = ashaStartsACall(asha)
        // Asha's phone joins before the link is opened, so her peer is already in the room when
        // the screen joins.
        return otherPhoneJoins(asha, roomTPId, "shuru-host-caller") to openCall(link)
    }

    @Test
    fun meetingLinkJoinsTheCallShowsBothTilesAndItsControlsChangeThePeer() {
        signIn("9876500031")
        val asha = otherPersonWithLink("9876500032", "Asha").first
        val (phone, call) = ashaCalls(asha)
        assertEquals(View.INVISIBLE, call.binding.connecting.visibility)
        assertEquals("Asha", call.liveRemote.binding.nameText.text.toString())
        assertSame(call.binding.callLayout, call.liveLocal.parent)
        // The user as Asha's phone sees them, which is that phone's only remote peer.
        val me = phone.remotePeers.single()

        call.binding.muteIcon.performClick()
        call.binding.videoIcon.performClick()
        call.binding.switchCamera.performClick()
        runFor(500)
        // What Asha's phone sees after the three taps: audio muted, video not muted and the back
        // camera in use.
        assertTrue(me.audioTrack!!.isMute)
        assertFalse(me.videoTrack!!.isMute)
        assertFalse((me.videoTrack as HMSLocalVideoTrack).isFrontCamera)

        call.liveRemote.performClick() // swap: the local tile fills the call, Asha's floats over it
        // The local tile is now the first child and the remote tile the last, so the remote tile
        // draws above it and uses the screen's pipParams as its layout.
        assertEquals(listOf<View>(call.liveLocal, call.liveRemote), (0 until call.binding.callLayout.childCount).map { call.binding.callLayout.getChildAt(it) })
        assertSame(call.pipParams, call.liveRemote.layoutParams)

        val am = RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java)!! // the SDK reads the devices there
        // Three outputs are reported so the speaker dialog can offer the wired one; tapping
        // wiredSpeaker then selects WIRED_HEADSET.
        shadowOf(am).setOutputDevices(listOf(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_BLUETOOTH_SCO)
            .map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() })
        call.binding.speaker.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.wiredSpeaker)!!.performClick()
        assertEquals("WIRED_HEADSET", call.inLiveViewModel.getAudioOutputDevice())

        call.binding.endCall.performClick()
        runFor(500)
        // Ending the call removes the user from Asha's room, finishes the screen and starts the
        // hub.
        assertTrue(phone.remotePeers.isEmpty())
        assertTrue(call.isFinishing)
        assertEquals(CallCallActivity::class.java.name, shadowOf(call).nextStartedActivity.component?.className)
        // the hub shows Contacts after the call, with their tab highlighted; a hub opened again its own tab
        assertEquals(R.id.contacts to ContactsFragment::class.java, hub.binding.bottomNav.selectedItemId to hub.tabContent())
        val again = openHub()
        runFor(300)
        assertEquals(R.id.recents to RecentCallFragment::class.java, again.binding.bottomNav.selectedItemId to again.tabContent())
    }

    /**
     * Returns the class of the fragment in the hub's tab container, or null when none is there.
     */
    private fun CallCallActivity.tabContent() = supportFragmentManager.findFragmentById(R.id.homeFragmentContainer)?.javaClass

    @Test
    fun backPutsTheCallInPictureInPictureWithOnlyTheOtherTile() {
        signIn("9876500033")
        val (_, call) = ashaCalls(otherPersonWithLink("9876500034", "Asha").first)
        // Set before back is pressed, so the device reports picture in picture support.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
        call.onBackPressed()
        assertTrue(call.isInPictureInPictureMode)
        call.onPictureInPictureModeChanged(true, Configuration()) // as the system reports it
        // In picture in picture the controls are gone and the local tile is detached, leaving only
        // Asha's named tile, and the call keeps going.
        assertEquals(View.GONE, call.binding.bottomPanel.visibility)
        assertEquals(View.VISIBLE, call.liveRemote.binding.nameText.visibility) // the tile names the other side
        assertEquals(null, call.liveLocal.parent)
        assertFalse(call.isFinishing)

        // Paused and resumed, as the system does around the mode change.
        ShadowInstrumentation.getInstrumentation().run { callActivityOnPause(call); callActivityOnResume(call) }
        // back to full screen: the own tile floats again, and the ear blanks the screen again
        call.onPictureInPictureModeChanged(false, Configuration())
        runFor(300)
        assertSame(call.binding.callLayout, call.liveLocal.parent)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun beforeTheOtherSideJoinsTheControlsWorkAndANetworkFailureLeavesTheCallConnecting() {
        signIn("9876500037")
        val link = ashaStartsACall(otherPersonWithLink("9876500038", "Asha").first).second
        val call = openCall(link)
        // The screen has joined the room even before Asha's phone has.
        assertTrue(call.inLiveViewModel.isRoomConnected())
        call.binding.muteIcon.performClick() // Asha's phone has not joined yet
        assertTrue(call.inLiveViewModel.isMuted())
        call.binding.endCall.performClick()
        runFor(500)

        // The same link is opened a second time, with the backend stopped straight after.
        DeepLinkHandler.openUrl(link)
        TestBackend.stub.stop() // the meeting token cannot be fetched
        val crashes = mutableListOf<Throwable>() // what would end the app's process on a device
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Uncaught exceptions are collected rather than ending the run. The earlier handler and
        // the backend are restored in finally, so later tests get both back even if an assertion
        // fails.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val offline = nextScreen<InLiveActivity>()
            runFor(1000)
            assertEquals(emptyList<Throwable>(), crashes)
            // With no token, the screen stays on its connecting view and nothing has been thrown.
            assertTrue(offline.binding.connecting.isShown)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
            TestBackend.restart()
        }
    }

    @Test
    fun theOtherSideLeavingOrEndingTheRoomClosesTheCall() {
        signIn("9876500035")
        val asha = otherPersonWithLink("9876500036", "Asha").first
        val (phone, call) = ashaCalls(asha)
        // Asha leaving the room finishes the call and starts the hub.
        phone.leave()
        runFor(500)
        assertTrue(call.isFinishing)
        assertEquals(CallCallActivity::class.java.name, shadowOf(call).nextStartedActivity.component?.className)

        // A second call is made with the same Asha account.
        val (phone2, call2) = ashaCalls(asha)
        phone2.endRoom("Call over", false, object : HMSActionResultListener {
            override fun onSuccess() {}
            // A failed end is raised as an assertion error, so it cannot pass unnoticed.
            override fun onError(error: HMSException) = throw AssertionError(error.toString())
        })
        runFor(500)
        assertTrue(call2.isFinishing)
        // Ending the room finishes the call with result code 100.
        assertEquals(100, shadowOf(call2).resultCode)
    }
}
