package feed.widget

import android.content.Context
import app.feed.widget.CommentWidgetView
import com.android.zero.feed.domain.data.CommentWidgetViewConfig
import feed.listener.CommentPresenterBase

/**
 * [BaseViewFactory] class for the [CommentWidgetView].
 *
 * @param context The context used to create the view.
 */
class CommentWidgetViewFactory(context: Context) :
    BaseViewFactory<CommentWidgetView, CommentWidgetViewConfig, CommentPresenterBase>(context) {

    /**
     * Creates a new instance of [CommentWidgetView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [CommentWidgetView].
     */
    override fun createView(context: Context) = CommentWidgetView(context)
}
