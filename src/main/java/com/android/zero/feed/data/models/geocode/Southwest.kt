/*
 * Holds the latitude and longitude of a viewport's south-west corner.
 */
package com.android.zero.feed.data.models.geocode

data class Southwest(
    val lat: Double,
    val lng: Double
)
