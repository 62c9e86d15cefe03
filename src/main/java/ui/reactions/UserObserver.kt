/*
 * A LiveData observer tied to one user's row. It ignores emitted ids of other users and redraws
 * the whole adapter when the id equals this user's.
 */
package ui.reactions

import androidx.lifecycle.Observer
import com.android.zero.feed.data.models.User

/**
 * Written from its caller, ReactionsAdapter: watches ProfileUpdateViewModel.errorEvents for a
 * blocked user's row and refreshes the list when an event names that user.
 */
class UserObserver(private val user: User, private val adapter: ReactionsAdapter) : Observer<String> {
    override fun onChanged(value: String) {
        if (value == user.userId) adapter.notifyDataSetChanged()
    }
}
