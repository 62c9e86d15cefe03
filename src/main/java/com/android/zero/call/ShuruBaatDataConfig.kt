/*
 * Holds the parsed, parcelable data for one Shuru Baat widget: its id and type, title, optional
 * description, link, optional image name and a background flag.
 */
package com.android.zero.call

import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShuruBaatDataConfig(
    @SerializedName("id")
    override val id : String,
    @SerializedName("ty")
    override val type: String,
    @SerializedName("title")
    val title : String,
    @SerializedName("des")
    val des : String? = "",
    @SerializedName("url")
    val url : String,
    @SerializedName("image")
    val btImage : String? = null,
    @SerializedName("showBackground")
    val showBackground: Boolean = true
): WidgetDataConfig()
