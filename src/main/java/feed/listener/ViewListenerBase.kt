/*
 * onViewClicked does nothing by default, so subclasses override it only when a widget click should
 * do something.
 */
package feed.listener

abstract class ViewListenerBase : WidgetListener {
    open fun onViewClicked(config: com.android.zero.feed.domain.data.WidgetViewConfig) {}
}
