package feed.widget

import android.content.Context
import app.feed.widget.CreatePostCardView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [CreatePostCardView].
 *
 * @param context The context used to create the view.
 */
class CreatePostCardViewFactory(context: Context) :
    BaseViewFactory<CreatePostCardView, WidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [CreatePostCardView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [CreatePostCardView].
     */
    override fun createView(context: Context) = CreatePostCardView(context)
}
