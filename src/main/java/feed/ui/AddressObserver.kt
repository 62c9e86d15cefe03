/*
 * Collects each address emitted by CurrentLocationStore and moves the fragment's map to it. If the
 * address has bounds, the map fits those bounds; otherwise, if it has a current point, the map
 * centres on that point. Either move clears the markers. An emission that arrives while the
 * fragment has no view or no map is dropped.
 */
package feed.ui

import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.feed.presentation.fragment.MapsFragment
import com.google.android.libraries.maps.CameraUpdateFactory

class AddressObserver(private val fragment: MapsFragment) {
    suspend fun observe() {
        CurrentLocationStore.observeAddress().collect { address ->
            if (fragment.view == null || fragment.googleMap == null) return@collect
            fragment.binding.locationHeader.setCurrentLocation(address)
            if (address.bounds != null) {
                // A padding of 0 fits the bounds flush against the map's edges.
                val mapCenter = CameraUpdateFactory.newLatLngBounds(address.bounds, 0)
                fragment.googleMap?.apply {
                    // The move listener is detached so the fragment is not notified of this camera
                    // move. In this branch it is set back to the fragment only after loadWidgets
                    // runs.
                    setOnCameraMoveListener(null)
                    moveCamera(mapCenter)
                    fragment.mapController?.clearMarkers()
                }
                fragment.loadWidgets()
                fragment.googleMap?.setOnCameraMoveListener(fragment)
            } else if (address.currentLatLng != null) {
                fragment.googleMap?.setOnCameraIdleListener(fragment)
                val latLng =
                    CameraUpdateFactory.newLatLng(address.currentLatLng)
                fragment.googleMap?.apply {
                    setOnCameraMoveListener(null)
                    moveCamera(latLng)
                    fragment.mapController?.clearMarkers()
                }
            }
        }
    }
}
