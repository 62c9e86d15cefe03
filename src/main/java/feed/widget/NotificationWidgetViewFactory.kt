package feed.widget

import android.content.Context
import app.feed.widget.NotificationWidgetView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [NotificationWidgetView].
 *
 * @param context The context used to create the view.
 */
class NotificationWidgetViewFactory(context: Context) :
    BaseViewFactory<NotificationWidgetView, WidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [NotificationWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [NotificationWidgetView].
     */
    override fun createView(context: Context) = NotificationWidgetView(context)
}
