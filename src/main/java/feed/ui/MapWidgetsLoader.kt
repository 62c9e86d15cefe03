/*
 * Turns a widget-load result into map markers. A success with a widget list replaces the stored
 * list with only its cluster widgets. Then, for every status, the controller's markers and items
 * are reset to the stored list and its demo is restarted. The list is held in an ObjectRef, so its
 * value carries over between calls.
 */
package feed.ui

import androidx.lifecycle.lifecycleScope
import app.resource.Resource
import com.android.zero.feed.domain.data.ClusterWidgetViewConfig
import com.android.zero.feed.domain.data.WidgetResponse
import com.android.zero.feed.presentation.fragment.MapsFragment
import kotlin.jvm.internal.Ref

class MapWidgetsLoader(
    private val fragment: MapsFragment,
    private val widgetListForMap: Ref.ObjectRef<List<ClusterWidgetViewConfig>>
) {
    suspend fun load(result: Resource<*>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                val data = result.data as WidgetResponse?
                val widgetResponse = data?.widgetList
                if (widgetResponse != null) {
                    val items = widgetResponse
                        .filterIsInstance<ClusterWidgetViewConfig>()
                    widgetListForMap.element = items
                }
            }
            Resource.Status.ERROR -> {
                // no change
            }
            else -> {
                // no change
            }
        }
        // On an error, any other status, or a success without a widget list, this is still the
        // list stored earlier.
        val widgetList = widgetListForMap.element
        fragment.mapController?.let {
            // The markers of the previous load go too, so a reload does not add them again.
            it.clearMarkers()
            it.items.clear()
            it.items.addAll(widgetList)
            it.startDemo(fragment.lifecycleScope)
        }
    }
}
