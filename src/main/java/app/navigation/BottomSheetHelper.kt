/*
 * Wraps a Material BottomSheetBehavior so callers can query, expand and collapse a sheet before it
 * has been set up. setupBehavior must run first. Until it does, ready stays false, expand and
 * collapse do nothing, and isCollapsed reports true.
 */
package app.navigation

import android.view.View
import com.android.zero.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHelper : BottomSheetController {

    private var ready: Boolean = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun setupBehavior(bottomSheet: View) {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val metrics = bottomSheet.context.resources
        bottomSheetBehavior.peekHeight =
            metrics.getDimensionPixelOffset(R.dimen.bottom_sheet_peek_height)
        bottomSheetBehavior.expandedOffset =
            metrics.getDimensionPixelOffset(R.dimen.bottom_sheet_expanded_offset)
        // With fit-to-contents off, the expanded state stops at expandedOffset from the top
        // instead of following the sheet's content height.
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        this.ready = true
    }

    override fun isCollapsed(): Boolean {
        return if (ready) bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED
        else true
    }

    override fun expand() {
        if (ready) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun collapse() {
        if (ready) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
