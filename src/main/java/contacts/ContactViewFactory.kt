/*
 * Gives the feed framework a Call2ContactWidgetView for each contact config, built from the given
 * context with default attributes.
 */
package contacts

import android.content.Context
import feed.listener.WidgetListener
import feed.widget.BaseViewFactory

class ContactViewFactory(context: Context) : BaseViewFactory<Call2ContactWidgetView, ContactWidgetConfig, WidgetListener>(context){
    override fun createView(context: Context) = Call2ContactWidgetView(context)
}
