/*
 * Lets the feed's BaseViewFactory create a new MyLinkItemView for each requested view, using the
 * given context.
 */
package app.callcall.timing

import android.content.Context
import feed.listener.WidgetListener
import feed.widget.BaseViewFactory

class MyLinkItemViewFactory(context: Context) : BaseViewFactory<MyLinkItemView, MyLinkItemViewConfig, WidgetListener>(context) {

    override fun createView(context: Context): MyLinkItemView {
        return MyLinkItemView(context)
    }
}
