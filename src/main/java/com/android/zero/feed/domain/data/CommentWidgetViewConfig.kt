/*
 * Wraps a comment data config as a feed widget with a key and type id, builds deep copies of it
 * through JSON round trips, and expands its child comments into their own widget configs. The copy
 * getter serializes the whole object, empties the copied lists, then refills them with separate
 * JSON copies of each media item and each child comment, including each child's media items.
 * getNestedCommentData turns every child entry into a CommentWidgetViewConfig marked as nested,
 * carrying the parent id, and attaches paging cursors only to the first child and to the child at
 * index commentCount - 1.
 */
package com.android.zero.feed.domain.data

import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.feed.data.models.CommentData
import com.android.zero.feed.data.models.CommentNext
import com.android.zero.feed.data.models.CommentWidgetDataConfig
import com.android.zero.feed.data.models.MediaItem
import data.json.JsonMapper

class CommentWidgetViewConfig(
    val commentWidgetDataConfig: CommentWidgetDataConfig,
    val listOrientation: ListOrientation
) : WidgetViewConfig() {
    override fun getKey(): String {
        return commentWidgetDataConfig.id
    }

    val copy: CommentWidgetViewConfig?
        get() {
            // If the round trip yields null, every later safe call is a no-op and the getter
            // returns null.
            val commentCopy = JsonMapper.copyViaJson(
                this, CommentWidgetViewConfig::class.java
            )
            // The copied lists are emptied and rebuilt below from the source's items, so that each
            // entry is its own JSON copy rather than shared with the source.
            commentCopy?.commentWidgetDataConfig?.commentData?.data = ArrayList()
            commentCopy?.commentWidgetDataConfig?.mediaItems?.clear()
            commentWidgetDataConfig.mediaItems?.forEach {
                commentCopy?.commentWidgetDataConfig?.mediaItems?.add(
                    JsonMapper.copyViaJson(it, MediaItem::class.java) ?: return@forEach
                )
            }
            commentWidgetDataConfig.commentData?.data?.forEach {
                commentCopy?.commentWidgetDataConfig?.commentData?.data?.add(
                    (JsonMapper.copyViaJson(it, WidgetDataConfig::class.java) ?: return@forEach)
                            .apply {
                                // Each child must be a CommentWidgetDataConfig at runtime; any
                                // other type throws ClassCastException here or in the cast below.
                                val itemCopy = this as CommentWidgetDataConfig
                                itemCopy.mediaItems?.clear()
                                (it as CommentWidgetDataConfig).mediaItems?.forEach {
                                    itemCopy.mediaItems?.add(
                                        JsonMapper.copyViaJson(
                                            it,
                                            MediaItem::class.java
                                        ) ?: return@forEach
                                    )
                                }
                            }
                )
            }
            return commentCopy
        }

    override fun getTypeInt(): Int {
        return 105
    }

    fun getNestedCommentData(
        parentCommentId: String?,
        commentCount: Int,
        commentNext: CommentNext?,
        commentPrevious: CommentNext?
    ): List<WidgetViewConfig>? {
        // With orientation type 1, no nested list is produced.
        if (listOrientation.listOrientationType == 1) {
            return null
        } else {
            // Yields null when commentData or its data is null, which then falls through to return
            // null.
            commentWidgetDataConfig.commentData?.data?.mapIndexed { index, commentItemDataConfig ->
                val commentWidgetDataConfig1 = commentItemDataConfig as CommentWidgetDataConfig
                CommentWidgetViewConfig(commentWidgetDataConfig1, listOrientation).apply {
                    nestedComment = true
                    this.parentCommentId = parentCommentId
                    // With commentCount 3 and five children, index 0 gets commentPrevious and
                    // index 2 gets commentNext, while indices 3 and 4 get neither; if commentCount
                    // is 0 or above the list size, no child gets commentNext.
                    if (index == 0) {
                        this.commentPrevious = commentPrevious
                    }

                    if (index == commentCount - 1) {
                        this.commentNext = commentNext
                    }
                }
            }?.let {
                return it
            }
            return null
        }
    }

    /**
     * True only for configs built by getNestedCommentData.
     */
    var nestedComment = false
    var parentCommentId: String? = null
    var commentNext: CommentNext? = null
    var commentPrevious: CommentNext? = null
}
