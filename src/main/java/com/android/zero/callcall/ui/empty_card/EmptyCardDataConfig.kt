package com.android.zero.callcall.ui.empty_card

import com.android.zero.common.base.data.WidgetDataConfig
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An empty-state card (title, description, icon) shown by app.emptycard.EmptyCardView.
 */
@Parcelize
data class EmptyCardDataConfig(
    @SerializedName("id") override val id: String = "",
    @SerializedName("ty") override val type: String = "",
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("imgUrl") val imgUrl: String? = null
) : WidgetDataConfig()
