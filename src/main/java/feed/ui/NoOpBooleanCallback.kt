/*
 * Boolean callback whose invoke ignores its argument and does nothing.
 */
package feed.ui

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // do nothing
    }
}
