/*
 * Stops the view's shimmer and swaps in a full-opacity alpha shimmer that does not auto-start, so
 * the placeholder stays static.
 */
package app.feed.ui

import com.android.zero.feed.presentation.views.ChangeLocationView
import com.facebook.shimmer.Shimmer

class ChangeLocationRunnable(private val view: ChangeLocationView) : Runnable {

    override fun run() {
        view.binding.shimmerLayout.stopShimmer()
        view.binding.shimmerLayout.setShimmer(Shimmer.AlphaHighlightBuilder().setBaseAlpha(1f).setAutoStart(false).build())
    }
}
