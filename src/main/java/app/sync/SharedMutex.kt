package app.sync

import kotlinx.coroutines.sync.Mutex

/**
 * A shared mutex instance used for locking.
 */
object SharedMutex {
    /**
     * Process-wide; every caller that locks it shares it, and coroutine Mutex is not reentrant.
     */
    val lock = Mutex()
}
