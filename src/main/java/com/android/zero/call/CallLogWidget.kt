/*
 * Supplies BaseViewFactory with CallLogWidgetView instances typed to CallLogViewConfig data and
 * WidgetListener callbacks; createView builds a new view from the given context.
 */
package com.android.zero.call

import android.content.Context
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class CallLogWidget(context: Context): BaseViewFactory<CallLogWidgetView, CallLogViewConfig, WidgetListener>(
    context
) {
    override fun createView(context: Context): CallLogWidgetView {
        return CallLogWidgetView(context)
    }
}
