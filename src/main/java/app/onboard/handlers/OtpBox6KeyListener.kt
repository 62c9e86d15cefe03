/*
 * On Delete, a sixth OTP box holding text is cleared and deleteFlag is set for the shared OTP
 * logic; an empty box moves focus back to the fifth box. Returning false leaves the event to
 * default handling.
 */
package app.onboard.handlers

import android.view.KeyEvent
import android.view.View
import com.android.zero.onboard.ui.LoginActivity
import kotlin.jvm.internal.Ref.BooleanRef

class OtpBox6KeyListener(private val activity: LoginActivity, private val deleteFlag: BooleanRef): View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) if (activity.binding.otpDigit6.text.toString().isNotEmpty()) {
            deleteFlag.element = true
            activity.binding.otpDigit6.setText("")
        } else activity.binding.otpDigit5.requestFocus()
        return false
    }
}
