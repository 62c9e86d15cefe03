/*
 * Test helpers that sign a number in through the real login screen against the test backend, then
 * open the call hub on its My Links tab. Sign-in is asynchronous, so each stage is awaited by
 * polling the main looper with runUntil instead of waiting a fixed time.
 */
package app.callcall.timing

import android.view.View
import app.utils.AppPreferences
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.android.zero.onboard.ui.LoginActivity
import host.TestBackend
import host.runFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Runs the main looper until [done] holds, for up to about 20 s of wall-clock time. */
fun runUntil(done: () -> Boolean) = repeat(200) { if (!done()) { Thread.sleep(80); runFor(100) } }

/** Signs [phone] in with the OTP the stand-in issued (the sixth digit submits), then opens the hub on My Links. */
fun signedInHub(phone: String): CallCallActivity {
    AppPreferences.generateGuestId(RuntimeEnvironment.getApplication()) // as the splash does
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.binding.dialerInput.setText(phone)
    login.binding.submitButton.performClick()
    // The OTP section becomes visible once the number has been accepted.
    runUntil { login.findViewById<View>(R.id.lnOTP)!!.visibility == View.VISIBLE }
    val boxes = with(login.binding) { listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6) }
    // Each character of the issued code goes into its own box, in order.
    TestBackend.stub.lastOtp(phone).forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
    val prefs = login.getSharedPreferences("USER_PREF", 0)
    // Login is complete once the app stores its logged-in flag in USER_PREF. Polling for it avoids
    // racing the verify request.
    runUntil { prefs.getBoolean("PREF_IS_USER_LOGIN", false) }
    prefs.edit().putBoolean("onboarding-completed", true).commit() // as the onboarding's last page does
    val hub = Robolectric.buildActivity(CallCallActivity::class.java).setup().get()
    hub.binding.bottomNav.selectedItemId = R.id.myLinks
    // Gives the My Links tab time to load its list before callers look for rows.
    runFor(2000)
    return hub
}
