package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Interface to define a component which has support for [CoroutineScope]
 */
interface CoroutineScopeHolder {

    /**
     * Null means no scope yet; ensureActiveScope replaces it with a fresh one.
     */
    var coroutineScope: CoroutineScope?

    /**
     * Helper function which ensures that the coroutine scope is active.
     */
    fun ensureActiveScope() {
        // A scope without a Job counts as active; a missing scope does not
        val isActive = coroutineScope?.let { it.coroutineContext[Job]?.isActive ?: true } ?: false
        // A cancelled scope cannot launch new work, so it is replaced rather than reused.
        if (!isActive) {
            // SupervisorJob keeps one failed child from cancelling its siblings.
            coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        }
    }
}
