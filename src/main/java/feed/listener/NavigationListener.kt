/*
 * Adds no members to WidgetListener; it only lets a listener be typed as a NavigationListener.
 */
package feed.listener

interface NavigationListener : WidgetListener{

}
