/*
 * Serializable user profile fields, each nullable and defaulting to an empty string.
 */
package com.android.shuru.live.inlive.data

import kotlinx.serialization.Serializable

@Serializable
data class UserMetaData(
    val name: String? = "",
    val profileImage: String? = "",
    val profession: String? = "",
    val location: String? = "",
    val color: String? = ""
)
