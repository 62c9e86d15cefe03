/*
 * Gson model of one search tab, holding its content list, name, next and url values. It also has a
 * mutable isSelected flag that TabsAdapter toggles for highlighting.
 */
package com.android.zero.search

import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName

data class Tab(
    @SerializedName("content_list")
    val contentList: List<WidgetDataConfig>,
    @SerializedName("name")
    val name: String,
    @SerializedName("next")
    val next: String,
    @SerializedName("url")
    var url: String,
    @SerializedName("is_selected")
    var isSelected: Boolean = false
)
