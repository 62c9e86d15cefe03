/*
 * Feedback payload in which every field is optional and defaults to null.
 */
package com.android.zero.callcall.models

data class FeedbackRequest(
    val audioRating: Int? = null, val videoRating: Int? = null,
    val feedback: String? = null, val feedbackQuestion: String? = null
)
