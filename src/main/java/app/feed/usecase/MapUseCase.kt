package app.feed.usecase

import app.feed.widget.PageMapper
import app.feed.widget.PageWidgetMapper
import app.util.sentinel.Sentinels
import com.android.zero.feed.data.models.FeedPageResponse
import com.android.zero.feed.domain.data.ListOrientation
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the map feed state and the mappers for its cluster and bottom widgets.
 */
class MapUseCase internal constructor(internal val service: Sentinels, val scope: CoroutineScope) {
    // State holders for cluster and bottom widgets
    var clusterResponse: FeedPageResponse? = null
    /**
     * Both responses are written by the fetch classes just before their mapping runs, and stay
     * null until a fetch returns data.
     */
    var bottomResponse: FeedPageResponse? = null
    // Mappers for different widget types
    val clusterMapper = PageWidgetMapper(ListOrientation(3))
    val feedMapper: PageMapper = PageWidgetMapper(ListOrientation())
}
