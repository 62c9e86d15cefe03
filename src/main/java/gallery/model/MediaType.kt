/*
 * Two-value tag that separates image media from video media.
 */
package gallery.model

enum class MediaType {
    IMAGE, VIDEO
}
