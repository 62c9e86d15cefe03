package app.people.near

import android.text.Editable
import android.text.TextWatcher
import com.android.zero.people.PeopleTabFragment

class SearchTextWatcher(private val fragment: PeopleTabFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A new filter is built on every keystroke and the fragment passed in is not used, so no
        // state carries between calls.
        app.contacts.ui.ContactFilter().filter(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No action needed
    }

    override fun afterTextChanged(s: Editable?) {
        // No action needed
    }
}
