/*
 * Fixes an item's path and adapter position when it is built, so each media item forwards its taps
 * to the holder's clickItemCallback.
 */
package ui.holder

import android.view.View

/** A tap on an attached media item: reports its path and [position] to the holder, flag false. */
class MediaItemClickListener(
    private val holder: MediaViewHolder,
    private val path: String,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) = holder.clickItemCallback(path, false, position)
}
