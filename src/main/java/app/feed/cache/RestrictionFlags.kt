/*
 * Holds three restriction booleans, each false by default and readable only through toString,
 * which joins every name with its value.
 */
package app.feed.cache

class RestrictionFlags(
        private val isKeyboardRestricted: Boolean = false,
        private val isConfigRestricted: Boolean = false,
        private val isMapInteractionRestricted: Boolean = false
) {
    override fun toString(): String {
        return "isKeyboardRestricted: $isKeyboardRestricted" +
                "isConfigRestricted: $isConfigRestricted" +
                "isMapInteractionRestricted: $isMapInteractionRestricted"
    }
}
