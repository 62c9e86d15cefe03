/*
 * Factory that the feed widget framework uses to build a UserCallFullWidgetView, typed with
 * UserCallWidgetViewConfig and WidgetListener.
 */
package com.android.zero.call

import android.content.Context
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class UserCallFullWidget(context: Context) :
    BaseViewFactory<UserCallFullWidgetView, UserCallWidgetViewConfig, WidgetListener>(context) {
    override fun createView(context: Context): UserCallFullWidgetView = UserCallFullWidgetView(context)
}
