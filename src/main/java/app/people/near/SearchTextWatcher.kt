package app.people.near

import android.text.Editable
import android.text.TextWatcher
import com.android.zero.people.PeopleTabFragment

class SearchTextWatcher(private val fragment: PeopleTabFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A new filter on the fragment's adapter is built on every keystroke, so no
        // state carries between calls.
        app.contacts.ui.ContactFilter(fragment.adapter).filter(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed
    }

    override fun afterTextChanged(s: Editable?) {
        // No action needed
    }
}
