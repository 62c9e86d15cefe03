package app.utils

/**
 * What a report or an action is about; the name is sent to the backend as the item's type.
 */
enum class FeedItemType { user, comment, story }
