package app.feed.usecase

import app.network.ApiClient
import app.resource.Resource
import com.android.zero.common.base.data.Request
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the map cluster widget page and emits loading, success or error states.
 */
class MapClusterWidgetFetch(
    private val useCase: MapUseCase,
    private val request: Request
) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<*>>
    ) {
        // LOADING is emitted before the try, so a collector always sees it even when the request
        // fails at once.
        collector.emit(Resource(Resource.Status.LOADING, null, null))
        try {
            val service =
                ApiClient.createService("https://api.feed.example")
            // A null uri throws here and is reported through the catch as ERROR with that
            // exception.
            val response = service.getFeedPage(request.uri!!)
            val pageRes = response?.pageResponse
            // A null response, a null page or empty data all end here as ERROR with no exception
            // attached.
            if (pageRes?.data.isNullOrEmpty() == true) {
                collector.emit(Resource(Resource.Status.ERROR, null, null))
                return
            }
            // The raw page is stored before mapping, so it stays set even if mapping then throws.
            useCase.clusterResponse = pageRes
            // Each fetch is the whole set of markers for the area: posts shown before stay.
            useCase.clusterMapper.seenIds.clear()
            val pages = useCase.clusterMapper.mapResponse(pageRes!!)
            collector.emit(Resource(Resource.Status.SUCCESS, pages, null))
        } catch (e: Exception) {
            collector.emit(Resource(Resource.Status.ERROR, null, e))
        }
    }
}
