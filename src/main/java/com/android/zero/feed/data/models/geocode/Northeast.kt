/*
 * A north-east corner given as a latitude and longitude pair.
 */
package com.android.zero.feed.data.models.geocode

data class Northeast(val lat: Double, val lng: Double)
