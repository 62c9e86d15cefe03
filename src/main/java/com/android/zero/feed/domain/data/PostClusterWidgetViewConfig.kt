/*
 * Turns a post cluster's data config into a cluster widget with view type 107. It is keyed by id,
 * titled by location text and placed at the location's coordinates.
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.CategoryData
import com.android.zero.feed.data.models.PostClusterWidgetDataConfig
import com.google.android.libraries.maps.model.LatLng

class PostClusterWidgetViewConfig(val config: PostClusterWidgetDataConfig) :
    ClusterWidgetViewConfig() {
    override fun getTypeInt() = 107
    override fun getKey() = config.id
    override fun getPosition() =
        config.data.location?.coordinates()?.lat?.let {
            LatLng(
                config.data.location?.coordinates()?.lat ?: 0.0,
                config.data.location?.coordinates()?.lon ?: 0.0
            )
        } ?: LatLng(0.0, 0.0)

    override fun getTitle() = config.data.location?.text ?: ""
    /**
     * Keeps at most two categories, so five entries yield the first two; a null list yields an
     * empty list.
     */
    fun getCategoryList(): List<CategoryData> = config.data.list?.take(2) ?: emptyList()
    /**
     * A null media list returns null rather than an empty list; missing thumbnails become empty
     * strings.
     */
    fun getImageUrls(): List<String>? = config.data.mediaItems?.let {
        it.map { mediaItem ->
            mediaItem.thumbnailPath ?: ""
        }
    }
}
