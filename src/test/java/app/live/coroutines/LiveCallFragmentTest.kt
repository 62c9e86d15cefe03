/*
 * Robolectric tests for the page a call link opens. Deep links are fed to DeepLinkHandler, and the
 * resulting LiveCallFragment is taken from the hub. The tests check its owner header and its copy,
 * share and audio-call actions. They also cover links that are inactive, links opened while the
 * backend is unreachable, and links outside their set days and hours. After each test, opened
 * screens are closed first and Koin is stopped last.
 */
package app.live.coroutines

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import com.android.shuru.live.beforelive.data.CallToUser
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.feed.data.models.User
import com.android.zero.live.beforelive.presentation.RingingActivity
import deeplink.DeepLinkHandler
import deeplink.LiveCallHelper
import host.TestBackend
import host.closeOpened
import host.freshCallState
import host.openHub
import host.backendCall
import host.otherPersonWithLink
import host.runFor
import host.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class LiveCallFragmentTest {
    @Before
    fun startBackend() {
        TestBackend.stub
        freshCallState()
    }

    @After
    fun tearDown() {
        closeOpened()
        // Koin is stopped only after the screens are closed, so nothing still open resolves
        // dependencies from a stopped container.
        stopKoin()
    }

    /**
     * Routes the URL the way a tapped link would go. last() takes the newest call page, since the
     * timing test opens several.
     */
    private fun openCallPage(hub: CallCallActivity, link: String): LiveCallFragment {
        DeepLinkHandler.openUrl(link)
        runFor(2000)
        return hub.supportFragmentManager.fragments.filterIsInstance<LiveCallFragment>().last()
    }

    /**
     * A signed-in user opens another user's link and sees the owner's name and calling status. The
     * user can copy and share the link, and an audio call starts RingingActivity with the
     * receiver, the link id and a false video flag.
     */
    @Test
    fun callLinkPageShowsItsOwnerCopiesAndSharesTheLinkAndAudioCallOpensRinging() {
        signIn("9876500011")
        val (_, link) = otherPersonWithLink("9876500012", "Asha")
        val hub = openHub()
        runFor(1000)
        val page = openCallPage(hub, link["linkUrl"].asString)
        assertEquals("Asha", page.binding.userName.text.toString())
        assertTrue(page.binding.statusText.text.contains("Asha takes calls"))

        page.binding.tagRow.performClick() // copy the link
        // The clipboard text is only checked to end with the URL, so any leading text is allowed.
        val clip = hub.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text
        assertTrue(clip.endsWith(link["linkUrl"].asString))
        page.binding.footerRow.performClick() // share it
        val share = shadowOf(hub).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link["linkUrl"].asString))

        page.binding.mediaFrame.performClick() // audio call
        // The call is a direct start, not a chooser, so the intent itself is inspected.
        val ringing = shadowOf(hub).nextStartedActivity
        assertEquals(RingingActivity::class.java.name, ringing.component?.className)
        assertEquals("Asha", ringing.getParcelableExtra("RECEIVER", User::class.java)!!.name)
        assertEquals(link["id"].asString, ringing.getStringExtra("HashID"))
        assertFalse(ringing.getBooleanExtra("isVideoCall", true))
        // The tap also sets the global CallToUser to the receiver.
        assertEquals("Asha", CallToUser.name)
    }

    /**
     * The owner deactivates the link on the backend first. Opening it by id must then show the
     * no-calls status, and neither frame may start an activity.
     */
    @Test
    fun aLinkTakingNoCallsCannotBeCalled() {
        signIn("9876500013")
        val (session, link) = otherPersonWithLink("9876500014", "Ravi")
        backendCall("POST", "/v1/link/update?clid=" + link["id"].asString, """{"active":false}""", session["token"].asString)
        val hub = openHub()
        runFor(1000)
        LiveCallHelper.nativeEnabled = true // as remote config turns native calls on
        val page = openCallPage(hub, "https://app.example/call?linkId=" + link["id"].asString)
        assertTrue(page.binding.statusText.text.contains("takes no calls"))
        page.binding.mediaFrame.performClick()
        page.binding.contentFrame.performClick()
        // nextStartedActivity is null when no intent was started after the last one taken.
        assertNull(shadowOf(hub).nextStartedActivity)
    }

    /**
     * With the backend stopped, opening a link must show an error toast and leave no call page
     * behind.
     */
    @Test
    fun aCallLinkOpenedWhileTheServerCannotBeReachedSaysSoAndCloses() {
        signIn("9876500017")
        val (_, link) = otherPersonWithLink("9876500018", "Ravi")
        val hub = openHub()
        runFor(1000)
        LiveCallHelper.nativeEnabled = true // as remote config turns native calls on
        TestBackend.stub.stop()
        // finally restarts the backend even if opening throws, so later tests still have a server.
        try {
            DeepLinkHandler.openUrl("https://app.example/call?linkId=" + link["id"].asString)
            runFor(2000)
        } finally {
            TestBackend.restart()
        }
        assertEquals("Unable to load contact page", ShadowToast.getTextOfLatestToast())
        assertTrue(hub.supportFragmentManager.fragments.none { it is LiveCallFragment })
    }

    /**
     * Three timings on one link. Today within a window around now is callable. The same hours on
     * tomorrow's day, or later hours today, are not.
     */
    @Test
    fun aLinkCanBeCalledOnlyOnItsDaysAndHours() {
        signIn("9876500015")
        val (session, link) = otherPersonWithLink("9876500016", "Ravi")
        val hub = openHub()
        runFor(1000)
        val now = LocalDateTime.now()
        // at(h) shifts the current time by h hours; for example, at 14:20, at(-1) gives 13:20 and
        // at(1) gives 15:20.
        fun at(hours: Long) = now.toLocalTime().plusHours(hours).format(DateTimeFormatter.ofPattern("HH:mm"))
        // Day names are cut to three letters, such as MON, the form the repeat days use.
        val today = now.dayOfWeek.name.take(3)
        // Each Triple holds the day, the start and end times, and whether the link should be
        // callable.
        for ((day, hours, callable) in listOf(Triple(today, at(-1) to at(1), true), Triple(now.dayOfWeek.plus(1).name.take(3), at(-1) to at(1), false),
                Triple(today, at(1) to at(2), false))) {
            // Ravi sets the link's timing on his phone, as the link screen's updateTiming sends it
            backendCall("POST", "/v1/link/update?clid=" + link["id"].asString, """{"availability":{"type":"CUSTOM","timings":[{"sTime":"${hours.first}",""" +
                """"eTime":"${hours.second}"}]},"repeat":{"type":"CUSTOM","days":["$day"]}}""", session["token"].asString)
            // Whether the link is callable is read from the add-contact row's visibility. The
            // message names the day and hours of a failing case.
            assertEquals("$day $hours", callable, openCallPage(hub, link["linkUrl"].asString).binding.addContactLL.visibility == View.VISIBLE)
        }
    }
}
