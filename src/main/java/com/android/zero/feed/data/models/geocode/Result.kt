/*
 * One geocode result: address components, formatted address, geometry, place id and type tags.
 */
package com.android.zero.feed.data.models.geocode

data class Result(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val geometry: Geometry,
    val place_id: String,
    val types: List<String>
)
