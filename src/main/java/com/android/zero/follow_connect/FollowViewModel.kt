package com.android.zero.follow_connect

import androidx.lifecycle.MutableLiveData
import app.follow.FollowData

/**
 * Follow state shared by every FollowCustomView: the user ids with a follow or unfollow in
 * flight (or done this session), and the last user whose follow state changed.
 */
object FollowViewModel {
    val followRequests = HashSet<String?>()
    val unfollowRequests = HashSet<String?>()
    val followState = MutableLiveData<FollowData?>()
}
