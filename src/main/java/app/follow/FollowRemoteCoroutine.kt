/*
 * Requests a remote follow and hands the boolean result to the callback; any exception is logged
 * and reported as false.
 */
package app.follow

import android.util.Log
import app.network.BaseRemoteDataSource

suspend fun followRemote(
    userId: String,
    callback: (Boolean) -> Unit
) = try {
    callback(
        BaseRemoteDataSource.follow(
            shouldFollow = true, userId = userId
        )
    )
} catch (e: Exception) {
    Log.d("Follow", e.toString())
    callback(
        false
    )
}
