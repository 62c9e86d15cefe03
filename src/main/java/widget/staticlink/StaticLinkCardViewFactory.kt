/*
 * The feed's view machinery calls this factory. createView only constructs a bare
 * StaticLinkCardView for the given context; the config and listener types come from the
 * BaseViewFactory type arguments.
 */
package widget.staticlink

import android.content.Context
import feed.listener.WidgetListener
import feed.widget.BaseViewFactory

/** Builds the static call-link card (widget type 126); data arrives later through updateView. */
class StaticLinkCardViewFactory(context: Context) : BaseViewFactory<StaticLinkCardView, StaticLinkCardConfig, WidgetListener>(context) {

    override fun createView(context: Context): StaticLinkCardView {
        return StaticLinkCardView(context)
    }
}
