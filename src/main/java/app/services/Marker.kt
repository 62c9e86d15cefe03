/*
 * Gives sentinel objects a readable name in logs and string output.
 */
package app.services

/** A named sentinel value; each instance is distinct and compared by identity. */
class Marker(private val label: String) {
    override fun toString(): String = label
}
