package com.android.zero.onboard.ui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.android.zero.callcall.ui.CallCallActivity
import host.TestBackend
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
    }

    @After
    fun tearDown() = stopKoin()

    private fun open(action: String, link: String): Pair<DeeplinkActivity, NotificationManager> {
        val context: Context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)!!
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
        assertEquals(0, shadowOf(manager).allNotifications.size)
        val toSplash = shadowOf(missed).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component?.className)
        assertEquals("https://app.example/c/abc123", toSplash.getStringExtra("deep_link"))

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
