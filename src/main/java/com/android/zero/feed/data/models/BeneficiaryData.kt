/*
 * Filters a parsed beneficiary list down to the entries whose computeEligibility() returns true,
 * and carries the list between Android components as a Parcelable. getEligibleCandidates changes
 * the shared Beneficiary objects in place, so the returned list holds the same instances as data.
 * writeToParcel writes a presence flag, then a count, then each Beneficiary in turn, and the
 * Parcel constructor reads them back in that order.
 */
package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BeneficiaryData (
    @SerializedName("beneficiaries")
    val data: List<Beneficiary>? = null,
) : BaseModel(){
    fun getEligibleCandidates(): ArrayList<Beneficiary> {
        val tempList: ArrayList<Beneficiary> = arrayListOf()
        data?.let {
            for (index in it.indices) {
                val child = it[index]
                // chileIndex is the position in data, not in the returned list: if only entries 0
                // and 2 qualify, they keep indices 0 and 2. Every entry gets an index, including
                // those left out.
                child.chileIndex = index
                if (child.computeEligibility()) {
                    // Only a true result is stored here; an entry that is not eligible keeps
                    // whatever isEligible value it already had.
                    child.isEligible = true
                    tempList.add(child)
                    Log.d("VaccinationLogger-beni", "eligible = true ${child.Name}")
                } else {
                    Log.d("VaccinationLogger-beni", "eligible = false ${child.Name}")
                }
            }
        }
        return tempList
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a null list, so an empty list, written as 1 then 0, reads back as
        // empty rather than null.
        if (data == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(data.size)
            for (beneficiary in data) {
                beneficiary.writeToParcel(out, flags)
            }
        }
    }

    constructor(inParcel: Parcel) : this(
        data = if (inParcel.readInt() == 0) null else {
            val size = inParcel.readInt()
            val list = ArrayList<Beneficiary>(size)
            for (i in 0 until size) {
                list.add(Beneficiary.CREATOR.createFromParcel(inParcel))
            }
            list
        }
    )

    companion object CREATOR : Parcelable.Creator<BeneficiaryData> {
        override fun createFromParcel(inParcel: Parcel): BeneficiaryData =
            BeneficiaryData(inParcel)

        override fun newArray(size: Int): Array<BeneficiaryData?> =
            arrayOfNulls(size)
    }
}
