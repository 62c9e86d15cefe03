package com.android.zero.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.reactions.ReactionState
import app.utils.UserActions
import com.android.zero.R
import com.android.zero.feed.data.models.ReactionData
import com.android.zero.feed.domain.data.ReactionRequest
import com.android.zero.viewmodels.LikeUnitViewModel
import feed.listener.FeedListener

/**
 * Like button of a post or comment: shows the liked state (backend state plus likes made in this
 * session, from LikeUnitViewModel), toggles it on click and reports the new count.
 */
class LikeCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs), View.OnClickListener {

    interface ReactionUpdateListener {
        fun onReactionUpdated(updatedCount: Long)
    }

    private var storyId: String? = null
    val storyOrCommentID: String? get() = storyId
    var reactionUpdateListener: ReactionUpdateListener? = null
    var mediaPostViewListener: FeedListener? = null
    var totalReactionFromBackend: ReactionData? = null
    private var reactionObserver: Observer<ReactionState> = Observer { refreshReactionViews() }
    val observer: Observer<ReactionState> get() = reactionObserver

    fun setStoryOrCommentID(id: String) {
        storyId = id
    }

    fun setObserver(observer: Observer<ReactionState>) {
        reactionObserver = observer
    }

    private fun likeState(): Pair<Boolean, Int> =
        LikeUnitViewModel.computeLikeState(
            storyOrCommentID ?: "",
            totalReactionFromBackend?.alreadySelectedReactionId ?: -1,
            totalReactionFromBackend?.likeCountFromBackend ?: INITIAL_COUNT,
        )

    fun refreshReactionViews() {
        val (liked, count) = likeState()
        setImageResource(if (liked) R.drawable.ic_like_img else R.drawable.ic_like_img_inactive)
        reactionUpdateListener?.onReactionUpdated(count.toLong())
    }

    override fun onClick(v: View?) {
        val id = storyOrCommentID ?: return
        // A guest is asked to sign in, as for a comment; nothing is sent or counted.
        if (!UserActions.checkLogin(context)) return
        // The post's like reaction is the one the backend allows ("thumbsUp" by default).
        val key = totalReactionFromBackend?.allowedReactions?.firstOrNull()?.key ?: "thumbsUp"
        val request = ReactionRequest(id, key, true)
        if (likeState().first) {
            LikeUnitViewModel.unlikeUnit(id)
            // A refused answer puts the like back.
            mediaPostViewListener?.dislikePost(request) { if (!it) LikeUnitViewModel.likeUnit(id) }
        } else {
            LikeUnitViewModel.likeUnit(id)
            mediaPostViewListener?.likePost(request) { if (!it) LikeUnitViewModel.unlikeUnit(id) }
        }
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
