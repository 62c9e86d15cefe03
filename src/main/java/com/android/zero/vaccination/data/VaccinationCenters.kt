/*
 * Wraps the "centers" list from JSON with a name-sorted copy and a date. sortByName must run
 * before getAvailableCenters, which reads only sortedCenters.
 */
package com.android.zero.vaccination.data

import android.util.Log
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaccinationCenters (
        @SerializedName("centers")
        val centers: List<Center>?,
        var sortedCenters: List<Center>?,
        var date: String?
) : BaseModel() {

    /**
     * Sets each center's centerIndex to its sorted position, including centers that are filtered
     * out; returns an empty list when sortedCenters is null.
     */
    fun getAvailableCenters(beneficiary: com.android.zero.feed.data.models.Beneficiary) : ArrayList<Center> {
        val availableCenters = arrayListOf<Center>()
        sortedCenters?.forEachIndexed { index, center ->
            center.centerIndex = index
            if(center.isFreeSlotAvailable(originDate = date, beneficiary = beneficiary, sessionFeeType = center.feeType)) {
                availableCenters.add(center)
                Log.d("VaccinationLogger-slot", "slot available = true $center")
            }
        }

        return availableCenters
    }

    /**
     * Leaves centers untouched and stores a new list ordered by name; a null centers list makes
     * sortedCenters null.
     */
    fun sortByName() {
        sortedCenters = this.centers?.sortedWith(
            compareBy { center:Center ->
                center.name
            })


        if (this.centers != null) {
            sortedCenters!!.forEach {
                Log.d("VaccinationLogger ", "centers by name = ${it.name}")
            }
        }
    }


}
