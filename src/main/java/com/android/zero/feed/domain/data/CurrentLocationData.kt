/*
 * Mutable holder for a location's display text, coordinates, visible map bounds and optional place
 * id.
 */
package com.android.zero.feed.domain.data

import com.google.android.libraries.maps.model.LatLng
import com.google.android.libraries.maps.model.LatLngBounds

data class CurrentLocationData(
    var currentLocationString: String?,
    var currentLatLng: LatLng?,
    var bounds: LatLngBounds?,
    var placeId: String? = null
)
