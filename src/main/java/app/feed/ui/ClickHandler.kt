package app.feed.ui

import android.app.Activity
import android.text.TextUtils
import android.view.View
import app.mediapicker.MediaPickerFragment
import app.mediapicker.MediaSelectionCoroutine
import app.onboard.language.EditProfileFragment
import app.utils.AppPreferences
import app.utils.hideKeyboard
import app.utils.showLongToast
import app.utils.showToast
import com.android.zero.R
import com.android.zero.feed.presentation.views.StoryInfoView
import com.android.zero.people.PeopleTabFragment
import com.android.zero.vaccination.VaccinationFragment
import kotlinx.coroutines.launch

class ClickHandler(
    private val target: Any?,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each code expects a different target type; a wrong pairing throws a ClassCastException
        // on the cast.
        when (code) {
            0 -> {
                val storyView = target as StoryInfoView
                val context = storyView.context
                (context as Activity).hideKeyboard()
                storyView.close()
            }
            1 -> {
                val fragment = target as PeopleTabFragment
                fragment.activity?.onBackPressed()
            }
            2 -> {
                val fragment = target as EditProfileFragment
                // Marked as saving before validation; an empty name resets it, otherwise it stays
                // set while the update runs.
                fragment.isSaving = true
                val request = fragment.buildUpdateRequest(false, false)
                var isValid = true
                // A name made only of whitespace counts as empty once trimmed, and so does a null
                // name.
                if (TextUtils.isEmpty(request.name?.trim())) {
                    fragment.context?.showLongToast(fragment.getString(R.string.empty_name))
                    isValid = false
                }
                if (isValid) {
                    fragment.viewModel.updateProfileData(
                        request,
                        AppPreferences.getUserData(fragment.requireContext())?.userId.orEmpty()
                    )
                } else {
                    fragment.isSaving = false
                }
            }
            3 -> (target as VaccinationFragment).fetchData(true)
            else -> {
                val fragment = target as MediaPickerFragment
                // An empty selection shows an error toast and closes the picker instead of
                // starting selection.
                if (fragment.getSelectedMedia().isEmpty()) {
                    fragment.requireContext().showToast(
                        com.beltelio.uwmediapicker.R.string.uwmediapicker_toast_error_media_select_failed
                    )
                    fragment.dismiss()
                } else {
                    fragment.coroutineScope.launch {
                        MediaSelectionCoroutine(fragment).process()
                    }
                }
            }
        }
    }
}
