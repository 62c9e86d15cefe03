/*
 * Adds no members to WidgetListener; it only lets a listener be typed as a MapViewListener.
 */
package feed.listener

interface MapViewListener : WidgetListener{

}
