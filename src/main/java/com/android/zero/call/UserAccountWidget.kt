/*
 * Factory that the feed widget framework uses to build a UserAccountWidgetView, typed with
 * UserAccountsViewConfig and WidgetListener.
 */
package com.android.zero.call

import android.content.Context
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class UserAccountWidget(context: Context) :
    BaseViewFactory<UserAccountWidgetView, UserAccountsViewConfig, WidgetListener>(context) {
    override fun createView(context: Context): UserAccountWidgetView = UserAccountWidgetView(context)
}
