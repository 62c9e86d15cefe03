package app.feed.widget

import android.view.View
import app.databinding.FeedItemBinding

/**
 * Collapses the load-previous button once the earlier replies have loaded, so it takes no layout
 * space. The comment layout has no comment count view, so commentCount is null here.
 */
class HideViewAction(
    private val binding: FeedItemBinding
) : Function0<Unit> {
    override fun invoke() {
        binding.loadPrevious.setVisibility(View.GONE)
    }
}
