package feed.widget

import android.content.Context
import app.feed.widget.CreateInCategoryView
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [CreateInCategoryView].
 *
 * @param context The context used to create the view.
 */
class CreateInCategoryViewFactory(context: Context) :
    BaseViewFactory<CreateInCategoryView, WidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [CreateInCategoryView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [CreateInCategoryView].
     */
    override fun createView(context: Context) = CreateInCategoryView(context)
}
