package app.onboard.handlers

import app.utils.SmsRetrieverReceiver
import com.android.zero.onboard.ui.LoginActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Fills the four OTP boxes from the first four characters of the received code.
 */
class OtpListener(private val activity: LoginActivity): SmsRetrieverReceiver.SmsListener {
    override fun onCodeReceived(message: String?) {
        message?.apply {
            // Throws if the message is shorter than four characters.
            activity.binding.otpDigit1.setText(get(0).toString())
            activity.binding.otpDigit2.setText(get(1).toString())
            activity.binding.otpDigit3.setText(get(2).toString())
            activity.binding.otpDigit4.setText(get(3).toString())
        }
    }

    override fun onTimeout() {
        Snackbar.make(activity.binding.root, "Please try again later!", Snackbar.LENGTH_LONG).show()
    }
}
