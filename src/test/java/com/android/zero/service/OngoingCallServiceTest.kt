/*
 * Checks the foreground service that runs during a call. While ringing, it shows a "Ringing Call"
 * notification with a single End Call action. After the other side answers, it is started again
 * and shows "Ongoing Call", and it stops once the call ends from either side.
 * callAshaFromHerCallPage places the call and nextService takes the service off the
 * started-service queue. otherPhoneJoins puts the other side's HMSSDK in the room, and
 * lastCallRoom reads the room's state from the backend. A notification action is followed by
 * reading its PendingIntent's saved intent and building that activity.
 */
package com.android.zero.service

import android.Manifest
import android.app.NotificationManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import com.android.zero.live.beforelive.presentation.RingingActivity
import com.android.zero.live.inlive.presentation.InLiveActivity
import host.TestBackend
import live.hms.video.sdk.HMSSDK
import host.callAshaFromHerCallPage
import host.devicePlaysSounds
import host.closeOpened
import host.freshCallState
import host.lastCallRoom
import host.nextService
import host.otherPhoneJoins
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
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class OngoingCallServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        TestBackend.stub
        freshCallState()
        // Sound players are set up before each call, so that ringing has a MediaPlayer to use.
        devicePlaysSounds()
    }

    @After
    fun tearDown() {
        closeOpened()
        stopKoin()
    }

    @Test
    fun ringingCallNotificationsEndCallEndsTheCall() {
        callAshaFromHerCallPage("9876500041", "9876500042")
        val service = nextService<OngoingCallService>().get()
        // Runs in the foreground with id 112 on the "ongoingcall" channel, and that channel has to
        // be registered with the NotificationManager.
        assertEquals(112, shadowOf(service).lastForegroundNotificationId)
        val n = shadowOf(service).lastForegroundNotification
        assertEquals("ongoingcall", n.channelId)
        assertTrue(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("ongoingcall") != null)
        assertEquals("Asha", n.extras.getString("android.title"))
        assertEquals("Ringing Call", n.extras.getCharSequence("android.text").toString())
        assertEquals("End Call", n.actions.single().title.toString())
        // a call service in the foreground (target SDK 34) declares its type and that type's permission
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL, app.packageManager.getServiceInfo(ComponentName(app, OngoingCallService::class.java), 0).foregroundServiceType)
        val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        assertTrue(requested.containsAll(listOf(Manifest.permission.INTERNET, Manifest.permission.FOREGROUND_SERVICE, Manifest.permission.FOREGROUND_SERVICE_PHONE_CALL, Manifest.permission.MANAGE_OWN_CALLS)))

        // End Call opens RingingActivity. Starting it with this intent must mark the room inactive
        // on the backend and stop the service.
        val endCall = shadowOf(n.actions.single().actionIntent).savedIntent
        assertEquals(RingingActivity::class.java.name, endCall.component?.className)
        Robolectric.buildActivity(RingingActivity::class.java, endCall).setup()
        runFor(1000)
        assertFalse(lastCallRoom()["active"].asBoolean)
        assertEquals(OngoingCallService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    /** The user calls Asha (signed up as [ashaPhone]) and her phone answers: the call service and her phone. */
    private fun answeredCall(phone: String, ashaPhone: String): Pair<ServiceController<OngoingCallService>, HMSSDK> {
        // Only the second element of the pair, Asha, is used.
        val asha = callAshaFromHerCallPage(phone, ashaPhone).second
        val controller = nextService<OngoingCallService>()
        // Asha's side joins the room named by the roomTPId of the last call room.
        val ashasPhone = otherPhoneJoins(asha, lastCallRoom()["roomTPId"].asString)
        runFor(500)
        return controller to ashasPhone
    }

    @Test
    fun answeredCallShowsAsOngoingAndTheServiceStopsWhenTheOtherSideHangsUp() {
        val (controller, phone) = answeredCall("9876500043", "9876500044")
        assertEquals(InLiveActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The restart intent is only recorded, so the test delivers it to the same controller with
        // startCommand (flags 0, startId 2).
        val ongoing = shadowOf(app).nextStartedService // the service restarts itself for the answered call
        controller.withIntent(ongoing).startCommand(0, 2)
        val n = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("Ongoing Call", n.extras.getCharSequence("android.text").toString())
        assertEquals(InLiveActivity::class.java.name, shadowOf(n.actions.single().actionIntent).savedIntent.component?.className)

        // When Asha leaves, the service has to stop itself.
        phone.leave()
        runFor(500)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun endCallInTheOngoingNotificationClosesTheInCallScreen() {
        val (controller, phone) = answeredCall("9876500045", "9876500046")
        val call = Robolectric.buildActivity(InLiveActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        runFor(1000)
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        val endCall = shadowOf(shadowOf(controller.get()).lastForegroundNotification.actions.single().actionIntent).savedIntent
        // The call screen is paused and stopped, as if covered by the screen the notification
        // opens. Building that screen from the End Call intent must empty the room's remote peers
        // and finish the first screen.
        call.pause().stop() // covered by the screen the notification starts
        Robolectric.buildActivity(InLiveActivity::class.java, endCall).setup()
        runFor(1000)
        assertTrue(phone.remotePeers.isEmpty())
        assertTrue(call.get().isFinishing)
        // Destroys the first call screen, which the test built itself.
        call.destroy()
    }
}
