package feed.widget

import android.content.Context
import app.feed.widget.EmptyWidgetView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [EmptyWidgetView].
 *
 * @param context The context used to create the view.
 */
class EmptyWidgetViewFactory(context: Context) :
    BaseViewFactory<EmptyWidgetView, WidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [EmptyWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [EmptyWidgetView].
     */
    override fun createView(context: Context) = EmptyWidgetView(context)
}
