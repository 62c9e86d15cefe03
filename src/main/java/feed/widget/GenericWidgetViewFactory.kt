package feed.widget

import android.content.Context
import app.feed.widget.GenericWidgetView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [GenericWidgetView].
 *
 * @param context The context used to create the view.
 */
class GenericWidgetViewFactory(context: Context) :
    BaseViewFactory<GenericWidgetView, WidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [GenericWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [GenericWidgetView].
     */
    override fun createView(context: Context) = GenericWidgetView(context)
}
