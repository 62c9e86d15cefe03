/*
 * Selectable gallery image, item type 601; @JvmOverloads lets Java omit the type.
 */
package gallery.model

internal data class GalleryImageModel @JvmOverloads constructor(
        override val mediaPath: String?,
        override var selected: Boolean,
        override val itemType: Int = 601
) : MediaItem2
