/*
 * On a failed follow, removes the user id from followRequests and adds it to unfollowRequests; it
 * then posts the id's follow state (null for a null id) and forwards the result.
 */
package app.follow

import com.android.zero.follow_connect.FollowViewModel

 class FollowResultCallback(
    private val userId: String?,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result.not()) {
            FollowViewModel.followRequests.remove(userId)
            FollowViewModel.unfollowRequests.add(userId)
        }
        FollowViewModel.followState.postValue(userId?.let { FollowData(it) })
        callback(result)
    }
}
