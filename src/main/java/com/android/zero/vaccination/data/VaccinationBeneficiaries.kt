/*
 * Gson-mapped, parcelable wrapper for a "beneficiaries" JSON array; the list is nullable.
 */
package com.android.zero.vaccination.data

import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccinationBeneficiaries (
        @SerializedName("beneficiaries")
        val beneficiaries: List<Beneficiary>?
) : BaseModel()
