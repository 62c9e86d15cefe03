/*
 * Builds one flat set of address strings for a coordinate from one of three sources: a geocoding
 * Result with typed components, an Android Address, or an onboarding Data record. Each secondary
 * constructor stores the LatLng through the primary one, copies it into coordinates and fills the
 * sublocality and locality slots. It then derives displayLocation from those two slots, and
 * completeAddress from a building name when there is one. The three constructors repeat the same
 * displayLocation rule, so a change to it must be made in each. The object travels through a
 * Parcel in one fixed field order that writeToParcel and CREATOR share.
 */
package com.android.zero.feed.data.models.geocode

import android.location.Address
import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.android.zero.onboard.models.Data
import com.google.android.libraries.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * Data class to house all the text corresponding to a LatLng
 */
data class GeocoderDataSet(val latLong: LatLng?) : BaseModel() {

    /**
     * Holds latitude at index 0 and longitude at index 1, copied from latLong by every secondary
     * constructor.
     */
    @SerializedName("coordinates")
    var coordinates: DoubleArray? = null

    @SerializedName("completeAddress")
    var completeAddress: String? = null

    /**
     * First part of displayLocation, taken from a sublocality component, Address.subLocality or
     * Data.subLocality.
     */
    var levelOneInformation: String? = null //sublocality

    /**
     * Second part of displayLocation; the Address constructor falls back to subAdminArea when
     * locality is empty.
     */
    var subAdminAreaLevelTwoInformation: String? = null //locality & subadminArea

    @SerializedName("city")
    var city: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("county")
    var country: String? = null

    @SerializedName("pincode")
    var postalCode: String? = null

    @SerializedName("displayLocation")
    var displayLocation: String? = null

    @SerializedName("placeID")
    var placeID: String? = null

    /**
     * Copies placeID, then scans every address component and lets each matching type tag set its
     * field.
     */
    constructor(addressResult: Result, latLong: LatLng) : this(latLong) {
        this.placeID = addressResult.place_id
        coordinates = doubleArrayOf(latLong.latitude, latLong.longitude)
        var buildingName: String? = null
        run loop@{
            // The checks are independent, so one component can fill several fields, and a later
            // component of the same type overwrites an earlier one; a component tagged both
            // locality and sublocality sets only levelOneInformation.
            addressResult.address_components.forEach {
                if (it.types.contains("sublocality")) {
                    levelOneInformation = it.long_name
                }
                if (it.types.contains("locality") && !it.types.contains("sublocality")) {
                    subAdminAreaLevelTwoInformation = it.long_name
                }
                if (it.types.contains("administrative_area_level_2")) {
                    city = it.long_name
                }
                if (it.types.contains("administrative_area_level_1")) {
                    state = it.long_name
                }
                if (it.types.contains("country")) {
                    country = it.long_name
                }
                if (it.types.contains("postal_code")) {
                    postalCode = it.long_name
                }
                // The premise is kept only locally and used to build completeAddress.
                if (it.types.contains("premise")) {
                    buildingName = it.long_name
                }
            }
        }
        // Joins the two levels and skips an empty one: sublocality A and locality B give "A, B",
        // while no sublocality gives just "B".
        displayLocation = when {
            levelOneInformation.isNullOrEmpty() -> {
                subAdminAreaLevelTwoInformation
            }
            subAdminAreaLevelTwoInformation.isNullOrEmpty() -> {
                levelOneInformation
            }
            else -> {
                levelOneInformation + ", " + subAdminAreaLevelTwoInformation
            }
        }
        // With premise P this becomes "P, displayLocation, state"; otherwise the result's
        // formatted_address is used unchanged.
        completeAddress = if (!buildingName.isNullOrBlank()) {
            "$buildingName, $displayLocation, $state"
        } else {
            addressResult.formatted_address
        }
    }

    /**
     * placeID stays null on this path.
     */
    constructor(address: Address, latLong: LatLng) : this(latLong) {
        coordinates = doubleArrayOf(latLong.latitude, latLong.longitude)
        // Falls back to an empty string when the Address has no first address line.
        completeAddress = address.getAddressLine(0) ?: ""
        levelOneInformation = address.subLocality
        subAdminAreaLevelTwoInformation = address.locality
        // subAdminArea fills only the display slot; city below still takes locality as it is,
        // which may be null.
        if (subAdminAreaLevelTwoInformation.isNullOrEmpty() && !address.subAdminArea.isNullOrEmpty()) {
            subAdminAreaLevelTwoInformation = address.subAdminArea
        }
        city = address.locality
        state = address.adminArea
        country = address.countryName
        postalCode = address.postalCode
        displayLocation = when {
            levelOneInformation.isNullOrEmpty() -> {
                subAdminAreaLevelTwoInformation
            }
            subAdminAreaLevelTwoInformation.isNullOrEmpty() -> {
                levelOneInformation
            }
            else -> {
                levelOneInformation + ", " + subAdminAreaLevelTwoInformation
            }
        }
        // A non-blank premises replaces the address line with "premises, displayLocation, state".
        if (!address.premises.isNullOrBlank()) {
            completeAddress = "${address.premises}, $displayLocation, $state"
        }
    }

    /**
     * placeID stays null here, and country is taken from the record's area.
     */
    constructor(addressResult: Data, latLong: LatLng) : this(latLong) {
        coordinates = doubleArrayOf(latLong.latitude, latLong.longitude)
        levelOneInformation = addressResult.subLocality
        subAdminAreaLevelTwoInformation = addressResult.locality
        city = addressResult.city
        state = addressResult.state
        country = addressResult.area
        postalCode = addressResult.pincode
        displayLocation = when {
            levelOneInformation.isNullOrEmpty() -> {
                subAdminAreaLevelTwoInformation
            }
            subAdminAreaLevelTwoInformation.isNullOrEmpty() -> {
                levelOneInformation
            }
            else -> {
                levelOneInformation + ", " + subAdminAreaLevelTwoInformation
            }
        }
        // Number "12" with name "Rose Villa" gives "12, Rose Villa", and a number alone gives
        // "12"; otherwise houseName is used, and when it is null or blank completeAddress falls
        // back to formatted_address.
        val buildingName: String? = if (!addressResult.houseNumber.isNullOrEmpty() &&
            !addressResult.houseName.isNullOrEmpty()
        ) {
            addressResult.houseNumber + ", " + addressResult.houseName
        } else if (!addressResult.houseNumber.isNullOrEmpty()) {
            addressResult.houseNumber
        } else {
            addressResult.houseName
        }
        completeAddress = if (!buildingName.isNullOrBlank()) {
            "$buildingName, $displayLocation, $state"
        } else {
            addressResult.formatted_address
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes latLong followed by every other field, in the order createFromParcel reads them.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A field added here must be read at the same position in createFromParcel, or every later
        // value lands in the wrong property.
        out.writeParcelable(latLong, flags)
        out.writeDoubleArray(coordinates)
        out.writeString(completeAddress)
        out.writeString(levelOneInformation)
        out.writeString(subAdminAreaLevelTwoInformation)
        out.writeString(city)
        out.writeString(state)
        out.writeString(country)
        out.writeString(postalCode)
        out.writeString(displayLocation)
        out.writeString(placeID)
    }

    /**
     * Reading restores latLong through the primary constructor, then the remaining fields.
     */
    companion object CREATOR : Parcelable.Creator<GeocoderDataSet> {
        override fun createFromParcel(parcel: Parcel): GeocoderDataSet {
            return GeocoderDataSet(parcel.readParcelable(GeocoderDataSet::class.java.classLoader)).apply {
                // createDoubleArray pairs with writeDoubleArray and returns null when null was
                // written.
                coordinates = parcel.createDoubleArray()
                completeAddress = parcel.readString()
                levelOneInformation = parcel.readString()
                subAdminAreaLevelTwoInformation = parcel.readString()
                city = parcel.readString()
                state = parcel.readString()
                country = parcel.readString()
                postalCode = parcel.readString()
                displayLocation = parcel.readString()
                placeID = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<GeocoderDataSet?> {
            return arrayOfNulls(size)
        }
    }
}
