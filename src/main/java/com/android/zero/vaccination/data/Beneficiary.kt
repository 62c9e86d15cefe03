/*
 * Models one vaccination beneficiary as parsed from JSON and passed between screens, and decides
 * whether they may book a dose. isEligible first checks isVaccinated; only when that holds does it
 * ask getNextDate and getMaxDate for a window starting 96 and 192 days after dose1Date (read as
 * dd-MM-yyyy) and test whether today falls inside it.
 */
package com.android.zero.vaccination.data

import android.annotation.SuppressLint
import com.android.zero.common.base.data.BaseModel
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Beneficiary(
    @SerializedName("appointments")
    val appointments: List<Appointment>?,
    @SerializedName("beneficiary_reference_id")
    val beneficiaryReferenceId: String?,
    @SerializedName("birth_year")
    val birthYear: String?,
    @SerializedName("comorbidity_ind")
    val comorbidityInd: String?,
    @SerializedName("dose1_date")
    val dose1Date: String?,
    @SerializedName("dose2_date")
    val dose2Date: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("mobile_number")
    val mobileNumber: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("photo_id_number")
    val photoIdNumber: String?,
    @SerializedName("photo_id_type")
    val photoIdType: String?,
    @SerializedName("vaccination_status")
    val vaccinationStatus: String?,
    @SerializedName("vaccine")
    val vaccine: String?
) : BaseModel() {

    // Not vaccinated, or today lies between the next-dose date and the max date after dose 1
    fun isEligible(): Boolean {
        if (!isVaccinated()) {
            return true
        }
        val nextDate = getNextDate()
        val maxDate = getMaxDate()
        val c = Calendar.getInstance()
        // Only the hour is cleared, so minutes and seconds remain. The bounds are strict: for a
        // dose 1 on 01-01-2021 the window runs from 07-04-2021 to 12-07-2021, and both end days
        // fall outside it.
        c.set(Calendar.HOUR_OF_DAY, 0)
        return c.time.after(nextDate) && c.time.before(maxDate)
    }

    /**
     * The status must differ from the exact text "Not Vaccinated", the vaccine must be non-blank
     * and dose1Date must be non-empty.
     */
    fun isVaccinated(): Boolean = vaccinationStatus != "Not Vaccinated" && !vaccine.isNullOrBlank() && !dose1Date.isNullOrEmpty()


    @SuppressLint("SimpleDateFormat")
    fun getNextDate(): Date {
        val format = SimpleDateFormat("dd-MM-yyyy")
        val c = Calendar.getInstance()
        try {
            // If parsing throws ParseException, the calendar keeps the current time, so the result
            // becomes today plus 96 days.
            c.time = format.parse(dose1Date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        c.add(Calendar.DATE, 96)
        return c.time
    }

    private fun getMaxDate(): Date {
        val format = SimpleDateFormat("dd-MM-yyyy")
        val c = Calendar.getInstance()
        try {
            c.time = format.parse(dose1Date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The maximum date is 192 days after dose 1, twice the offset used in getNextDate.
        c.add(Calendar.DATE, 192)
        return c.time
    }
}
