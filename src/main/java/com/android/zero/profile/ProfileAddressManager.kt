/*
 * Keeps one manager per process and runs an address observer inside a scope tied to the caller's
 * coroutine.
 */
package com.android.zero.profile

import android.content.Context
import app.onboard.language.ProfileAddressObserver
import kotlinx.coroutines.coroutineScope

/**
 * Hands the profile screen's address observer the location store's updates, for as long as the
 * calling coroutine runs. One instance serves the process.
 */
class ProfileAddressManager private constructor(val context: Context) {
    /**
     * coroutineScope returns only when everything launched in it ends, so this stays suspended
     * while whatever observe launches in this scope runs, and cancelling the caller cancels that
     * work.
     */
    suspend fun listenProfile(observer: ProfileAddressObserver) = coroutineScope {
        observer.observe(this)
    }

    companion object {
        @Volatile
        private var instance: ProfileAddressManager? = null

        @JvmStatic
        fun getInstance(context: Context): ProfileAddressManager =
            instance ?: synchronized(this) {
                // The check is repeated under the lock so racing threads build only one instance,
                // and only the application context is kept.
                instance ?: ProfileAddressManager(context.applicationContext).also { instance = it }
            }
    }
}
