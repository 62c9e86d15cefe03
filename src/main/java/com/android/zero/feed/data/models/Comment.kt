/*
 * Abstract base for comments, exposing an id and a local flag.
 */
package com.android.zero.feed.data.models

abstract class Comment {
    abstract val id: String
    abstract val isLocal: Boolean

    companion object {
        const val IS_LOCAL = "is_local"
    }
}
