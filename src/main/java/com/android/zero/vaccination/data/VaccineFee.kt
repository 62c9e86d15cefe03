/*
 * Parcelable Gson model pairing a vaccine name with its fee, both nullable strings.
 */
package com.android.zero.vaccination.data

import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccineFee (
        @SerializedName("fee")
        val fee: String?,

        @SerializedName("vaccine")
        val vaccine: String?
) : BaseModel()
