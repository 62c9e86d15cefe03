/*
 * Contract for items carrying an integer type code, such as the gallery models' 600 to 602.
 */
package gallery.model

interface TypedItem {
    val itemType: Int
}
