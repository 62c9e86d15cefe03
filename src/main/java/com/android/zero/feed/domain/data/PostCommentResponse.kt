/*
 * Gson model carrying a single id string read from the JSON key id.
 */
package com.android.zero.feed.domain.data

import com.google.gson.annotations.SerializedName

data class PostCommentResponse(
    @SerializedName("id") val id: String
)
