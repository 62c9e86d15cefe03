package ui.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * On each global layout, it measures how much of the root view's height the visible window frame
 * is missing and treats a large share as an open soft keyboard. The callback runs only when that
 * open/closed state flips.
 */
class KeyboardVisibilityListener(private val activityRoot: View,
                                 private val callback: KeyboardCallback)
    : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reused on every layout pass instead of allocating a new Rect.
     */
    private val visibleFrame = Rect()
    private var keyboardOpen = false

    override fun onGlobalLayout() {
        activityRoot.getWindowVisibleDisplayFrame(visibleFrame)
        val heightDiff = activityRoot.rootView.height - visibleFrame.height()
        val keyboardLevel = heightDiff.toDouble() / activityRoot.rootView.height
        // For example, a root height of 2000 with a visible frame of 1400 gives 600/2000 = 0.3,
        // which exceeds 0.15, so the keyboard counts as open.
        val nowOpen = keyboardLevel > 0.15
        // Repeated layouts in the same state produce no callback.
        if (nowOpen == keyboardOpen) {
            return
        }
        keyboardOpen = nowOpen
        callback.onKeyboardVisibilityChanged(nowOpen)
    }
}
