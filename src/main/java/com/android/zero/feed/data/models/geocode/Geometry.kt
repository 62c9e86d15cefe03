/*
 * Geometry of a geocoding result: point location, location type and viewport.
 */
package com.android.zero.feed.data.models.geocode

data class Geometry(val location: Location, val location_type: String, val viewport: Viewport)
