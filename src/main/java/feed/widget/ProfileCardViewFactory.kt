package feed.widget

import android.content.Context
import app.feed.widget.ProfileCardView
import com.android.zero.feed.domain.data.ProfileWidgetViewConfig
import feed.listener.WidgetListener

/**
 * [BaseViewFactory] class for the [ProfileCardView].
 *
 * @param context The context used to create the view.
 */
class ProfileCardViewFactory(context: Context) :
    BaseViewFactory<ProfileCardView, ProfileWidgetViewConfig, WidgetListener>(context) {

    /**
     * Creates a new instance of [ProfileCardView].
     *
     * @param context The context used to create the view.
     * @return A new instance of [ProfileCardView].
     */
    override fun createView(context: Context) = ProfileCardView(context)
}
