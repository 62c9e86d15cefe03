package feed.listener

/**
 * Marker type of the listeners handed to feed widget views (WidgetView, BaseViewFactory); the
 * listener interfaces of this package (ViewListener, NavigationListener, ...) extend it.
 */
interface WidgetListener
