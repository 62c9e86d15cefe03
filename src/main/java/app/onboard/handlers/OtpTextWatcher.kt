/*
 * Keeps a running character count across the OTP boxes. beforeTextChanged saves the current count,
 * and onTextChanged adds to it unless ignoreChange is set. afterTextChanged then compares the new
 * count with the saved one to choose between auto-submitting and moving focus.
 */
package app.onboard.handlers

import android.text.Editable
import android.text.TextWatcher
import com.android.zero.onboard.ui.LoginActivity
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

/**
 * Shared Ref holders let this watcher and the key listeners track length across callbacks. Growth
 * with all six boxes filled triggers verify; otherwise focus moves back.
 */
class OtpTextWatcher(private val previousLength: IntRef, private val currentLength: IntRef, private val ignoreChange: BooleanRef, private val activity: LoginActivity): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (currentLength.element > previousLength.element) {
            if (activity.binding.otpDigit1.text.isNotEmpty()
                && activity.binding.otpDigit2.text.isNotEmpty()
                && activity.binding.otpDigit3.text.isNotEmpty()
                && activity.binding.otpDigit4.text.isNotEmpty()
                && activity.binding.otpDigit5.text.isNotEmpty()
                && activity.binding.otpDigit6.text.isNotEmpty()
            ) {
                // Submits by clicking the button, so the button's own click handler does the
                // verification.
                activity.binding.submitButton.performClick()
            }
        } else if (currentLength.element == previousLength.element)
            // Equal counts refocus the sixth box; a falling count, the else below, refocuses the
            // fifth.
            activity.binding.otpDigit6.requestFocus()
        else
            activity.binding.otpDigit5.requestFocus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousLength.element = currentLength.element
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!ignoreChange.element)
            // Adds the box's whole text length after the change, and a null text subtracts one.
            // Example: the count is 2 and a box goes from empty to "7", so the count becomes 3 and
            // afterTextChanged sees growth.
            currentLength.element += s?.length ?: -1
        // ignoreChange suppresses only one callback, because it is reset here every time.
        ignoreChange.element = false
    }
}
