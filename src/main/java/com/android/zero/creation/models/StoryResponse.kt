/*
 * Wraps a single story id string as a response model.
 */
package com.android.zero.creation.models

data class StoryResponse(
    val id: String
)
