/*
 * One page of widget configs, with optional next and previous page references.
 */
package com.android.zero.feed.domain.data

data class WidgetResponse(
    val widgetList: List<WidgetViewConfig>,
    val next: String?,
    val previous: String? = null
)
