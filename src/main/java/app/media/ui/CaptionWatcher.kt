/*
 * Keeps the post view model's description in step with a caption field, copying the field's whole
 * text into it after every edit.
 */
package app.media.ui

import android.text.Editable
import android.text.TextWatcher
import com.android.zero.creation.ui.PostFragmentV2

private class CaptionWatcher(
    private val fragment: PostFragmentV2
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        fragment.viewModel.description =
            s.toString()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
