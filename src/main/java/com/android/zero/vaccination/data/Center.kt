/*
 * Represents a vaccination center read from JSON by Gson and made Parcelable, and decides whether
 * it has a session a given beneficiary can book. isFreeSlotAvailable walks the sessions in order
 * and filters them by capacity, dose, vaccine preference, age band and fee type. On the first
 * match it writes the day offset into colNumber and the position among same-date sessions into
 * sessionIndex, so callers should read those fields only after a true result. The preference
 * checks read shared state from UserPreferenceForVaccine.
 */
package com.android.zero.vaccination.data

import android.util.Log
import com.android.zero.common.base.data.BaseModel
import com.android.zero.feed.data.models.Beneficiary
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

@Parcelize
data class Center(
        @SerializedName("address") val address: String?,
        @SerializedName("block_name") val blockName: String?,
        @SerializedName("center_id") val centerId: Int?,
        @SerializedName("district_name") val districtName: String?,
        @SerializedName("fee_type") val feeType: String?,
        @SerializedName("from") val from: String?,
        @SerializedName("lat") val lat: Int?,
        @SerializedName("long") val long: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("pincode") val pincode: Int?,
        @SerializedName("sessions") val sessions: List<Session>?,
        @SerializedName("state_name") val stateName: String?,
        @SerializedName("to") val to: String?,
        @SerializedName("vaccine_fees") val vaccineFees: List<VaccineFee>?,
        var centerIndex: Int,
        var colNumber: Int = -1,
        var sessionIndex: Int
) : BaseModel() {
    // Number of days between the session date and the origin date
    private fun getColumnIndexByDate(sessionDate: String, originDate: String?): Int {
        // Both dates are parsed as day-month-year with dashes, so a sessionDate of 05-06-2021
        // against an origin of 03-06-2021 differs by two days of milliseconds and gives 2; a
        // ParseException gives -1.
        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
        return try {
            val date = simpleDateFormat.parse(sessionDate)
            val origin = simpleDateFormat.parse(originDate)
            val diff = date.time - origin.time
            val index = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
            Log.d("VaccinationLogger ", "col = $index")
            index
        } catch (e: ParseException) {
            e.printStackTrace()
            -1
        }
    }

    // Position of the session among the sessions sharing its date
    private fun getSessionIndexForThisDateAndSession(session: Session): Int {
        // size is the last valid index, because the loop below uses an inclusive range.
        val size = if (sessions != null) sessions.size - 1 else 0
        var index = -1

        for (i in 0..size) {
            // The first session with the same date sets index to 0, and each later one adds 1,
            // stopping at the given session by data-class equality; with same-date sessions A, B
            // and C, passing B returns 1, and -1 means no session shares its date.
            if (session.date!! == sessions!![i].date && index == -1) {
                index = 0
                if (session == sessions[i]) {
                    break
                }
            } else if (session.date == sessions!![i].date) {
                index++
                if (session == sessions[i]) {
                    break
                }
            }
        }
        return index
    }

    /**
     * Returns true for the first session that passes every check; a failed check moves on to the
     * next session, and false means none passed or there are no sessions.
     */
    fun isFreeSlotAvailable(originDate: String?, beneficiary: Beneficiary, sessionFeeType: String?): Boolean {
        if (sessions.isNullOrEmpty()) {
            return false
        } else {
            val size = sessions.size - 1

            for (i in 0..size) {
                val session = sessions[i]
                if (session.availableCapacity > 0) {
                    // A beneficiary needing a first dose needs dose-1 capacity, and a partially
                    // vaccinated one needs dose-2 capacity.
                    if (!beneficiary.isPartiallyVaccinated() && session.availableCapacityDose1 > 0 ||
                            beneficiary.isPartiallyVaccinated() && session.availableCapacityDose2 > 0) {
                        Log.d("VaccinationLogger-slot", "slot found = true ${session.vaccine}")
                        // A first dose is skipped when a preferred vaccine is set and its name
                        // differs from the session's vaccine; a second dose must use the same
                        // vaccine the beneficiary already received.
                        if (!beneficiary.isPartiallyVaccinated() &&
                                UserPreferenceForVaccine.userOperator?.preferredVaccine != null &&
                                !UserPreferenceForVaccine.userOperator?.preferredVaccine?.name.equals(session.vaccine)) {
                            Log.d("VaccinationLogger-slot", "user prefered  = ${UserPreferenceForVaccine.userOperator?.preferredVaccine?.name}")
                            continue
                        } else if (beneficiary.isPartiallyVaccinated() &&
                                !beneficiary.vaccine.equals(session.vaccine)) {
                            Log.d("VaccinationLogger-slot", "Second vaccine is not same  = ")
                            continue
                        } else {
                            // Age is the current year minus the birth year, so a dobYear of 1990
                            // gives 31 in 2021; a null or non-numeric dobYear throws here.
                            val age = Calendar.getInstance().get(Calendar.YEAR) - beneficiary.dobYear?.toInt()!!
                            // A 45+ session accepts ages of 45 and above and an 18+ session only
                            // ages below 45, so 45 itself qualifies for 45+ only.
                            if (session.minAgeLimit == 45 && age >= 45 || session.minAgeLimit == 18 && age < 45) {
                                // userType is null when no userOperator is set, and then the fee
                                // check below passes only if sessionFeeType is also null, because
                                // Kotlin's nullable equals treats two nulls as equal.
                                val userType = UserPreferenceForVaccine.userOperator?.let {
                                    UserPreferenceForVaccine.getVaccinePaymentTypeFromIndex(it.preferredVaccineType)
                                }
                                // The session's fee type must exactly match the preferred payment
                                // type, unless that preference is "Any".
                                if (sessionFeeType.equals(userType) || userType == "Any") {
                                    // Both indexes are stored on this Center before returning
                                    // true, so the caller can locate the matched session
                                    // afterwards.
                                    colNumber = getColumnIndexByDate(session.date!!, originDate)
                                    sessionIndex = getSessionIndexForThisDateAndSession(session)
                                    return true
                                } else {
                                    Log.d("VaccinationLogger-slot", "FeeType mismatch, userType = $userType sessionFee = $sessionFeeType")
                                    continue
                                }
                            } else {
                                Log.d("VaccinationLogger-slot", "age mismatch, age = $age min_req = ${session.minAgeLimit}")
                                continue
                            }
                        }
                    } else {
                        continue
                    }
                } else {
                    continue
                }
            }
            return false
        }
    }
}
