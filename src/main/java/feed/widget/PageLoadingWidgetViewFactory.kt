package feed.widget

import android.content.Context
import app.feed.widget.PageLoadingWidgetView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [PageLoadingWidgetView].
 *
 * @param context The context used to create the view.
 */
class PageLoadingWidgetViewFactory(context: Context) :
    BaseViewFactory<PageLoadingWidgetView, WidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [PageLoadingWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [PageLoadingWidgetView].
     */
    override fun createView(context: Context) = PageLoadingWidgetView(context)
}
