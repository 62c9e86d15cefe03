package feed.widget

import android.content.Context
import app.feed.widget.MapMediaPostWidgetView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [MapMediaPostWidgetView].
 *
 * @param context The context used to create the view.
 */
class MapMediaPostWidgetViewFactory(context: Context) :
    BaseViewFactory<MapMediaPostWidgetView, WidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [MapMediaPostWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [MapMediaPostWidgetView].
     */
    override fun createView(context: Context) = MapMediaPostWidgetView(context)
}
