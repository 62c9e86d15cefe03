/*
 * One fixed-size node in a linked chain of segments. Each node holds segmentSize atomic slots, 16
 * by default or as set by a system property, and h() returns that same size.
 */
package semaphore

import kotlinx.coroutines.internal.Segment
import java.util.concurrent.atomic.AtomicReferenceArray

@Suppress("NOTHING_TO_INLINE")
internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {

    val slots = AtomicReferenceArray<Any?>(SemaphoreConfig.segmentSize)
    override fun h(): Int = SemaphoreConfig.segmentSize
    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
