package com.android.zero.live.beforelive.presentation

import android.view.View
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.shuru.live.util.ShuruListener
import com.android.shuru.live.util.ShuruVideoParticipant
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import deeplink.DeepLinkHandler
import deeplink.LiveCallHelper
import host.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveLandingActivityTest {
    @Before
    fun startBackend() {
        TestBackend.stub
    }

    @After
    fun tearDown() {
        LiveCallHelper.nativeEnabled = false
        StartLiveIntent.resetValues()
        stopKoin()
    }

    @Test
    fun anotherUsersLiveLinkShowsWhatTheirRoomImpliesAndJoinsIt() {
        val (hostToken, host) = signUp("9811100002", "Ravi")
        val hostId = host["user_id"].asString
        signIn("9811100003", "Asha")
        LiveCallHelper.nativeEnabled = true // remote config native_enabled, as the server would set it
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        runFor(1000)

        /** Opens the link in the app and waits for the landing screen to show its state. */
        fun land(link: String): LiveLandingActivity {
            DeepLinkHandler.openUrl(link)
            val intent = shadowOf(hub).nextStartedActivity
            assertEquals(LiveLandingActivity::class.java.name, intent.component?.className)
            val landing = Robolectric.buildActivity(LiveLandingActivity::class.java, intent).setup().get()
            waitUntil { landing.binding.landingContainer.visibility == View.VISIBLE }
            assertEquals("Ravi", landing.binding.nameText.text.toString())
            return landing
        }

        val live = backend("POST", "/v1/meeting/startMeeting?type=live&title=Morning%20raga", "{}", hostToken)
        val joinLive = land("https://app.example/live/$hostId")
        joinLive.capture("live_landing")
        assertEquals("Join Live", joinLive.binding.actionText.text.toString())
        joinLive.binding.actionText.performClick()
        assertEquals(InLiveActivity::class.java.name, shadowOf(joinLive).nextStartedActivity.component?.className)
        assertEquals(listOf(live["roomId"].asString, live["roomTPId"].asString, ShuruListener), listOf(StartLiveIntent.roomId, StartLiveIntent.msRoomId, StartLiveIntent.rolesTypes))

        backend("POST", "/v1/meeting/endSession/" + live["roomId"].asString, "{}", hostToken)
        val notLive = land("https://app.example/live/$hostId?src=live-share")
        assertEquals("Not Live", notLive.binding.actionText.text.toString())
        notLive.binding.actionText.performClick()
        assertNull(shadowOf(notLive).nextStartedActivity)

        val meeting = backend("POST", "/v1/meeting/startMeeting?type=meeting&title=Standup", "{}", hostToken)
        val joinMeeting = land("https://app.example/live/$hostId")
        assertEquals("Join Meeting", joinMeeting.binding.actionText.text.toString())
        joinMeeting.binding.actionText.performClick()
        assertEquals(InLiveActivity::class.java.name, shadowOf(joinMeeting).nextStartedActivity.component?.className)
        assertEquals(listOf(meeting["roomId"].asString, ShuruVideoParticipant), listOf(StartLiveIntent.roomId, StartLiveIntent.rolesTypes))
    }
}
