package feed.ui

import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.feed.presentation.fragment.MapsFragment
import fb.o_2
import ib.k0_2
import ib.k_2

/**
 * Every map bound the loader emits is written back into the location store as the current address
 * data.
 */
class MapChangeObserver(private val fragment: MapsFragment) {
    suspend fun observe() {
        // Turn the map bounds channel into a flow and store every bound it emits
        o_2.k(
            k0_2(k_2(fragment.listFeedViewModel.mapDataLoader.geoLocationFlow))
        ) { bounds ->
            CurrentLocationStore.setAddressData(bounds)
        }
    }
}
