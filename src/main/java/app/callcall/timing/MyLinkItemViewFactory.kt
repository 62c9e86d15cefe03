package app.callcall.timing

import android.content.Context
import android.view.View
import feed.widget.BaseViewFactory

class MyLinkItemViewFactory(context: Context) : BaseViewFactory(context) {

    /**
     * The factory builds a new row view each time; data arrives later through updateView.
     */
    override fun createView(context: Context): View {
        return MyLinkItemView(context)
    }
}
