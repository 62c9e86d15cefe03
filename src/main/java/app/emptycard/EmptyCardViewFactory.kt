/*
 * Supplies EmptyCardView instances to the feed's view factory base, building each new view from
 * the context it is given.
 */
package app.emptycard

import android.content.Context
import android.view.View
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class EmptyCardViewFactory(context: Context) : BaseViewFactory<EmptyCardView, EmptyCardViewConfig, WidgetListener>(context) {

    override fun createView(context: Context): EmptyCardView {
        return EmptyCardView(context)
    }

}
