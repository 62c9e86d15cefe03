/*
 * Builds a new OnlineUsersListWidgetView on each createView call, typed to
 * OnlineUsersListViewConfig and WidgetListener in the base factory.
 */
package com.android.zero.call

import android.content.Context
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class OnlineUsersListWidget(context: Context) :
    BaseViewFactory<OnlineUsersListWidgetView, OnlineUsersListViewConfig, WidgetListener>(context) {

    override fun createView(context: Context): OnlineUsersListWidgetView {
        return OnlineUsersListWidgetView(context)
    }
}
