/*
 * Enumerates the five subtypes a post can take, including DEFAULT.
 */
package com.android.zero.feed.data.models

enum class PostSubType {
    PROBLEM,
    QUESTION,
    DEFAULT,
    NEED_HELP,
    GIVE_HELP
}
