/*
 * Pairs a post id with the id of one of its comments to delete.
 */
package com.android.zero.feed.domain.data

data class DeleteCommentRequest(
    val postId: String,
    val commentId: String
)
