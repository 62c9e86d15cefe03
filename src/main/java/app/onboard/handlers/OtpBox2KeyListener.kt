/*
 * On Delete, a second OTP box holding text is cleared and deleteFlag is set for the shared OTP
 * logic; an empty box moves focus back to the first box. Returning false leaves the event to
 * default handling.
 */
package app.onboard.handlers

import android.view.KeyEvent
import android.view.View
import com.android.zero.onboard.ui.LoginActivity
import kotlin.jvm.internal.Ref.BooleanRef

class OtpBox2KeyListener(private val activity: LoginActivity, private val deleteFlag: BooleanRef): View.OnKeyListener {
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) if (activity.binding.otpDigit2.text.toString().isNotEmpty()) {
            deleteFlag.element = true
            activity.binding.otpDigit2.setText("")
        } else activity.binding.otpDigit1.requestFocus()

        return false
    }
}
