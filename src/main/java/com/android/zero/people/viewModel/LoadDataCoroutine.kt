/*
 * Calls getSuggestedUsers off the main thread and writes any non-null result into the view model's
 * users holder.
 */
package com.android.zero.people.viewModel

import app.network.BaseRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the people list (app users and contacts not on the app) and publishes it in [users];
 * [isInitial] asks the server for suggestions. A failed request leaves the list as it was.
 */
suspend fun PeopleTabViewModel.LoadDataCoroutine(isInitial: Boolean) {
    // Only the request runs on Dispatchers.IO; control is back on the caller's dispatcher before
    // users is written.
    val result = withContext(Dispatchers.IO) { BaseRemoteDataSource.getSuggestedUsers(isInitial) }
    result?.let { users.value = it }
}
