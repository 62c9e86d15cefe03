/*
 * Media folder summary, item type 600; all fields except the type may be null.
 */
package gallery.model

data class GalleryMediaBucketModel(
        val id: String?,
        val name: String?,
        val coverImagePath: String?,
        val mediaCount: Int?,
        override val itemType: Int = 600
) : TypedItem
