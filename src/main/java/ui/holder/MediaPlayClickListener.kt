/*
 * Fixes a video's path and adapter position when it is built, so each play icon forwards its taps
 * to the holder's clickItemCallback.
 */
package ui.holder

import android.view.View

/** A tap on an attached video's play icon: reports its path and [position] to the holder, flag true. */
class MediaPlayClickListener(
    private val holder: MediaViewHolder,
    private val path: String,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) = holder.clickItemCallback(path, true, position)
}
