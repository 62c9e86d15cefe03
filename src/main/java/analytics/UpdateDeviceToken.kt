/*
 * Sends the device token request for the stored uid, using an empty string when there is none, and
 * returns the response through the ref.
 */
package analytics

import android.content.Context
import com.android.zero.onboard.models.OnBoardGuestRequest
import com.android.zero.onboard.models.OnBoardGuestResponse
import kotlin.jvm.internal.Ref
import app.network.BaseRemoteDataSource
import app.utils.AppPreferences
import v4.AppContextHolder

suspend fun updateDeviceToken(deferred: Ref.ObjectRef<OnBoardGuestResponse?>, body : OnBoardGuestRequest) {
    val context = AppContextHolder.context
    val uid = AppPreferences.getUid(context) ?: ""
    deferred.element = BaseRemoteDataSource.asyncDeviceToken(uid, body)
    // The request's firebase token, or an empty string, is saved to USER_PREF only when the
    // response is non-null.
    deferred.element?.let {
        val firebaseToken = body.firebaseToken ?: ""
        val prefs = context.getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        prefs.edit().putString("FIREBASE_TOKEN", firebaseToken).apply()
    }
}
