/*
 * Requests a remote unfollow and passes the boolean result to the callback, reporting false
 * without logging when an exception is thrown.
 */
package app.follow

import app.network.BaseRemoteDataSource

internal suspend fun unfollowRemote(userId: String, callback: (Boolean) -> Unit) {
    try {
        callback(
            BaseRemoteDataSource.follow(
                shouldFollow = false, userId = userId
            )
        )
    } catch (e: Exception) {
        callback(false)
    }
}
