/*
 * Fetches category filters, passing false and the localized see_all string. Each emitted result
 * goes to the fragment's handleFiltersResult while the flow is collected.
 */
package feed.ui

import com.android.zero.R
import com.android.zero.feed.presentation.fragment.MapsFragment

class SeeAllFeedCollector(private val fragment: MapsFragment) {
    suspend fun collect() {
        val seeAllString = fragment.resources.getString(R.string.see_all)
        val newFeedSeeAllFlow = fragment.listFeedViewModel.categoryFilters
            .fetchFilters(false, seeAllString)
        newFeedSeeAllFlow.collect { result ->
            fragment.handleFiltersResult(result)
        }
    }
}
