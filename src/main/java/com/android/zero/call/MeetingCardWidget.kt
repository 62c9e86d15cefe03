/*
 * Factory the feed uses to build MeetingWidgetView instances; each createView call returns a new
 * view for the given context.
 */
package com.android.zero.call

import android.content.Context

import feed.widget.BaseViewFactory

import feed.listener.WidgetListener

class MeetingCardWidget(context: Context) : BaseViewFactory<MeetingWidgetView, MeetingWidgetViewConfig, WidgetListener>(context) {

    override fun createView(context: Context): MeetingWidgetView {
        return MeetingWidgetView(context)
    }
}
