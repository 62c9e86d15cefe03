package app.emptycard

import android.content.Context
import android.view.View
import feed.widget.BaseViewFactory

/**
 * Each view is built with the context passed to createView, not the one given to the constructor.
 */
class EmptyCardViewFactory(context: Context) : BaseViewFactory(context) {

    override fun createView(context: Context): View {
        return EmptyCardView(context)
    }

}
