/*
 * Adds no members to WidgetListener, and FeedListener builds on it.
 */
package feed.listener

interface ViewListener : WidgetListener{

}
