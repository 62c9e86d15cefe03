/*
 * Enumerates the two post kinds, text and media, parcelled by name.
 */
package com.android.zero.feed.data.models

enum class PostType {
    TEXT,
    MEDIA
}
