/*
 * View factory for the call link share widget, tying its view, config and listener types together;
 * createView builds a new MyCallLinkShareWidgetView on each call.
 */
package com.android.zero.call

import android.content.Context
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class MyCallLinkShareWidget(context: Context) :
    BaseViewFactory<MyCallLinkShareWidgetView, MyCallLinkShareWidgetViewConfig, WidgetListener>(
        context
    ) {
    override fun createView(context: Context): MyCallLinkShareWidgetView {
        return MyCallLinkShareWidgetView(context)
    }
}
