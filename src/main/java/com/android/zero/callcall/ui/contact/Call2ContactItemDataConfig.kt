package com.android.zero.callcall.ui.contact

import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A saved contact in the Contacts tab (widget type "call2_contacts"), shown by
 * contacts.Call2ContactWidgetView: its name (tag), picture and call link.
 */
@Parcelize
data class Call2ContactItemDataConfig(
    @SerializedName("id") override val id: String = "",
    @SerializedName("ty") override val type: String = "",
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("imgUrl") val imgUrl: String? = null,
    @SerializedName("linkUrl") val linkUrl: String? = null
) : WidgetDataConfig()
