package app.util.sentinel

import app.services.Marker

// Marker objects used as sentinel values
internal object Sentinels {
    /**
     * Each marker is a distinct instance, so compare by identity rather than by label.
     */
    val conditionFalse: Any = Marker("CONDITION_FALSE")
    val listEmpty: Any = Marker("LIST_EMPTY")
}
