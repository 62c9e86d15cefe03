/*
 * Counts down 60 seconds in one-second ticks on LoginActivity's countdown label, then turns the
 * retry text black and enables it.
 */
package com.android.zero.onboard.ui

import android.os.CountDownTimer
import com.android.zero.R

internal class ResendCountDownTimer(private val loginActivity: LoginActivity) :
    CountDownTimer(60_000L, 1_000L) {
    override fun onFinish() {
        loginActivity.binding.tvRetryOtp.setTextColor(loginActivity.resources.getColor(R.color.black))
        loginActivity.binding.tvRetryOtp.isEnabled = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds are zero-padded to two digits: 9500 ms gives "00:09" and 42000 ms gives
        // "00:42".
        loginActivity.binding.tvCountdownTimer.text =
            "00:" + if (millisUntilFinished / 1000 < 10) "0${millisUntilFinished / 1000}" else "${millisUntilFinished / 1000}"
    }
}
