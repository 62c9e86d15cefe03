package feed.widget

import android.content.Context
import app.feed.widget.HorMediaPostWidgetView
import com.android.zero.feed.domain.data.HorMediaPostWidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [HorMediaPostWidgetView].
 *
 * @param context The context used to create the view.
 */
class HorMediaPostWidgetViewFactory(context: Context) :
    BaseViewFactory<HorMediaPostWidgetView, HorMediaPostWidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [HorMediaPostWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [HorMediaPostWidgetView].
     */
    override fun createView(context: Context) = HorMediaPostWidgetView(context)
}
