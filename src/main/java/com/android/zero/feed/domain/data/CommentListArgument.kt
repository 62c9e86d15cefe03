/*
 * Bundles an optional request with optional preloaded comment data; both default to null.
 */
package com.android.zero.feed.domain.data

import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.CommentData

data class CommentListArgument(
    val request: Request? = null,
    val initialList: CommentData? = null
)
