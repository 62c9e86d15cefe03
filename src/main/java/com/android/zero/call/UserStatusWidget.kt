/*
 * Feed view factory whose createView builds a UserCallStatusCard for each UserStatusViewConfig,
 * using WidgetListener as the listener type.
 */
package com.android.zero.call

import android.content.Context
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener

class UserStatusWidget(context: Context) :
    BaseViewFactory<UserCallStatusCard, UserStatusViewConfig, WidgetListener>(
        context
    ) {
    override fun createView(context: Context): UserCallStatusCard {
        return UserCallStatusCard(context)
    }
}
