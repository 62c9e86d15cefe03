/*
 * One typed part of a geocoding address; GeocoderDataSet matches its types and copies long_name.
 */
package com.android.zero.feed.data.models.geocode

data class AddressComponent(val long_name: String, val short_name: String, val types: List<String>)
