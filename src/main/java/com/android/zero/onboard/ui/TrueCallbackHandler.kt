/*
 * Handles the three outcomes of the Truecaller profile-sharing flow on LoginActivity's state. Both
 * failure paths record an analytics event, increase failureCount, enable resend and show a toast
 * with the error type. The verification-required path also shows the dialer and focuses its input
 * with the keyboard. A shared profile stores the name and phone number on the activity and then
 * requests an OTP through its presenter.
 */
package com.android.zero.onboard.ui

import android.util.Log
import android.view.View
import android.widget.Toast
import com.android.zero.R
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import app.utils.show

/** Callback for Truecaller profile‑sharing sheet, forwarded to [LoginActivity] UI helpers. */
class TrueCallbackHandler(private val loginActivity: LoginActivity) : ITrueCallback {
    override fun onFailureProfileShared(trueError: TrueError) {
        loginActivity.trackEvent("onb_true_failure_${trueError.errorType}")
        Log.d(loginActivity.logTag, "onFailureProfileShared: ${trueError.errorType}")
        // Manual login is offered only for error types 13 and 14. Every other error clears the
        // flag.
        loginActivity.shouldShowManualLogin =
            trueError.errorType == 14 || trueError.errorType == 13
        loginActivity.failureCount++
        if (loginActivity.failureCount >= 1) loginActivity.enableResend()
        Toast.makeText(
            loginActivity,
            loginActivity.getString(R.string.unable_to_login) + trueError.errorType,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onSuccessProfileShared(trueProfile: TrueProfile) {
        Log.d(loginActivity.logTag, "onSuccessProfileShared: $trueProfile")
        loginActivity.isProfileReceived = true
        loginActivity.trackEvent("onb_true_p_received")
        // The profile source is recorded as pending so it is carried with the OTP request that
        // follows.
        loginActivity.pendingSource = loginActivity.profileSource
        loginActivity.userFullName = trueProfile.firstName + " " + trueProfile.lastName
        // A number such as "+919876543210", 13 characters long, gives the digits "9876543210" from
        // index 3 and the country code "91" from indices 1 to 3.
        if (trueProfile.phoneNumber.length > 10) {
            loginActivity.phoneDigits = trueProfile.phoneNumber.substring(3)
            loginActivity.countryCode = trueProfile.phoneNumber.substring(1, 3)
        } else {
            // Shorter numbers carry no country prefix: they are taken whole and the country code
            // is left unchanged.
            loginActivity.phoneDigits = trueProfile.phoneNumber
        }
        // The OTP is requested for the phone digits just extracted, so they must be set first.
        loginActivity.presenter.requestOtp(
            loginActivity.phoneDigits,
            null,
            true
        )
    }

    override fun onVerificationRequired(trueError: TrueError) {
        loginActivity.trackEvent("onb_true_failure_${trueError.errorType}")
        loginActivity.binding.lnDialer.show()
        Log.d(loginActivity.logTag, "onVerificationRequired: ${trueError.errorType}")
        loginActivity.failureCount++
        if (loginActivity.failureCount >= 1) loginActivity.enableResend()
        Toast.makeText(
            loginActivity,
            loginActivity.getString(R.string.unable_to_login) + trueError.errorType,
            Toast.LENGTH_SHORT
        ).show()

        // The dialer input is found through the motion layout's root view, using an ID from
        // another R class, and the keyboard is then shown for it.
        val etDialer = loginActivity.binding
            .motionLayout
            .rootView
            .findViewById<View>(videocall.global.free.wifi.calling.app.R.id.etDialer)

        loginActivity.showKeyboardFor(etDialer)
    }
}
