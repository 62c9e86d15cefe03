/*
 * On a failed unfollow, puts the user id back into followRequests and removes it from
 * unfollowRequests, then posts the id's follow state (null for a null id) and forwards the result.
 */
package app.follow

import com.android.zero.follow_connect.FollowViewModel

 class UnfollowResultCallback(
    private val userId: String?,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result.not()) {
            FollowViewModel.followRequests.add(userId)
            FollowViewModel.unfollowRequests.remove(userId)
        }
        FollowViewModel.followState.postValue(userId?.let { FollowData(it) })
        callback(result)
    }
}
