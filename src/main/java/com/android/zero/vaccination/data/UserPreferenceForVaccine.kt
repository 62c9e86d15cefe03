/*
 * Keeps process-wide vaccination state in one singleton: a vaccine list and name lookup built at
 * initialization, booking and slot flags, auth headers and the current UserOperator. The operator
 * is cached in memory and stored as JSON in private shared preferences; updateData and
 * disableAlert write it, and getVaccineUserOperator reloads it.
 */
package com.android.zero.vaccination.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import com.android.zero.feed.data.models.Vaccine
import v4.AppContextHolder
import data.json.JsonMapper

object UserPreferenceForVaccine {

    /**
     * Taken from app config when present, otherwise filled with three built-in entries; its order
     * sets the indices that getVaccineIndexByName returns.
     */
    var availableVaccines = arrayListOf<Vaccine>()
    /**
     * Keyed by name; when two entries share a name, the later one is kept.
     */
    var vaccineMap = hashMapOf<String, Vaccine>()
    var scriprtMap = hashMapOf<String, Vaccine>()
    var userOperator: UserOperator? = null
    var vaccinationBooked : Boolean = false
    var cowinAuthHeaders = hashMapOf<String, String>()
    var slotAvailable = false
    var slotBooked = false
    var disableAlerts = false

    init {
        setUpVariables()
    }

    /**
     * Skips saving when toJson yields null; apply() writes asynchronously.
     */
    private fun persist(userOperator: UserOperator, context : Context) {
        val jsonStr = userOperator.toJson()
        jsonStr?.let {
            val sharedPref: SharedPreferences = context.getSharedPreferences("PERSIST_PREF",  Context.MODE_PRIVATE)
            with (sharedPref.edit()) {
                putString("vc_op_details", it)
                apply()
            }
        }
    }

    private fun setUpVariables() {

        var feedData = AppContextHolder.appConfig?.vaccineData

        if(feedData != null && feedData.vaccines != null) {
            availableVaccines = feedData.vaccines!! as ArrayList<Vaccine>
        } else {
            availableVaccines.add(Vaccine("COVAXIN", 8, 12))
            availableVaccines.add(Vaccine("COVISHIELD", 12,16))
            availableVaccines.add(Vaccine("SPUTNIK", 3,12))
        }

        availableVaccines.iterator().forEach {
            vaccineMap[it.name] = it
        }
    }

    /**
     * Returns the first matching position, or null when no entry matches.
     */
    fun getVaccineIndexByName(name: String?) : Int? {
        for (i in 0..availableVaccines.size - 1) {
            if (availableVaccines[i].name == name) {
                return i
            }
        }
        return null;
    }

    /**
     * 0 gives "Any", 1 gives "Free", and any other value, e.g. 2 or -1, gives "Paid".
     */
    fun getVaccinePaymentTypeFromIndex(index:Int) : String {
        return when (index) {
            0 -> {
                "Any"
            }
            1 -> {
                "Free"
            }
            else -> "Paid"
        }
    }

    /**
     * Always overwrites the cached userOperator, setting it to null when nothing is saved.
     */
    fun getVaccineUserOperator(context: Context) : UserOperator? {
        val sharedPref: SharedPreferences = context.getSharedPreferences("PERSIST_PREF",  Context.MODE_PRIVATE)
        val jsonStr = sharedPref.getString("vc_op_details", null)
        if(jsonStr != null) {
            userOperator =
                JsonMapper
                    .fromJson(jsonStr, UserOperator::class.java)
        } else {
            userOperator = null
        }

        return userOperator;
    }

    /**
     * False only when no headers are set; otherwise true, and the token parts are decoded just for
     * a debug log.
     */
    fun isCoWinTokenValid() : Boolean {

        if(cowinAuthHeaders.isEmpty()) {
            return false
        }
        var tokenStr = cowinAuthHeaders["Bearer"]
        if(tokenStr == null || tokenStr.isEmpty()) {
            return true
        }
        // The JWT header and payload are only decoded for logging
        val jwtParts = tokenStr.split(".")
        val header = jwtParts[0]
        val payload = jwtParts[1]

        val decodedHeader = Base64.decode(header, Base64.URL_SAFE)
        val decodedPayload = Base64.decode(payload, Base64.URL_SAFE)
        Log.d("VaccinationLogger ", "header = $decodedHeader \n payload = $decodedPayload")

        return true
    }

    /**
     * Caches before persisting, so reads in this process see the new operator at once.
     */
    fun updateData(context: Context, userOperator: UserOperator) {
         this.userOperator = userOperator
         persist(userOperator, context)
     }

    /** Stores the disableAlerts choice on the saved operator, if one is saved. */
    fun disableAlert() {
        userOperator?.let {
            // Copies the global flag, so set disableAlerts before calling.
            it.disableAlerts = disableAlerts
            persist(it, AppContextHolder.context)
        }
    }


}
