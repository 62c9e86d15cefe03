/*
 * Adds no members to WidgetListener; it only lets a listener be typed as a ReactionListener.
 */
package feed.listener

interface ReactionListener : WidgetListener{
}
