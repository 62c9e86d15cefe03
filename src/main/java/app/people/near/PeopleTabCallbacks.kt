/*
 * Relays the people tab's callbacks to the host fragment's views: an action shows the top card
 * with one header text, and a dismissal shows the bottom card with another. Both read the
 * fragment's binding, so they need an inflated view.
 */
package app.people.near

import android.view.View
import com.android.zero.R
import com.android.zero.people.PeopleTabFragment

class PeopleTabCallbacks(private val fragment: PeopleNearFragment) : PeopleTabFragment.Callback {
    override fun onAction() {
        fragment.binding.bottomCard.visibility = View.GONE
        fragment.binding.topCard.visibility = View.VISIBLE
        fragment.binding.headerText.text = fragment.getString(R.string.connect_with_all_with_friends)
    }

    override fun onDismiss() {
        fragment.binding.bottomCard.visibility = View.VISIBLE
        fragment.binding.topCard.visibility = View.GONE
        fragment.binding.headerText.text = fragment.getString(R.string.see_complete_list)
    }
}
