/*
 * Builds a new UserCallWidgetView from the given context each time the BaseViewFactory needs a
 * view.
 */
package com.android.zero.call

import android.content.Context
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class UserCallWidget(context: Context) : BaseViewFactory<UserCallWidgetView,
        UserCallWidgetViewConfig, WidgetListener>(context) {
    override fun createView(context: Context): UserCallWidgetView {
        return UserCallWidgetView(context)
    }

}
