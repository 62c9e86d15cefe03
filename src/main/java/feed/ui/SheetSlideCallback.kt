/*
 * Reacts to a bottom sheet's slide offset. The divider shows only when the sheet sits exactly
 * collapsed, and the screen is left when the sheet is fully hidden.
 */
package feed.ui

import feed.ui.JsonUtils as UserListFragment
import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetSlideCallback(private val fragment: UserListFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        Log.d("TAG", "onSlide: $slideOffset")
        if (slideOffset == 0.0f) {
            fragment.binding.divider.visibility = View.VISIBLE
        } else {
            fragment.binding.divider.visibility = View.INVISIBLE
            // BottomSheetBehavior reports -1 for fully hidden, which triggers a back press.
            if (slideOffset == -1f) {
                fragment.requireActivity().onBackPressed()
            }
        }
    }

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) {
    }

}
