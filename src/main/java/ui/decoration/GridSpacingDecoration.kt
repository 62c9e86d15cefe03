/*
 * Computes RecyclerView grid offsets so that every column ends up the same visible width, with
 * spacing between columns and none at the outer edges or below items. Each call derives a
 * per-column share from the parent width and chooses left, right or middle handling by adapter
 * position. wasLeftColumn carries over between calls, so middle offsets depend on the order in
 * which items are measured.
 */
package ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

 class GridSpacingDecoration(
    private val spacing: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {
    private var wasLeftColumn = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val totalSpacing = spacing.toFloat() * (spanCount - 1)
        val spanWidth: Float = (parent.width - totalSpacing) / spanCount
        val eqWidth: Int = parent.width / spanCount
        // For width 1000, spanCount 3, spacing 30: spanWidth is 940/3 = 313.33, eqWidth is 333 and
        // halfRemainder is 20. The left item then gets right 20, the middle gets 10 on each side
        // and the right gets left 20, so each column gives up 20.
        val halfRemainder: Int = eqWidth - spanWidth.toInt()
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

        if (position < spanCount) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }
        if (position % spanCount == 0) { // Left Column
            outRect.left = 0
            outRect.right = halfRemainder

            wasLeftColumn = true
        } else if ((position + 1) % spanCount == 0) { // Right Column
            wasLeftColumn = false

            outRect.right = 0
            outRect.left = halfRemainder
        } else { // Middle
            if (wasLeftColumn) {
                wasLeftColumn = false

                outRect.left = (spacing - halfRemainder)
                if ((position + 2) % spanCount == 0) {
                    outRect.right = spacing - halfRemainder
                } else {
                    outRect.right = spacing / 2
                }
            } else if ((position + 2) % spanCount == 0) {
                wasLeftColumn = false

                outRect.left = spacing / 2
                outRect.right = spacing - halfRemainder
            } else {
                wasLeftColumn = false

                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
        outRect.bottom = 0
    }
}
