/*
 * Checks the landing screen that a user's live link opens, across the states of that user's room.
 * A live room offers Join Live. No room gives Not Live, whose action opens nothing. A plain link
 * offers Make Call and starts RingingActivity. A meeting offers Join Meeting, and an unknown
 * handle shows no landing content. The other user's rooms are started through backend calls and
 * joined by a simulated phone, whose remote peers show the role the signed-in user joined with.
 */
package com.android.zero.live.beforelive.presentation

import android.view.View
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import deeplink.DeepLinkHandler
import deeplink.LiveCallHelper
import host.TestBackend
import host.backendCall
import host.closeOpened
import host.freshCallState
import host.nextScreen
import host.openHub
import host.otherPersonWithLink
import host.otherPhoneJoins
import host.runFor
import host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveLandingActivityTest {
    @Before
    fun startBackend() {
        TestBackend.stub
        freshCallState()
    }

    @After
    fun tearDown() {
        LiveCallHelper.nativeEnabled = false
        closeOpened()
        stopKoin()
    }

    @Test
    fun anotherUsersLiveLinkShowsWhatTheirRoomImpliesAndItsActionJoinsTheRoom() {
        signIn("9811100003")
        // Creates the other user and returns their sign-in data and their plain link. The user id
        // from the sign-in data makes the live link, while the link's own id makes the call-offer
        // link.
        val (ravi, raviLink) = otherPersonWithLink("9811100002", "Ravi")
        val raviId = ravi["user_data"].asJsonObject["user_id"].asString
        LiveCallHelper.nativeEnabled = true // remote config native_enabled, as the server would set it
        openHub()
        runFor(1000)

        /** Opens Ravi's live link in the app: the landing screen once it shows its state. */
        fun land(link: String): LiveLandingActivity {
            DeepLinkHandler.openUrl(link)
            val landing = nextScreen<LiveLandingActivity>()
            // The container becomes visible only once the screen has its state, so waiting for it
            // keeps the action text from being read too early.
            waitUntil { landing.binding.landingContainer.visibility == View.VISIBLE }
            assertEquals("Ravi", landing.binding.nameText.text.toString())
            return landing
        }

        /** Ravi starts a room of [type] and his phone joins it as its host: his phone. */
        fun raviStarts(type: String, role: String) = backendCall("POST", "/v1/meeting/startMeeting?type=$type&title=Hello", "{}", ravi["token"].asString)
            .let { it["roomId"].asString to otherPhoneJoins(ravi, it["roomTPId"].asString, role) }

        // raviStarts posts startMeeting with the other user's token, then joins the returned room
        // as host, giving back the room id and that host phone.
        val (live, liveHost) = raviStarts("live", "shuru-host-live")
        val joinLive = land("https://app.example/live/$raviId")
        joinLive.capture("live_landing")
        assertEquals("Join Live", joinLive.binding.actionText.text.toString())
        joinLive.binding.actionText.performClick()
        val inLive = nextScreen<InLiveActivity>()
        runFor(2000)
        // Joining through Join Live puts the user in as a listener, seen from the host's phone as
        // its single remote peer.
        assertEquals("shuru-listener", liveHost.remotePeers.single().hmsRole.name)
        inLive.binding.endCall.performClick() // leaves the room, back to the hub
        runFor(500)
        assertEquals(CallCallActivity::class.java.name, shadowOf(inLive).nextStartedActivity.component?.className)

        // The host phone leaves and the session is ended on the backend, so the next landing finds
        // no room.
        liveHost.leave()
        backendCall("POST", "/v1/meeting/endSession/$live", "{}", ravi["token"].asString)
        // The extra src query parameter does not change the route; the same landing screen opens.
        val notLive = land("https://app.example/live/$raviId?src=live-share")
        assertEquals("Not Live", notLive.binding.actionText.text.toString())
        notLive.binding.actionText.performClick()
        // Not Live's action starts nothing, checked on the application's queue of started
        // activities.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        val makeCall = land("https://app.example/live/" + raviLink["id"].asString) // his plain link: a call offer
        assertEquals("Make Call", makeCall.binding.actionText.text.toString())
        makeCall.binding.actionText.performClick()
        val ring = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The ringing screen receives the plain link's id as its HashID extra.
        assertEquals(RingingActivity::class.java.name to raviLink["id"].asString, ring.component?.className to ring.getStringExtra("HashID"))

        val meetingHost = raviStarts("meeting", "shuru-host-meeting").second
        val joinMeeting = land("https://app.example/live/$raviId")
        assertEquals("Join Meeting", joinMeeting.binding.actionText.text.toString())
        joinMeeting.binding.actionText.performClick()
        nextScreen<InLiveActivity>()
        runFor(2000)
        // A meeting room makes the joiner a video participant rather than a listener.
        assertEquals("shuru-video-participant", meetingHost.remotePeers.single().hmsRole.name)

        DeepLinkHandler.openUrl("https://app.example/live/nobody-has-this-handle")
        val unknown = nextScreen<LiveLandingActivity>()
        // A fixed wait is used instead of waitUntil, which would time out here because the
        // container never becomes visible for an unknown handle.
        runFor(2000)
        assertEquals(View.GONE, unknown.binding.landingContainer.visibility) // no "Make Call" for nobody
    }
}
