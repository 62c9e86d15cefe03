package notification.listener

/**
 * Callback that does nothing, for places that need an action.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
