/*
 * Runs one-time app setup at process start: it forces light mode, publishes the application as
 * AppContextHolder.context, starts Koin with HeaderProvider's mapper and network modules, then
 * configures Firebase Remote Config and starts its first fetch.
 */
package com.android.zero.common.base

import androidx.appcompat.app.AppCompatDelegate
import app.injection.HiltApplicationBase
import app.utils.CustomTabsLauncher
import app.utils.RemoteConfigDefaults
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.RemoteConfigComponent
import di.modules.HeaderProvider
import org.koin.android.ext.koin.androidContext
import app.branoro.AndroidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import v4.AppContextHolder

class BaseApplication : HiltApplicationBase() {

    override fun onCreate() {
        super.onCreate()
        // Applies light mode to every AppCompat activity, whatever the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppContextHolder.context = this

        startKoin {
            // Log Koin into Android logger
            logger(AndroidLogger(Level.NONE))
            // Reference Android context
            androidContext(this@BaseApplication)
            // Load modules
            modules(
                listOf(
                    HeaderProvider.mapperModule,
                    HeaderProvider.networkModule
                )
            )
        }
        val remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).default
        val builder = FirebaseRemoteConfigSettings.Builder()
        // 600 seconds, so a fetch within ten minutes of the last one returns cached values instead
        // of going to the network.
        builder.setMinimumFetchIntervalInSeconds(600)
        val configSettings = builder.build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(RemoteConfigDefaults.defaults)
        // Both setters above return Tasks that are not awaited; fetched values become active only
        // when this fetch succeeds.
        remoteConfig.fetchAndActivate().addOnCompleteListener(CustomTabsLauncher.first)
        RemoteConfigDefaults.remoteConfig = remoteConfig
        LinkedHashSet<Any>()
    }
}
