/*
 * Wraps one FeedActions controller so it can be passed around as a single value.
 */
package app.feed.navigation

import app.navigation.FeedActions

internal class ListFeedHolder(
        val listFeedController: FeedActions)
