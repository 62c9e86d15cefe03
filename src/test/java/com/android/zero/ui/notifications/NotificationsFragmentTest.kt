/*
 * Drives the notifications screen end to end: a guest hub is opened on the notifications deep
 * link, its sign-in prompt starts the login activity for a result, the login form is filled with
 * the OTP the stub backend recorded, and the result is handed back to the hub. The helpers must
 * run in that order. openNotifications writes the guest id and onboarding flag before the hub is
 * built, and signIn returns only once the login activity is finishing, so its result code can be
 * read. The final checks show that the prompt is gone and that only the signed-in user's call is
 * listed.
 */
package com.android.zero.ui.notifications

import android.app.Activity
import android.view.View
import app.utils.AppPreferences
import com.android.zero.R
import com.android.zero.call.Hub
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.onboard.ui.LoginActivity
import deeplink.DeepLinkHandler
import deeplink.capture
import host.StandInTest
import host.TestBackend
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsFragmentTest : StandInTest() {
    /**
     * A getter, so every use reads TestBackend.stub at that moment instead of a value captured
     * when the test object was built.
     */
    private val backend get() = TestBackend.stub

    private fun signIn(login: LoginActivity, phone: String) {
        login.binding.dialerInput.setText(phone)
        login.binding.submitButton.performClick()
        // Polls for the OTP panel, at most 50 × 100 ms = 5 s of run time; once the panel is
        // visible the remaining rounds do nothing.
        repeat(50) { if (login.findViewById<View>(R.id.lnOTP)!!.visibility != View.VISIBLE) runFor(100) }
        val boxes = with(login.binding) { listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6) }
        // Puts the OTP's characters into the six boxes in order, so an OTP of six characters is
        // expected.
        backend.lastOtp(phone).forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        login.binding.submitButton.performClick()
        // Waits up to 5 s for the login activity to finish itself after the second submit, which
        // sets the result code checked by the caller.
        repeat(50) { if (!login.isFinishing) runFor(100) }
    }

    private fun openNotifications(): Pair<CallCallActivity, NotificationsFragment> {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.generateGuestId(app) // as the splash does
        // commit() writes synchronously, so the flag is in place before the activity below reads
        // its preferences.
        app.getSharedPreferences("USER_PREF", 0).edit().putBoolean("onboarding-completed", true).commit()
        val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
        // Lets the hub settle before the link is routed; the later wait gives the fragment time to
        // attach.
        runFor(1500)
        DeepLinkHandler.openUrl("https://app.example/notifications")
        runFor(2000)
        // single() fails if the link produced no NotificationsFragment or more than one.
        return hub to hub.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().single()
    }

    @Test
    fun guestSignsInFromTheNotificationsScreenAndThenSeesTheirNotifications() {
        // She signed up on her old phone; Kabir called her own link, and then Rukmini's
        val me = Hub.signUp("9876522222", "Nisha")["user_data"].asJsonObject["user_id"].asString
        val kabir = Hub.signUp("9876522223", "Kabir")["token"].asString
        Hub.call(kabir, me)
        Hub.call(kabir, Hub.signUp("9876522224", "Rukmini")["user_data"].asJsonObject["user_id"].asString)
        val (hub, notifications) = openNotifications()
        assertEquals(View.VISIBLE, notifications.binding.createAccountView.root.visibility)
        capture(hub, "notifications-guest")
        notifications.binding.createAccountView.signINCTA.performClick()
        // The pending request is kept so that its intent can both build the LoginActivity and
        // later be matched when the result is delivered.
        val request = shadowOf(hub).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, request.intent.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, request.intent).setup().get()
        signIn(login, "9876522222")
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // receiveResult routes RESULT_OK to the hub under the same request intent, as if the login
        // activity had returned.
        shadowOf(hub).receiveResult(request.intent, Activity.RESULT_OK, null)
        runFor(2000)
        assertEquals(View.GONE, notifications.binding.createAccountView.root.visibility)
        val list = notifications.binding.notificationRecycleView
        assertEquals(1, list.adapter!!.itemCount) // hers alone, naming the other party
        assertTrue(Hub.shows(list, "Call with Kabir"))
        capture(hub, "notifications-signed-in")
    }
}
