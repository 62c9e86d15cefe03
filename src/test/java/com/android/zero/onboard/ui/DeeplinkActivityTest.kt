/*
 * Checks how DeeplinkActivity routes links. send builds the activity with a link in the intent
 * data or in the deep_link extra and returns what it starts; throughSplash runs SplashActivity to
 * see where it sends the link next. With no user signed in, a link ends at LoginActivity, which
 * carries it. Once signed in, the first link opens the hub with the referral screen on top, and
 * each key link, sent while the hub is in front, brings the hub forward and shows that key's
 * screen. open posts two call notifications first, so the missed-call and receive-call actions can
 * be shown to cancel them before routing.
 */
package com.android.zero.onboard.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import app.utils.AppPreferences
import deeplink.keyLinks
import deeplink.onTop
import host.TestBackend
import host.otherPersonWithLink
import host.runFor
import host.signIn
import v4.AppContextHolder
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeeplinkActivityTest {
    @Before
    fun startBackend() {
        TestBackend.stub
        host.freshCallState() // golive, call and meeting links stay on the web while native calls are off
    }

    @After
    fun tearDown() = stopKoin()

    /** A link as a notification or another app sends it: in the intent's data, or in its deep_link extra. */
    private fun send(link: String, inData: Boolean): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeeplinkActivity::class.java)
        if (inData) intent.data = Uri.parse(link) else intent.putExtra("deep_link", link)
        // Only create() runs, since the next screen is expected to be started from onCreate and is
        // read from the application's queue.
        Robolectric.buildActivity(DeeplinkActivity::class.java, intent).create()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /** The splash a link went to, run until it routes on: the screen it opens next. */
    private fun throughSplash(toSplash: Intent): Intent {
        assertEquals(SplashActivity::class.java.name, toSplash.component?.className)
        Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup()
        // The run time given here lets the splash's delay elapse before its next start is read.
        runFor(3000, 100)
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun eachKeySentToDeeplinkActivityPutsItsScreenOnTop() {
        val app = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/referral"))
        // The package manager resolves the referral URL to DeeplinkActivity, so the manifest sends
        // such links there.
        assertEquals(DeeplinkActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        AppContextHolder.activityContext = app // the app is not running
        AppPreferences.generateGuestId(app)
        // Without a user but with a guest id, the link passes through the splash to LoginActivity
        // and is carried along in deep_link.
        val toLogin = throughSplash(send("https://app.example/referral", inData = true))
        assertEquals(LoginActivity::class.java.name to "https://app.example/referral", toLogin.component?.className to toLogin.getStringExtra("deep_link"))

        signIn("9876500171")
        val (asha, link) = otherPersonWithLink("9876500172", "Asha Rao")
        // Set to the application again after signIn, so the next link is routed as if no screen
        // were in front.
        AppContextHolder.activityContext = app
        val hubController = Robolectric.buildActivity(CallCallActivity::class.java, throughSplash(send("https://app.example/referral", inData = false))).setup()
        val hub = hubController.get()
        runFor(1500)
        // onTop(hub).first names the screen on top; the referral link, sent here in the extra,
        // shows ReferralFragment.
        assertEquals("ReferralFragment", onTop(hub).first)

        // The hub in front: each link brings it forward (the home link shows it as it was) and opens its screen.
        val keys = keyLinks(link, asha["user_data"].asJsonObject["user_id"].asString)
        val actual = keys.mapIndexed { i, (key, url, _) ->
            hub.goToTab(R.id.contacts)
            runFor(300)
            // Even indices send the link in the data and odd ones in the extra, so index 0 uses
            // the data and index 1 the extra, and both paths are covered.
            val toHub = send(url, inData = i % 2 == 0)
            assertEquals(CallCallActivity::class.java.name, toHub.component?.className)
            // newIntent delivers the routed intent to the hub that is already open, as the system
            // does for a screen in front.
            hubController.newIntent(toHub)
            runFor(2000)
            key to onTop(hub).first
        }.toMap()
        assertEquals(keys.associate { it.first to if (it.first == "home") "ContactsFragment" else it.third }, actual)
        hubController.destroy()
    }

    private fun open(action: String, link: String): Pair<DeeplinkActivity, NotificationManager> {
        val context: Context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Notifications on Android 8 and later need an existing channel. Two notifications tagged
        // meeting, with ids 101 and 102, are then posted for the action to cancel.
        manager.createNotificationChannel(NotificationChannel("calls", "calls", NotificationManager.IMPORTANCE_HIGH))
        for (id in listOf(101, 102)) {
            manager.notify("meeting", id, Notification.Builder(context, "calls").setSmallIcon(android.R.drawable.sym_call_missed).build())
        }
        val intent = Intent(context, DeeplinkActivity::class.java).setAction(action).setData(Uri.parse(link))
        return Robolectric.buildActivity(DeeplinkActivity::class.java, intent).setup().get() to manager
    }

    @Test
    fun missedCallActionCancelsItsNotificationsAndRoutesTheLink() {
        AppContextHolder.activityContext = RuntimeEnvironment.getApplication() // the hub is not in front
        val (missed, manager) = open("MISS_CALL_NOTI", "https://app.example/c/abc123")
        // Both posted notifications are cancelled by the missed-call action.
        assertEquals(0, shadowOf(manager).allNotifications.size)
        val toSplash = shadowOf(missed).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component?.className)
        assertEquals("https://app.example/c/abc123", toSplash.getStringExtra("deep_link"))

        // A /meeting/ link with the same action goes straight to the hub, while a /c/ link goes
        // through the splash.
        val (meeting, _) = open("MISS_CALL_NOTI", "https://app.example/meeting/abc123")
        assertEquals(CallCallActivity::class.java.name, shadowOf(meeting).nextStartedActivity.component?.className)
    }

    @Test
    fun receiveCallActionCancelsItsNotificationsAndRoutes() {
        AppContextHolder.activityContext = RuntimeEnvironment.getApplication() // the hub is not in front
        val (received, manager) = open("RECEIVE_CALL", "https://app.example/c/abc123")
        assertEquals(0, shadowOf(manager).allNotifications.size)
        assertEquals(SplashActivity::class.java.name, shadowOf(received).nextStartedActivity.component?.className)
    }
}
