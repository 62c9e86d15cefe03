/*
 * Future callback that stores the splash's advertising id, both in memory and in preferences.
 */
package app.onboard.handlers

import androidx.ads.identifier.AdvertisingIdInfo
import app.utils.AppPreferences
import com.android.zero.onboard.ui.SplashActivity
import com.google.common.util.concurrent.FutureCallback

/**
 * Receives the advertising id looked up at the splash and keeps it for the guest registration.
 */
class AdvertisingCallback(private val splash: SplashActivity) : FutureCallback<AdvertisingIdInfo> {
    override fun onSuccess(result: AdvertisingIdInfo?) {
        // A null result or id changes nothing. A failure clears only the in-memory id; the stored
        // preference is never cleared here.
        val id = result?.id ?: return
        splash.advertisingId = id
        AppPreferences.setAaid(splash, id)
    }

    override fun onFailure(t: Throwable) {
        splash.advertisingId = null
    }
}
