/*
 * Keeps the current user in a process-wide singleton, restoring it from private preferences the
 * first time the object is used. The setter changes only the in-memory value.
 */
package com.android.zero.feed.domain.data

import android.content.Context

import com.android.zero.feed.data.models.User

import data.json.JsonMapper

import v4.AppContextHolder

object LoggedInUser {
    private var loggedInUser: User?

    init {
        // Restore the user saved in preferences, if any
        val sharedPrefs = AppContextHolder.context.getSharedPreferences(
            "USER_PREF", Context.MODE_PRIVATE
        )
        val userString = sharedPrefs.getString("user_object", "")
        // A missing or empty stored string leaves the user null; otherwise the stored JSON is
        // parsed into User.
        loggedInUser = if (userString.isNullOrEmpty()) {
            null
        } else {
            JsonMapper.fromJson(userString, User::class.java)
        }
    }

    fun getLoggedInUser(): User? {
        return loggedInUser
    }

    fun getLoggedInUser1(): User? {
        return loggedInUser
    }

    fun setLoggedInUser(loggedInUser: User?) {
        this.loggedInUser = loggedInUser
    }
}
