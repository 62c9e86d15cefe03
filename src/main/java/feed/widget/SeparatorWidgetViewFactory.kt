package feed.widget

import android.content.Context
import app.feed.widget.SeparatorWidgetView
import com.android.zero.feed.domain.data.SeparatorWidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [SeparatorWidgetView].
 *
 * @param context The context used to create the view.
 */
class SeparatorWidgetViewFactory(context: Context) :
    BaseViewFactory<SeparatorWidgetView, SeparatorWidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [SeparatorWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [SeparatorWidgetView].
     */
    override fun createView(context: Context) = SeparatorWidgetView(context)
}
