/*
 * Combines the base click hook with ReactionListener, and takes a NavigationContext when built.
 */
package feed.listener

import app.feed.navigation.NavigationContext

class ProfileListener internal constructor(
    navigator: NavigationContext
) : ViewListenerBase(), ReactionListener
