package app.feed.ui

import com.android.zero.feed.presentation.views.ChangeLocationView

class ChangeLocationRunnable(private val view: ChangeLocationView) : Runnable {

    override fun run() {
        // The shimmer is stopped and the base alpha reset to fully opaque.
        view.binding.shimmerLayout.stopShimmer()
        view.binding.shimmerLayout.baseAlpha = 1f
    }
}
