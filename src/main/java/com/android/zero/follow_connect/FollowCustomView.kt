package com.android.zero.follow_connect

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.follow.FollowObserver
import app.follow.FollowResultCallback
import app.follow.UnfollowResultCallback
import app.follow.followRemote
import app.follow.unfollowRemote
import com.android.zero.feed.data.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Follow / Following button for a user. A tap follows or unfollows through the backend; every
 * button showing the same user updates through FollowViewModel.followState.
 */
class FollowCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val label = TextView(context).apply { gravity = Gravity.CENTER }
    private var user: User? = null
    private var observer: Observer<Any?>? = null
    private var hideWhenFollowed = false

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(this)
    }

    fun getObserver(): Observer<Any?>? = observer

    /**
     * Shows the button for [user]. [compact] keeps the short label, [showIfFollowed] keeps the
     * button visible once the user is followed, [large] uses the wide label.
     */
    fun bind(user: User, compact: Boolean, showIfFollowed: Boolean, large: Boolean) {
        this.user = user
        hideWhenFollowed = !showIfFollowed
        observer?.let { FollowViewModel.followState.removeObserver(it) }
        observer = FollowObserver(user, this).also { FollowViewModel.followState.observeForever(it) }
        label.textSize = if (large) 16f else if (compact) 12f else 14f
        updateFollowState(false)
    }

    private fun isFollowed(user: User): Boolean =
        FollowViewModel.followRequests.contains(user.userId) ||
            (user.followed && !FollowViewModel.unfollowRequests.contains(user.userId))

    fun updateFollowState(animate: Boolean) {
        val user = user ?: return
        val followed = isFollowed(user)
        label.text = if (followed) "Following" else "Follow"
        if (followed && hideWhenFollowed && !animate) visibility = View.GONE
        else if (!followed || !hideWhenFollowed) visibility = View.VISIBLE
    }

    override fun onClick(v: View?) {
        val user = user ?: return
        val id = user.userId
        if (isFollowed(user)) {
            FollowViewModel.followRequests.remove(id)
            FollowViewModel.unfollowRequests.add(id)
            CoroutineScope(Dispatchers.IO).launch { unfollowRemote(id, UnfollowResultCallback(id) {}) }
        } else {
            FollowViewModel.unfollowRequests.remove(id)
            FollowViewModel.followRequests.add(id)
            CoroutineScope(Dispatchers.IO).launch { followRemote(id, FollowResultCallback(id) {}) }
        }
        updateFollowState(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        observer?.let { FollowViewModel.followState.removeObserver(it) }
    }
}
