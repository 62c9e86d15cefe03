/*
 * Holds a district read from JSON by Gson, together with its state's id and name, as a Parcelable
 * model that can be passed between components.
 */
package com.android.zero.vaccination.data

import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class District(
        @SerializedName("district_name") val districtName: String?,
        @SerializedName("district_id") val id: Int?,
        @SerializedName("state_id") val stateCode: Int?,
        @SerializedName("state_name") var stateName: String?
) : BaseModel() {

}
