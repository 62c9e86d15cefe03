/*
 * Selectable gallery video with duration and size text, item type 602; only selection is mutable.
 */
package gallery.model

internal data class GalleryVideoModel @JvmOverloads constructor(
        override val mediaPath: String?,
        override var selected: Boolean,
        val videoDuration: Long,
        val videoSize: String?,
        override val itemType: Int = 602
) : MediaItem2
