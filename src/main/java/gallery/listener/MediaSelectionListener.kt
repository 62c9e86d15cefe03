/*
 * Implementers handle both picker lists and receive positions rather than items.
 */
package gallery.listener

/**
 * Picker clicks: a bucket row (MultiClickListener) or a media cell (MediaViewHolder), each by
 * adapter position.
 */
interface MediaSelectionListener {
    fun onBucketSelected(position: Int)
    fun onMediaSelected(position: Int)
}
