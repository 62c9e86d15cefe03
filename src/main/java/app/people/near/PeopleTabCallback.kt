/*
 * Handles the contact-sync outcome for a PeopleTabFragment. After a sync it starts a data reload
 * in the view model's scope and hides the error frame at once, without waiting for the reload. A
 * declined sync does nothing.
 */
package app.people.near

import android.view.View
import androidx.lifecycle.viewModelScope
import app.onboard.handlers.SyncContactsFragment.SyncContactsListener
import com.android.zero.people.PeopleTabFragment
import com.android.zero.people.viewModel.LoadDataCoroutine
import kotlinx.coroutines.launch

class PeopleTabCallback(private val fragment: PeopleTabFragment) : SyncContactsListener {
    override fun onContactsSynced() {
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.LoadDataCoroutine(false)
        }
        fragment.binding.errorFrame.visibility = View.GONE
    }

    override fun onContactsDeclined() {
    }
}
