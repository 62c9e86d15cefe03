package feed.viewmodel.coroutines

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [value] to this [FlowCollector].
 */
internal suspend fun FlowCollector<Any>.emitValue(value: Any) {
    // Accepts any value, since the collector is typed to Any.
    emit(value)
}
