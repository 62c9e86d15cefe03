/*
 * Lays out a horizontal row with the signed-in user's avatar beside a sideways-scrolling list of
 * comment suggestions. init sets up the row and list layout once. bindSuggestions then reads the
 * stored user, builds a fresh adapter from the response and wires avatar clicks. The caller's
 * CommentSuggestionListener goes to both the adapter and the avatar click handler.
 */
package com.android.zero.feed.presentation.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.ui.MultiViewClickListener
import com.android.zero.R
import com.android.zero.feed.data.models.CommentSuggestionResponse
import com.android.zero.feed.data.models.User
import app.databinding.StoryListBinding
import app.feed.ui.CommentSuggestionAdapter
import app.utils.AppPreferences
import app.utils.dpToPx
import app.utils.setClickListener

class CommentSuggestionView : LinearLayout {

    val binding = StoryListBinding.inflate(LayoutInflater.from(context), this)
    var listener: CommentSuggestionListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // DEFAULT_ORIENTATION feeds both the layout manager and the divider, so the scroll
        // direction and the gap direction stay the same.
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, DEFAULT_ORIENTATION, false)
        val horizontalSpacing = DividerItemDecoration(context, DEFAULT_ORIENTATION)

        // In horizontal mode DividerItemDecoration uses the drawable's intrinsic width as the gap,
        // so neighbouring items sit 6dp apart.
        val horizontalDivider: Drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(6f.dpToPx(), 1f.dpToPx())
            setColor(ContextCompat.getColor(context, R.color.white))
        }
        horizontalSpacing.setDrawable(horizontalDivider)
        binding.recyclerView.addItemDecoration(horizontalSpacing)
    }


    /**
     * Builds a new adapter on each call, replacing the old one. If the response or its suggestion
     * list is null, the adapter stays empty and never receives the listener, while the avatar
     * click still does.
     */
    fun bindSuggestions(response: CommentSuggestionResponse?, listener: CommentSuggestionListener) {

        val userImageUrl =AppPreferences.getUserImageUrl(context)
        val userName = AppPreferences.getUserName(context)
        val userId = AppPreferences.getUid(context)
        // A missing stored uid is passed as an empty string.
        val user = User(imageUrl = userImageUrl, userId = userId ?: "", name = userName)
        binding.storyImage.bindUser(user, 36, true)
        binding.recyclerView.adapter = CommentSuggestionAdapter().apply {
            response?.commentSuggestions?.let {comments ->
                this.comments = comments
                this.listener = listener
                notifyDataSetChanged()
            }
        }
        binding.storyImage.setClickListener(
            MultiViewClickListener(
                user,
                listener,
                2
            )
        )
    }

    interface CommentSuggestionListener {
        fun onSuggestionPicked(suggestion: String)
        fun onSuggestionDismissed(suggestion: String)
    }

    companion object {
        const val DEFAULT_ORIENTATION = RecyclerView.HORIZONTAL
    }

}
