package contacts

import android.content.Context
import feed.widget.BaseViewFactory

/**
 * Every view this factory creates is a Call2ContactWidgetView bound to the given context.
 */
class ContactViewFactory(context: Context) : BaseViewFactory(context){
    override fun createView(context: Context) = Call2ContactWidgetView(context)
}
