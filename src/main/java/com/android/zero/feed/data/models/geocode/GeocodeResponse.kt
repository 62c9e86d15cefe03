/*
 * Top-level geocoding reply: a list of results plus a status string.
 */
package com.android.zero.feed.data.models.geocode

data class GeocodeResponse(val results: List<Result>, val status: String)
