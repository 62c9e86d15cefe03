package com.android.zero.feed.data.models

import android.os.Parcel
import android.os.Parcelable
import com.android.zero.common.base.data.BaseModel
import com.android.zero.vaccination.data.Appointment
import com.android.zero.vaccination.data.UserPreferenceForVaccine
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

data class Beneficiary(
    @SerializedName("beneficiary_reference_id")
    val refId: String,
    @SerializedName("name")
    val Name: String?,
    @SerializedName("birth_year")
    var dobYear: String?,
    @SerializedName("vaccination_status")
    val vaccinationStatus: String?,
    @SerializedName("dose1_date")
    val doseOne: String?,
    @SerializedName("dose2_date")
    val doseTwo: String?,
    @SerializedName("vaccine")
    val vaccine: String?,
    @SerializedName("appointments")
    val appointments: List<Appointment>? = null,
    var isEligible: Boolean?,
    var chileIndex: Int?
) : BaseModel() {

    /**
     * Upper bound of the dose-two window: dose-one date plus 7 days per unit of getMaxWeek(), or
     * 192 days (12 * 16) when the vaccine has no entry in vaccineMap. If doseOne fails to parse,
     * the count starts from the current time.
     */
    private fun getMaxDate(): Date {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        val cal: Calendar = Calendar.getInstance()
        try {
            cal.time = simpleDateFormat.parse(doseOne)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val vaccinePref = UserPreferenceForVaccine.vaccineMap[vaccine]
        if (vaccinePref != null)
            // The same 7-day multiplier is used in getNextDate, so both window bounds scale
            // alike.
            cal.add(Calendar.DATE, 7 * vaccinePref.maxWeek)
        else cal.add(Calendar.DATE, 12 * 16)
        return cal.time
    }

    /**
     * Compares dates at day precision, so a date equal to today counts as in the future.
     */
    private fun isDateInFuture(date: String?): Boolean {
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        val cal: Calendar = Calendar.getInstance()
        val calNow: Calendar = Calendar.getInstance()
        try {
            cal.time = simpleDateFormat.parse(date)
            // Formatting and re-parsing today drops the time of day, so calNow is today's midnight
            // and matches parsed dates.
            calNow.time = simpleDateFormat.parse(simpleDateFormat.format(Date()))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return cal.after(calNow) || cal.equals(calNow)
    }

    /**
     * make sure this function is called when you know dose2Date is empty()
     * and all other cases handled.
     */
    fun getNextDate(): Date {
        // Lower bound of the dose-two window: dose-one date plus 7 days per unit of getMinWeek(),
        // or 96 days (12 * 8) as the fallback. If parsing fails, the current time is used.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        val cal: Calendar = Calendar.getInstance()
        try {
            cal.time = simpleDateFormat.parse(doseOne)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val vaccinePref = UserPreferenceForVaccine.vaccineMap[vaccine]
        if (vaccinePref != null)
            cal.add(Calendar.DATE, 7 * vaccinePref.minWeek)
        else cal.add(Calendar.DATE, 12 * 8)

        return cal.time

    }

    /**
     * False when the status is the literal "Not Vaccinated", or when the vaccine or dose-one date
     * is missing.
     */
    fun isPartiallyVaccinated(): Boolean {
        return !(("Not Vaccinated" == vaccinationStatus)
                || vaccine.isNullOrBlank()
                || doseOne.isNullOrEmpty())
    }

    /**
     * not eligible if dose2 is already given,
     * checking if previous appointment date in future exist => if yes, eligible is false
     *
     * if partially vaccinated, checking if today lies inside the dose2 eligibility window.
     *
     * return true otherwise.
     * */
    fun computeEligibility(): Boolean {
        // The order of checks matters: a given dose two, then any current or upcoming appointment,
        // both rule out eligibility before the window is checked.
        if (!doseTwo.isNullOrEmpty())
            return false
        appointments?.let {
            for (appointment in it) {
                if (isDateInFuture(appointment.date))
                    return false
            }
        }

        if (!isPartiallyVaccinated()) {
            return true
        }

        // check eligibility Criteria

        val doseTwoStartDate = getNextDate()
        val maxDoseValidDate = getMaxDate()
        val today: Calendar = Calendar.getInstance()
        // Only the hour is cleared; minutes and seconds stay. Both bounds are exclusive, so the
        // start and end days are not inside the window.
        today.set(Calendar.HOUR_OF_DAY, 0)
        return today.time.after(doseTwoStartDate) && today.time.before(maxDoseValidDate)
    }

    override fun describeContents(): Int = 0

    /**
     * The field order here must match the parcel constructor exactly. Nullable values carry a
     * leading 0/1 presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(refId)
        out.writeString(Name)
        out.writeString(dobYear)
        out.writeString(vaccinationStatus)
        out.writeString(doseOne)
        out.writeString(doseTwo)
        out.writeString(vaccine)
        if (appointments == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The list is written as a count followed by each appointment, and read back the same
            // way.
            out.writeInt(appointments.size)
            for (appointment in appointments) {
                appointment.writeToParcel(out, flags)
            }
        }
        if (isEligible == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            out.writeInt(if (isEligible!!) 1 else 0)
        }
        if (chileIndex == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(chileIndex!!)
        }
    }


    /**
     * This reads fields in the same order writeToParcel wrote them. refId is asserted non-null.
     */
    constructor(inParcel: Parcel) : this(
        refId = inParcel.readString()!!,
        Name = inParcel.readString(),
        dobYear = inParcel.readString(),
        vaccinationStatus = inParcel.readString(),
        doseOne = inParcel.readString(),
        doseTwo = inParcel.readString(),
        vaccine = inParcel.readString(),
        appointments = if (inParcel.readInt() == 0) null else {
            val size = inParcel.readInt()
            val list = ArrayList<Appointment>(size)
            for (i in 0 until size) {
                list.add(Appointment.CREATOR.createFromParcel(inParcel))
            }
            list
        },
        isEligible = if (inParcel.readInt() == 0) null else (inParcel.readInt() != 0),
        chileIndex = if (inParcel.readInt() == 0) null else inParcel.readInt()
    )

    companion object CREATOR : Parcelable.Creator<Beneficiary> {
        override fun createFromParcel(inParcel: Parcel): Beneficiary = Beneficiary(inParcel)
        override fun newArray(size: Int): Array<Beneficiary?> = arrayOfNulls(size)
    }
}
