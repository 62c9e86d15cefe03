/*
 * Wraps a geocoding reply: status code, version and address results.
 */
package com.android.zero.onboard.models

data class GeocodeResponseMyIndia(
    val responseCode: Int,
    val results: List<Data>,
    val version: String
)
