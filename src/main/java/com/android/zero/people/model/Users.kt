/*
 * Serializable bundle of the two people lists, app users and synced contacts, published through
 * PeopleTabViewModel.users.
 */
package com.android.zero.people.model

import com.android.zero.feed.data.models.User
import com.android.zero.onboard.models.SyncContactData
import java.io.Serializable

data class Users(
    val closeAppUsers: List<User>,
    val nonCloseAppUsers: List<SyncContactData>
): Serializable
