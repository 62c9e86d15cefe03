package feed.ui

import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.feed.presentation.fragment.MapsFragment
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Every map bound the loader emits is written back into the location store as the current address
 * data.
 */
class MapChangeObserver(private val fragment: MapsFragment) {
    suspend fun observe() {
        // Turn the map bounds channel into a flow and store every bound it emits
        fragment.listFeedViewModel.mapDataLoader.cameraChanges.value.receiveAsFlow().collect { bounds ->
            CurrentLocationStore.setAddressData(bounds)
        }
    }
}
