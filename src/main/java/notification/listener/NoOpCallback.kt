package notification.listener

/**
 * Callback that does nothing, for places that need a callback.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
