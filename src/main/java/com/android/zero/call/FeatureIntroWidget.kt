/*
 * Binds FeatureIntroWidgetView to the feed's generic view factory, typed with its view config and
 * WidgetListener; it only constructs the view.
 */
package com.android.zero.call

import android.content.Context
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class FeatureIntroWidget(context: Context) :
    BaseViewFactory<FeatureIntroWidgetView, FeatureIntroWidgetViewConfig, WidgetListener>(context) {
    override fun createView(context: Context): FeatureIntroWidgetView = FeatureIntroWidgetView(context)
}
