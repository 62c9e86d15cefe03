package app.feed.ui

import android.text.TextUtils
import android.view.View
import app.onboard.language.EditProfileFragment
import app.utils.AppPreferences
import app.utils.showLongToast
import com.android.zero.R
import com.android.zero.people.PeopleTabFragment

class ClickHandler(
    private val target: Any?,
    private val code: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Each code expects a different target type; a wrong pairing throws a ClassCastException
        // on the cast. The story (0), vaccination (3) and media-picker branches called members
        // that no class has and no caller passes those codes; they are left out (README).
        when (code) {
            1 -> {
                val fragment = target as PeopleTabFragment
                fragment.activity?.onBackPressed()
            }
            else -> {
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
        }
    }
}
