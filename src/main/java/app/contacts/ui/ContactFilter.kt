/*
 * Filters the adapter's full list by a text query and hands the matches back to the adapter, which
 * then shows them in place of the full list. Only contact and user items can match, by name or
 * phone number substring.
 */
package app.contacts.ui

import android.widget.Filter
import com.android.zero.feed.data.models.User
import com.android.zero.onboard.models.SyncContactData

class ContactFilter(private val adapter: PeopleListAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        // Only the query is lowercased, so names match case-insensitively but phone numbers are
        // compared as stored; a null constraint behaves like an empty one.
        val query = constraint?.toString()?.lowercase() ?: ""
        val filterResults = FilterResults()
        when {
            // The full list itself is returned, not a copy, so filterList and list then point to
            // the same ArrayList.
            query.isEmpty() -> {
                // If the query is empty, reset to original list
                filterResults.values = adapter.list
            }

            else -> {
                val filteredList = ArrayList<Any>()
                // Items of any other type never appear in a non-empty result. Example: query "Ann"
                // becomes "ann" and keeps a user named "Joanna".
                adapter.list.forEach { item ->
                    when (item) {
                        is SyncContactData -> {
                            if (item.name?.lowercase()?.contains(query) == true) {
                                filteredList.add(item)
                            } else if (item.phoneNumber?.contains(query) == true) {
                                filteredList.add(item)
                            }
                        }

                        is User -> {
                            if (item.name?.lowercase()?.contains(query) == true) {
                                filteredList.add(item)
                            } else if (item.phoneNumber?.contains(query) == true) {
                                filteredList.add(item)
                            }
                        }
                    }
                }
                // The result is handed to publishResults, which sets filterList on the main
                // thread right before notifyDataSetChanged is called.
                filterResults.values = filteredList
            }
        }

        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // A null result becomes a new empty list, so filterList is never left null.
        adapter.filterList = if (results?.values == null) arrayListOf() else results.values as ArrayList<Any>
        adapter.notifyDataSetChanged()
    }
}
