/*
 * Contract for feed widget views: take a listener, bind a config, and rebind with a payload.
 */
package app.feed.widget

import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

interface WidgetView<Config : WidgetViewConfig, ListenerT : WidgetListener> {
    fun updateListener(listener: ListenerT)
    fun updateView(widgetConfig: Config)
    fun updateViewWithPayload(config: Config, payload: Any?)
}
