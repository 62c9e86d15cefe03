/*
 * Declares setup, state query, expand and collapse operations for a bottom sheet.
 */
package app.navigation

import android.view.View

interface BottomSheetController {
    fun setupBehavior(bottomSheet: View)
    fun isCollapsed(): Boolean
    fun expand()
    fun collapse()
}
