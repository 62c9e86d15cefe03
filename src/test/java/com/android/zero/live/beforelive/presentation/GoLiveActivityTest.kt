/*
 * Drives the go-live flow end to end under Robolectric against a test backend. The create-post
 * card's go-live button starts GoLiveActivity, whose typed title and start button create a live
 * room; the in-call screen then connects, and a second simulated phone sees the host. Each test
 * starts from a stubbed backend and fresh call state. tearDown turns the native flag off, closes
 * what was opened and stops Koin, so the next test builds its own graph. The second test checks
 * that with the native flag left off, the same links are routed to the web.
 */
package com.android.zero.live.beforelive.presentation

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import app.feed.widget.CreatePostCardView
import com.android.shuru.live.beforelive.data.StartLiveIntent
import com.android.zero.R
import com.android.zero.feed.data.models.CreatePostTriggerConfig
import com.android.zero.feed.domain.data.CreatePostViewConfig
import com.android.zero.live.inlive.presentation.InLiveActivity
import com.android.zero.web.WebActivity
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Runs the main looper without moving its clock until [done] (network replies arrive meanwhile). */
internal fun waitUntil(done: () -> Boolean) {
    // Polls up to 200 times with a 25 ms sleep, about 5 seconds in all. Each round idles the main
    // looper so posted callbacks run without the clock moving, which keeps timer-driven code from
    // firing while replies are awaited. done() is checked before each sleep, so a condition that
    // already holds returns at once.
    repeat(200) { if (done()) return; Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
    // Reached only after all 200 checks have failed.
    throw AssertionError("timed out")
}

/**
 * Renders the activity's whole window into a PNG under target/screens, named by name, so a run
 * leaves screenshots behind; a file with the same name is overwritten.
 */
internal fun Activity.capture(name: String) {
    val view = window.decorView
    // Both sizes are raised to at least 1 because createBitmap rejects a zero width or height,
    // which a window not yet laid out would give.
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    File("target/screens").mkdirs()
    File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** The feed's create-post card, as the feed builds it for a page's "create_post_cat" item. */
internal fun createPostCard(activity: Activity) =
    CreatePostCardView(activity).apply { updateView(CreatePostViewConfig(CreatePostTriggerConfig("c1", "create_post_cat", null, null))) }

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoLiveActivityTest {
    @Before
    fun startBackend() {
        // The value is read and discarded, so the access is made only for its effect.
        TestBackend.stub
        freshCallState()
    }

    @After
    fun tearDown() {
        // The flag is shared state that outlives a single test, so it is reset here or later tests
        // would take the native path.
        LiveCallHelper.nativeEnabled = false
        closeOpened()
        stopKoin()
    }

    @Test
    fun goLiveFromTheCreatePostCardOpensTheInCallScreenOfANewLiveRoomWithTheTypedTitle() {
        signIn("9811100001")
        LiveCallHelper.nativeEnabled = true // remote config native_enabled, as the server would set it
        val hub = openHub()
        // Lets the hub settle for 1000 ms of run time before the card is built.
        runFor(1000)
        // The card is built directly rather than found in the hub's feed; its goLive click starts
        // the next activity from the hub.
        createPostCard(hub).findViewById<View>(R.id.goLive)!!.performClick()
        // Robolectric does not launch started activities, so the intent recorded on the hub is
        // taken and built into GoLiveActivity by hand.
        val goLiveScreen = Robolectric.buildActivity(GoLiveActivity::class.java, shadowOf(hub).nextStartedActivity).setup()
        val goLive = goLiveScreen.get()
        goLive.binding.editText.setText("Evening chai")
        goLive.capture("go_live")
        goLive.binding.button.performClick()
        // The start is asynchronous; the screen finishes only after the replies it waits for have
        // been processed.
        waitUntil { goLive.isFinishing }
        goLiveScreen.destroy() // as the system does with a finished screen
        // StartLiveIntent.roomId holds the id of the room just created; it is read back from the
        // backend to check its title and type.
        val room = backendCall("GET", "/v1/meeting/getRoomDetails/" + StartLiveIntent.roomId)
        assertEquals(listOf("Evening chai", "live"), listOf(room["title"].asString, room["type"].asString))

        val live = nextScreen<InLiveActivity>()
        runFor(2000)
        // A second simulated phone, signed in as another user, joins the same room by its roomTPId
        // in the listener role. The host must then be its only remote peer, named by the host's
        // phone number and holding the live host role.
        val listener = otherPhoneJoins(otherPersonWithLink("9811100011", "Ravi").first, room["roomTPId"].asString, "shuru-listener")
        runFor(1000)
        live.capture("in_live_host")
        val host = listener.remotePeers.single()
        assertEquals(listOf("9811100001", "shuru-host-live"), listOf(host.name, host.hmsRole.name))
        assertTrue(live.inLiveViewModel.isRoomConnected())
        assertFalse(live.binding.connecting.isShown)

        live.binding.endCall.performClick() // the host ends the live: its room and live link are no longer live
        // Ending is asynchronous, so the backend is polled until the room reports inactive; the
        // host's live flag is checked afterwards.
        waitUntil { !backendCall("GET", "/v1/meeting/getRoomDetails/" + room["roomId"].asString)["active"].asBoolean }
        assertFalse(backendCall("GET", "/v1/user/idFromHandle/" + room["hostId"].asString)["live"].asBoolean)
    }

    @Test
    fun withTheNativeFlagOffGoLiveAndLiveLinksStayOnTheWeb() {
        signIn("9811100005")
        val hub = openHub()
        runFor(1000)
        // nativeEnabled is never set in this test, so the golive link opens a web URL carrying a
        // token query parameter, and the live link opens WebActivity.
        DeepLinkHandler.openUrl("https://www.app.example/golive")
        assertTrue(shadowOf(hub).nextStartedActivity.dataString!!.startsWith("https://www.app.example/golive?token="))
        DeepLinkHandler.openUrl("https://app.example/live/U1")
        assertEquals(WebActivity::class.java.name, shadowOf(hub).nextStartedActivity.component?.className)
    }
}
