/*
 * Receives the pressed item itself rather than its position.
 */
package gallery.listener

import gallery.model.MediaItem2

/** Told when an image cell in the picker is long-pressed (MediaLongClickListener). */
interface OnMediaClickListener {
    fun onMediaLongClick(item: MediaItem2)
}
