/*
 * Sends named events to Firebase Analytics, adding the stored guest and user ids as string
 * parameters. logAction puts its optional action value into a parameter map and then calls
 * logEvent. Both paths therefore share the id tagging and the name normalising.
 */
package app.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import v4.AppContextHolder
import java.util.HashMap
import java.util.Locale

class AnalyticsLogger constructor(private val firebaseAnalytics: FirebaseAnalytics) {
    private val context: Context = AppContextHolder.context

    @JvmOverloads
    fun logEvent(eventName: String, hashMap: HashMap<String, String> = HashMap()) {
        // Each id is added only when the preferences hold it. The map passed in is itself changed,
        // so a caller's map still holds guest_id and user_id after the call.
        val guestId = AppPreferences.getGuestId(context)
        if (guestId != null) hashMap["guest_id"] = guestId
        val userId = AppPreferences.getUid(context)
        if (userId != null) hashMap["user_id"] = userId

        // Firebase event names may not contain spaces, e.g. "Call Button" becomes "call_button";
        // the lowercasing uses the root locale, whatever the device locale is.
        val event = eventName.lowercase(Locale.ROOT).replace(" ", "_")
        // Every parameter goes into the bundle as a string under its map key.
        val bundle = Bundle()
        for ((key, value) in hashMap) {
            bundle.putString(key, value)
        }
        firebaseAnalytics.logEvent(event, bundle)

        doNothing(context, "------EVENT START--------")
        doNothing(context, "=========================")
        doNothing(context, "Event Name - $eventName , $hashMap")
        for ((key, value) in hashMap) {
            doNothing(context, "$key = $value")
        }
        doNothing(context, "=========================")
        doNothing(context, "------EVENT END--------\n\n")
    }

    fun logAction(eventName: String, action: String?) {
        val eventMap = HashMap<String, String>()
        if (action != null) {
            eventMap["action"] = action
        }
        logEvent(eventName, eventMap)
    }
}
