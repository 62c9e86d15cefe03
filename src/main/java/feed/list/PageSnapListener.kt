package feed.list

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

internal class PageSnapListener(
    private val onPageChanged: (oldPosition: Int, newPosition: Int) -> Any
) : PagerSnapHelper() {

    var currentPage = 0

    /**
     * Reports a change only when the page differs from the last one; an unknown position is
     * ignored.
     */
    private fun dispatchPage(targetPage: Int) {
        if(targetPage == RecyclerView.NO_POSITION) return

        val previousPosition = currentPage
        if (targetPage != currentPage) {
            // The position is updated before the callback, so a repeated call for the same page
            // does nothing.
            currentPage = targetPage
            onPageChanged.invoke(previousPosition, currentPage)
        }
    }

    /**
     * Called during layout and settling as well, so dispatch here catches slow drags that do not
     * fling.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        val snapView = super.findSnapView(layoutManager)
        if (snapView != null) {
            dispatchPage(layoutManager?.getPosition(snapView) ?: RecyclerView.NO_POSITION)
        }
        return snapView
    }

    /**
     * A fling reports its target page before the scroll ends.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        val targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        dispatchPage(targetSnapPosition)
        return targetSnapPosition
    }
}
