/*
 * Long-press handler for a picker image cell.
 */
package app.gallery

import android.view.View
import gallery.listener.OnMediaClickListener
import gallery.model.GalleryImageModel

/** Long-press on a picker image cell: hands the item to the listener, if any, and consumes it. */
internal class MediaLongClickListener(
    private val listener: OnMediaClickListener?,
    private val item: GalleryImageModel
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        listener?.onMediaLongClick(item)
        // Returns true even without a listener, so the press is always consumed and no click
        // follows it.
        return true
    }
}
