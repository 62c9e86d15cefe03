/*
 * Slide directions read by addFragmentWithTransition; NO_ANIMATION sets no Slide transitions.
 */
package app.utils

enum class SlideDirection {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT,
    BOTTOM_TO_TOP,
    NO_ANIMATION
}
