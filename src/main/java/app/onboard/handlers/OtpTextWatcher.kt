package app.onboard.handlers

import android.text.Editable
import android.text.TextWatcher
import com.android.zero.onboard.ui.LoginActivity
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef

/**
 * Shared Ref holders let this watcher and the key listeners track length across callbacks. Growth
 * with all four boxes filled triggers verify; otherwise focus moves back.
 */
class OtpTextWatcher(private val previousLength: IntRef, private val currentLength: IntRef, private val ignoreChange: BooleanRef, private val activity: LoginActivity): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (currentLength.element > previousLength.element) {
            if (activity.binding.tvOtp1.text.isNotEmpty()
                && activity.binding.tvOtp2.text.isNotEmpty()
                && activity.binding.tvOtp3.text.isNotEmpty()
                && activity.binding.tvOtp4.text.isNotEmpty()
            ) {
                activity.binding.verifyButton.performClick()
            }
        } else if (currentLength.element == previousLength.element)
            activity.binding.tvOtp4.requestFocus()
        else
            activity.binding.tvOtp3.requestFocus()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Snapshots the length before each edit so afterTextChanged can tell growth from deletion.
        previousLength.element = currentLength.element
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!ignoreChange.element)
            // A null sequence counts as one deletion; ignoreChange skips a single update and then
            // resets.
            currentLength.element += s?.length ?: -1
        ignoreChange.element = false
    }
}
