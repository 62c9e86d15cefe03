package deeplink

import app.utils.AppPreferences
import app.utils.RemoteConfigDefaults
import com.android.shuru.live.inlive.data.UserMetaData
import com.android.shuru.live.inlive.data.userColor
import com.android.shuru.live.util.LiveSelfUser
import com.google.gson.Gson
import v4.AppContextHolder

/**
 * Native call flag and live self-user creation for deep links.
 */
object LiveCallHelper {
    /**
     * Read once when the object is first used. Since it is a var, the value can be changed later.
     */
    var nativeEnabled: Boolean = RemoteConfigDefaults.remoteConfig?.getBoolean("native_enabled") == true

    fun createSelfUser(): LiveSelfUser {
        // A missing uid or token becomes an empty string, so LiveSelfUser always gets non-null
        // values.
        val uid: String = AppPreferences.getUid(
            AppContextHolder.context
        ) ?: ""
        val name: String = AppPreferences.getUserName(
            AppContextHolder.context
        )
        val token: String = AppPreferences.getAuthToken(
            AppContextHolder.context
        ) ?: ""
        return LiveSelfUser(uid, name, token)
    }

    /** The signed-in user's UserMetaData as JSON: the metaData a live room is opened with. */
    fun createSelfMetaData(): String {
        val user = AppPreferences.getUserData(AppContextHolder.context)
        return Gson().toJson(UserMetaData(user?.name, user?.imageUrl, user?.profession, user?.location?.displayLocation, userColor))
    }
}
