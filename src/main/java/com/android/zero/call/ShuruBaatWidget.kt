/*
 * Factory that the feed widget framework uses to build a ShuruBaatWidgetView, typed with
 * ShuruBaatWidgetViewConfig and WidgetListener.
 */
package com.android.zero.call

import android.content.Context
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class ShuruBaatWidget(context: Context) : BaseViewFactory<ShuruBaatWidgetView, ShuruBaatWidgetViewConfig, WidgetListener>(context) {
    override fun createView(context: Context): ShuruBaatWidgetView = ShuruBaatWidgetView(context)
}
