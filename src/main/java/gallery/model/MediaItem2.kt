/*
 * Typed gallery entry with a nullable path and a mutable selection flag.
 */
package gallery.model

interface MediaItem2 : TypedItem {
    val mediaPath: String?
    var selected: Boolean
}
