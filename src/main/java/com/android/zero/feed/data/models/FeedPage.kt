/*
 * Wraps one feed response, read from the JSON key "data".
 */
package com.android.zero.feed.data.models

import com.google.gson.annotations.SerializedName

data class FeedPage(
    @SerializedName("data")
    val pageResponse: FeedPageResponse
)
