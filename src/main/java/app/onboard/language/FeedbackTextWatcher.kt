/*
 * Enables the feedback sheet's confirm button from its input; only the after-change callback does
 * any work.
 */
package app.onboard.language

import android.text.Editable
import android.text.TextWatcher

class FeedbackTextWatcher(private val fragment: UserFeedbackBottomSheet) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Re-checked after every edit, so clearing the field disables confirm again.
        fragment.binding.confirmButton.isEnabled = editable.toString().isNotEmpty()
    }

}
