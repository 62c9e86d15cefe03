/*
 * A latitude and longitude pair, used as the point in Geometry.
 */
package com.android.zero.feed.data.models.geocode

data class Location(val lat: Double, val lng: Double)
