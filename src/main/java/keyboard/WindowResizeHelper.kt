/*
 * Only logs each keyboard open or close at debug level under the tag WindowResizeHelper. It
 * changes no layout.
 */
package keyboard

import android.util.Log
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

/** Keyboard listener of the post composer: the window resizes by itself, so it only logs. */
class WindowResizeHelper : KeyboardVisibilityEventListener {
    override fun onVisibilityChanged(isOpen: Boolean) {
        Log.d("WindowResizeHelper", "keyboard open: $isOpen")
    }
}
