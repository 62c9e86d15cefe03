package feed.widget

import android.content.Context
import app.feed.widget.VerMediaPostWidgetView
import com.android.zero.feed.domain.data.VerMediaPostWidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [VerMediaPostWidgetView].
 *
 * @param context The context used to create the view.
 */
class VerMediaPostWidgetViewFactory(context: Context) :
    BaseViewFactory<VerMediaPostWidgetView, VerMediaPostWidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [VerMediaPostWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [VerMediaPostWidgetView].
     */
    override fun createView(context: Context) = VerMediaPostWidgetView(context)
}
