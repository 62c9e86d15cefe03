/*
 * Handles a tap on a map filter. It clears the markers, works out the category filters from the
 * tapped filter and the fragment's current ones, and hands them back to the fragment. It then
 * reloads the widgets and logs a "channel_click" event with the filter name.
 */
package feed.listener

import app.feed.navigation.ListFeedHolder
import com.android.zero.feed.data.models.FilterItem
import com.android.zero.feed.presentation.fragment.MapsFragment

class MapFilterListener internal constructor(
    internal val mapNavigator: ListFeedHolder,
    val mapView: MapsFragment
) : ViewListenerBase(),
    FilterListener, NavigationListener, MapViewListener {

    override fun onFilterSelected(filter: FilterItem, isSelected: Boolean) {
        // When mapController is null the markers are not cleared, but the filters are still
        // applied and the widgets still reload.
        mapView.mapController?.clearMarkers()
        val categoryFilters = mapView.listFeedViewModel.categoryFilters.select(
            filter, mapView.categoryFilters
        )
        mapView.handleFiltersResult(
             categoryFilters
        )
        mapView.loadWidgets()
        mapView.eventTracker.
        logAction("channel_click", filter.filterName)
    }
}
