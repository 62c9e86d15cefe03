/*
 * Holds the profile fields sent to update a user. Only userId has no default, and isAnon must be
 * passed explicitly even though it may be null. Every other field defaults to null, except
 * permissions, which defaults to 0. Only imageUrl carries an explicit @SerializedName, so the
 * other JSON keys follow the Gson instance's field naming.
 */
package com.android.zero.feed.data.models

import com.android.zero.creation.models.StoryRequest
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.google.gson.annotations.SerializedName

data class UserUpdateRequest(
    val isAnon: Boolean?,
    val name: String? = null,
    val userId: String,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val signUpTime: String? = null,
    val deeplink: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val bio: String? = null,
    val isBusiness: Boolean? = null,
    val location: GeocoderDataSet? = null,
    val permissions: Int = 0,
    val gender: String? = null,
    val allowContact: Boolean? = null,
    val audioMediaItems: List<StoryRequest.MediaItem>? = null,
    val showMyAddress: Boolean? = null,
    val profession: String? = null
)
