package feed.widget

import android.content.Context
import app.feed.widget.PostClusterWidgetView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [PostClusterWidgetView].
 *
 * @param context The context used to create the view.
 */
class PostClusterWidgetViewFactory(context: Context) :
    BaseViewFactory<PostClusterWidgetView, WidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [PostClusterWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [PostClusterWidgetView].
     */
    override fun createView(context: Context) = PostClusterWidgetView(context)
}
