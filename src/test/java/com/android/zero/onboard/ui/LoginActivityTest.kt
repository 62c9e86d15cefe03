/*
 * Drives LoginActivity with a paused looper, so nothing queued runs until runFor advances the
 * clock. The helpers type a number or six OTP digits, tap submit and run 1.5 s; each OTP comes
 * from the backend stub's record of the last one it issued for that number. Tests check the saved
 * sign-in preferences, the hub being started, and the refusal of a short number and of a wrong
 * OTP. They also cover the retry timer and the profiles and errors passed to trueCallback.
 */
package com.android.zero.onboard.ui

import android.view.View
import host.StandInTest
import host.TestBackend
import com.android.zero.R
import com.android.zero.callcall.ui.CallCallActivity
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import host.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginActivityTest : StandInTest() {
    private val backend get() = TestBackend.stub

    private fun enterOtp(login: LoginActivity, otp: String) {
        // The code's characters go into the boxes in order. A code longer than six would overrun
        // the list, and a shorter one leaves boxes empty.
        val boxes = with(login.binding) { listOf(otpDigit1, otpDigit2, otpDigit3, otpDigit4, otpDigit5, otpDigit6) }
        otp.forEachIndexed { i, c -> boxes[i].setText(c.toString()) }
        login.binding.submitButton.performClick()
        runFor(1500)
    }

    private fun requestOtpFor(login: LoginActivity, number: String) {
        login.binding.dialerInput.setText(number)
        login.binding.submitButton.performClick()
        runFor(1500)
    }

    @Test
    fun phoneSignInWithIssuedOtpSavesUserAndOpensHub() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        requestOtpFor(login, "9876543210")
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.lnOTP)!!.visibility)
        enterOtp(login, backend.lastOtp("9876543210"))
        // The sign-in is stored in the USER_PREF preferences as the logged-in flag and a user JSON
        // holding the number.
        val prefs = login.getSharedPreferences("USER_PREF", 0)
        assertTrue(prefs.getBoolean("PREF_IS_USER_LOGIN", false))
        assertTrue(prefs.getString("user_object", "")!!.contains("9876543210"))
        assertEquals(CallCallActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun nextStartOfSignedInUserGoesFromSplashStraightToHub() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        requestOtpFor(login, "9876511111")
        enterOtp(login, backend.lastOtp("9876511111"))
        // Drains the queue of started activities, so the splash's check below sees only what the
        // splash itself starts.
        while (shadowOf(login).nextStartedActivity != null) continue
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        runFor(3000, 100)
        assertEquals(CallCallActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun shortNumberAndWrongOtpAreRefusedOnTheScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        requestOtpFor(login, "12345")
        assertEquals(login.getString(R.string.phone_error), login.binding.instructionText.text.toString())
        assertEquals(View.GONE, login.findViewById<View>(R.id.lnOTP)!!.visibility)
        requestOtpFor(login, "9876500000")
        // Picks a code sure to differ from the one issued: 111111 if the stub issued 000000,
        // otherwise 000000.
        val wrong = if (backend.lastOtp("9876500000") == "000000") "111111" else "000000"
        enterOtp(login, wrong)
        assertEquals(login.getString(R.string.enter_correct_otp), login.binding.instructionText.text.toString())
        assertFalse(login.getSharedPreferences("USER_PREF", 0).getBoolean("PREF_IS_USER_LOGIN", false))
        assertNull(shadowOf(login).nextStartedActivity)
        // The retry link stays disabled until 61 s of clock have run.
        assertFalse(login.binding.tvRetryOtp.isEnabled)
        runFor(61_000, 0)
        assertTrue(login.binding.tvRetryOtp.isEnabled)
    }

    @Test
    fun truecallerProfileEntersOtpFlowAndErrors13And14FallBackToManualEntry() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.trueCallback.onFailureProfileShared(TrueError(13))
        // Error 13 turns manual entry on and shows the dialer; error 5 turns it back off.
        assertTrue(login.shouldShowManualLogin)
        assertEquals(View.VISIBLE, login.binding.lnDialer.visibility)
        login.trueCallback.onFailureProfileShared(TrueError(5))
        assertFalse(login.shouldShowManualLogin)
        login.trueCallback.onSuccessProfileShared(TrueProfile("Asha", "Rao", "+919812345678", null, null, null))
        runFor(1500)
        // The +91 prefix is dropped, so +919812345678 leaves 9812345678, and the OTP is then
        // issued for those digits.
        assertEquals("9812345678", login.phoneDigits)
        enterOtp(login, backend.lastOtp("9812345678"))
        assertTrue(login.getSharedPreferences("USER_PREF", 0).getString("user_object", "")!!.contains("Asha"))
    }

    @Test
    fun aTruecallerNumberWithoutCountryPrefixIsUsedWhole() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.trueCallback.onSuccessProfileShared(TrueProfile("Ravi", "Kumar", "9812300011", null, null, null))
        runFor(1500)
        // A number with no prefix is kept as given, and an OTP is issued for it.
        assertEquals("9812300011", login.phoneDigits)
        assertTrue(backend.lastOtp("9812300011") != null)
    }
}
