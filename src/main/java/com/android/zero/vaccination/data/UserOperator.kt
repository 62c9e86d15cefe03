/*
 * Holds a user's contact details, preferred vaccine and payment type, district, minimum age, dose
 * choice and alert toggle, and moves them through a Parcel or JSON. Nullable nested objects are
 * each written after a 0/1 presence flag, and booleans are written as ints. A private string
 * derived from preferredVaccineType is serialized under the key preferredVaccineType, while the
 * int itself goes under preferredVaccineTypeInt.
 */
package com.android.zero.vaccination.data

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

import com.android.zero.common.base.data.BaseModel
import com.android.zero.feed.data.models.Vaccine
import com.google.gson.annotations.SerializedName

data class UserOperator(
    val name: String,
    val userPin: String?,
    val userPhone: String,
    val preferredVaccine: Vaccine?,
    @SerializedName("preferredVaccineTypeInt")
    val preferredVaccineType: Int = 0,
    val district: District?,
    val minAge: Int,
    val isDoseOne: Boolean = true,
    var disableAlerts: Boolean = false
) : BaseModel() {

    /**
     * Computed at construction from the int and never parceled, so a parcel round trip rebuilds it
     * from preferredVaccineType. As a body property, it is outside the data-class equals and copy.
     */
    @SerializedName("preferredVaccineType")
    private val preferredVaccineTypeString: String = UserPreferenceForVaccine.getVaccinePaymentTypeFromIndex(preferredVaccineType)

    companion object CREATOR: Parcelable.Creator<UserOperator> {
        override fun createFromParcel(parcel: Parcel): UserOperator {
            // Reads fields in writeToParcel's order. Because name and userPhone use !!, a null at
            // either position throws a NullPointerException.
            return UserOperator(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Vaccine.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() != 0) parcelableCreator<District>().createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserOperator?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Uses an empty string when toJson yields null.
        return super.toJson() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(userPin)
        parcel.writeString(userPhone)
        if (preferredVaccine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preferredVaccine.writeToParcel(parcel, flags)
        }
        parcel.writeInt(preferredVaccineType)
        if (district == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            district.writeToParcel(parcel, flags)
        }
        parcel.writeInt(minAge)
        // Booleans are written as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (isDoseOne) { 1 } else { 0 })
        parcel.writeInt(if (disableAlerts) { 1 } else { 0 })
    }

    fun getPreferredVaccineTypeString(): String {
        return preferredVaccineTypeString
    }
}
