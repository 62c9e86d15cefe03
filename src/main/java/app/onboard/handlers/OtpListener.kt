package app.onboard.handlers

import app.utils.SmsRetrieverReceiver
import com.android.zero.onboard.ui.LoginActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Fills the six OTP boxes from the six characters of the received code.
 */
class OtpListener(private val activity: LoginActivity): SmsRetrieverReceiver.SmsListener {
    override fun onCodeReceived(message: String?) {
        message?.apply {
            // Throws if the message is shorter than six characters.
            activity.binding.otpDigit1.setText(get(0).toString())
            activity.binding.otpDigit2.setText(get(1).toString())
            activity.binding.otpDigit3.setText(get(2).toString())
            activity.binding.otpDigit4.setText(get(3).toString())
            activity.binding.otpDigit5.setText(get(4).toString())
            activity.binding.otpDigit6.setText(get(5).toString())
        }
    }

    override fun onTimeout() {
        Snackbar.make(activity.binding.root, "Please try again later!", Snackbar.LENGTH_LONG).show()
    }
}
