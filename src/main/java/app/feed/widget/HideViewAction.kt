package app.feed.widget

import android.view.View
import app.databinding.FeedItemBinding

/**
 * Collapses the comment count so it takes no layout space.
 */
class HideViewAction(
    private val binding: FeedItemBinding
) : Function0<Unit> {
    override fun invoke() {
        binding.commentCount.setVisibility(View.GONE)
    }
}
