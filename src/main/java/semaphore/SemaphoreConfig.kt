package semaphore

import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.systemProp

/**
 * Constants used by the semaphore implementation.
 */
internal object SemaphoreConfig {
    /** The maximum number of attempts to spin waiting for a state transition, before suspending. */
    val maxSpinCycles = systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    /** Marker for the PERMIT state. */
    @Suppress("PrivatePropertyName")
    val PERMIT_STATE = Symbol("PERMIT")

    /** Marker for the TAKEN state. */
    @Suppress("PrivatePropertyName")
    val TAKEN_STATE = Symbol("TAKEN")

    /** Marker for the BROKEN state. */
    @Suppress("PrivatePropertyName")
    val BROKEN_STATE = Symbol("BROKEN")

    /** Marker for the CANCELLED state. */
    @Suppress("PrivatePropertyName")
    val CANCELLED_STATE = Symbol("CANCELLED")

    /** The number of slots in a single [SemaphoreSegment] instance. */
    val segmentSize: Int = systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)
}
