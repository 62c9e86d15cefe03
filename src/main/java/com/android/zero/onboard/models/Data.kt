/*
 * Holds one geocoded address result. Every field is a nullable string, including coordinates and
 * distances, so any part missing from a response simply stays null.
 */
package com.android.zero.onboard.models

data class Data(

    val area: String?,
    val city: String?,
    val district: String?,
    val formatted_address: String?,
    val houseName: String?,
    val houseNumber: String?,
    val lat: String?,
    val lng: String?,
    val locality: String?,
    val pincode: String?,

    val poi: String?,

    val poi_dist: String?,
    val state: String?,
    val street: String?,

    val street_dist: String?,
    val subDistrict: String?,
    val subLocality: String?,
    val subSubLocality: String?,

    val village: String?
)
