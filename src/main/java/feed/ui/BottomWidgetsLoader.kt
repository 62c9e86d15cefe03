package feed.ui

import app.resource.Resource
import com.android.zero.feed.presentation.fragment.MapsFragment

/**
 * Accepts a widget result but leaves the screen unchanged for success, error and loading alike.
 */
class BottomWidgetsLoader(private val fragment: MapsFragment) {
    suspend fun load(result: Resource<*>) {
        // Bottom widgets cause no UI change for any status
        when (result.status) {
            Resource.Status.SUCCESS -> {
            }
            Resource.Status.ERROR -> {
            }
            else -> {
            }
        }
    }
}
