/*
 * Reads and writes account and device state across two SharedPreferences files. USER_PREF holds
 * what belongs to the signed-in user, and PERSIST_PREF holds the guest and device values. Every
 * user read goes through getUserData, which parses the stored JSON again on each call. The token,
 * id and location getters fall back from the signed-in user to the guest or device values. Only
 * the guest id is cached in memory, in cachedGuestId, once it has been read or generated.
 */
package app.utils

import android.content.Context
import android.content.SharedPreferences
import com.android.zero.feed.data.models.User
import com.android.zero.feed.data.models.geocode.GeocoderDataSet
import com.google.android.libraries.maps.model.LatLng
import data.json.JsonMapper
import v4.AppContextHolder
import java.util.UUID

/**
 * The signed-in user, guest session and device ids kept in SharedPreferences. Uses the files and
 * keys the rest of the app reads directly: "USER_PREF" (user_object, PREF_IS_USER_LOGIN,
 * FIREBASE_TOKEN) and "PERSIST_PREF" (GUEST_ID, GUEST_UID_KEY, GUEST_AUTH_TOKEN, AAID_KEY,
 * SELECTED_LANGUAGE_KEY, current_latitude/current_longitude).
 */
object AppPreferences {
    const val PREF_USER_SINGLE_USE_TOKEN = "PREF_USER_SINGLE_USE_TOKEN"
    /**
     * Key in USER_PREF for the signed-in token; saveToken writes it and getAuthToken reads it.
     */
    private const val PREF_USER_TOKEN = "PREF_USER_TOKEN"

    /** Java reaches the object as `AppPreferences.instance`. */
    @JvmField
    val instance: AppPreferences = this

    /** Guest id read once from PERSIST_PREF "GUEST_ID"; Java reads and writes it as a field. */
    @JvmField
    var cachedGuestId: String? = null

    fun getUserPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)

    private fun persistPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("PERSIST_PREF", Context.MODE_PRIVATE)

    /** The stored signed-in user, or null when none is stored. */
    fun getUserData(context: Context): User? {
        val json = getUserPrefs(context).getString("user_object", "")
        // An absent key yields the "" default, so a missing value and an empty value both give
        // null without parsing.
        return if (json.isNullOrEmpty()) null else JsonMapper.fromJson(json, User::class.java)
    }

    /**
     * Uses the process context from AppContextHolder, for callers that have no Context.
     */
    fun getUser(): User? = getUserData(AppContextHolder.context)

    /** Stores the user as "user_object" JSON and marks the user logged in. */
    fun saveUser(context: Context, user: User?, isNew: Boolean = false) {
        // A null user returns at once, so nothing is written and any earlier login stays as
        // stored.
        if (user == null) return
        // The JSON and the login flag go into one editor, so apply() stores them together.
        getUserPrefs(context).edit()
            .putString("user_object", JsonMapper.toJson(user))
            .putBoolean("PREF_IS_USER_LOGIN", true)
            .apply()
    }

    /**
     * A null context counts as logged out.
     */
    fun isUserLoggedIn(context: Context?): Boolean =
        context != null && getUserPrefs(context).getBoolean("PREF_IS_USER_LOGIN", false)

    fun saveToken(context: Context, token: String?) {
        getUserPrefs(context).edit().putString(PREF_USER_TOKEN, token).apply()
    }

    fun setAuthToken(context: Context, token: String?) = saveToken(context, token)

    /** The signed-in user's token, else the guest session's token. */
    fun getAuthToken(context: Context): String? {
        val token = getUserPrefs(context).getString(PREF_USER_TOKEN, null)
        // Example: if the user is logged in but the stored token is empty, the guest token is
        // returned. If the user is logged out, a user token still in USER_PREF is ignored.
        return if (isUserLoggedIn(context) && !token.isNullOrEmpty()) token
        else persistPrefs(context).getString("GUEST_AUTH_TOKEN", null)
    }

    /** The signed-in user's id, else the guest session's uid, else "". */
    fun getUid(context: Context): String {
        // When logged out, user JSON left in USER_PREF is ignored. When logged in but no user can
        // be read, the result falls through to the guest uid and then to "".
        val user = if (isUserLoggedIn(context)) getUserData(context) else null
        return user?.userId ?: getGuestUid(context) ?: ""
    }

    fun getGuestUid(context: Context?): String? =
        context?.let { persistPrefs(it).getString("GUEST_UID_KEY", null) }

    fun getGuestId(context: Context): String? {
        // Only a non-null read is kept. While PERSIST_PREF has no GUEST_ID, the file is read again
        // on every call.
        if (cachedGuestId == null) cachedGuestId = persistPrefs(context).getString("GUEST_ID", null)
        return cachedGuestId
    }

    /** Keeps the stored guest id, or makes and stores a new one. */
    fun generateGuestId(context: Context): String {
        // An existing id is reused, so repeat calls return the same value, though the write
        // happens each time.
        val guestId = getGuestId(context) ?: UUID.randomUUID().toString()
        persistPrefs(context).edit().putString("GUEST_ID", guestId).apply()
        cachedGuestId = guestId
        return guestId
    }

    /**
     * A null context, a missing user and a missing name all give "".
     */
    fun getUserName(context: Context?): String =
        context?.let { getUserData(it)?.name } ?: ""

    fun getUserImageUrl(context: Context?): String? = context?.let { getUserData(it)?.imageUrl }

    fun getUserImage(context: Context?): String? = getUserImageUrl(context)

    fun getUserHandle(context: Context?): String? = context?.let { getUserData(it)?.userId }

    /**
     * Defaults to "en" when no language is stored; the elvis operator covers the nullable return
     * type of getString.
     */
    fun getSelectedLanguage(context: Context): String =
        persistPrefs(context).getString("SELECTED_LANGUAGE_KEY", "en") ?: "en"

    fun getFirebaseToken(context: Context): String? =
        getUserPrefs(context).getString("FIREBASE_TOKEN", null)

    fun saveFirebaseToken(context: Context, token: String) {
        getUserPrefs(context).edit().putString("FIREBASE_TOKEN", token).apply()
    }

    fun getAaid(context: Context): String? = persistPrefs(context).getString("AAID_KEY", null)

    /** For the advertising-id callback. */
    fun setAaid(context: Context, aaid: String?) {
        persistPrefs(context).edit().putString("AAID_KEY", aaid).apply()
    }

    /** The signed-in user's saved location. */
    fun getGeocodedAddress(): GeocoderDataSet? = getUser()?.location

    fun getLocationName(context: Context): String? =
        getUserData(context)?.location?.displayLocation

    /** The user's saved location, else the last current location kept in PERSIST_PREF. */
    fun getLatLng(context: Context?): LatLng? {
        if (context == null) return null
        // The stored user's saved coordinates win over the device position. This holds whether or
        // not the login flag is set.
        getUserData(context)?.location?.latLong?.let { return it }
        val prefs = persistPrefs(context)
        // Coordinates are stored as strings. A missing, empty or unparsable latitude or longitude
        // gives null rather than a half-filled position.
        val lat = prefs.getString("current_latitude", "")?.toDoubleOrNull() ?: return null
        val lng = prefs.getString("current_longitude", "")?.toDoubleOrNull() ?: return null
        return LatLng(lat, lng)
    }
}
