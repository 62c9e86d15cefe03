/*
 * Abstract base that turns a media post's data config into cluster widget values: the id as key,
 * plus map position, title, reply label and thumbnails.
 */
package com.android.zero.feed.domain.data

import com.android.zero.feed.data.models.MediaPostWidgetDataConfig
import com.google.android.libraries.maps.model.LatLng

abstract class MediaPostWidgetViewConfig : ClusterWidgetViewConfig() {
    abstract val mediaPostWidgetDataConfig: MediaPostWidgetDataConfig

    override fun getKey() = mediaPostWidgetDataConfig.id
    /**
     * A missing latitude gives (0,0); a latitude with no longitude gives longitude 0.0.
     */
    override fun getPosition() =
        mediaPostWidgetDataConfig.data?.location?.coordinates()?.lat?.let {
            LatLng(
                mediaPostWidgetDataConfig.data?.location?.coordinates()?.lat ?: 0.0,
                mediaPostWidgetDataConfig.data?.location?.coordinates()?.lon ?: 0.0
            )
        } ?: LatLng(0.0, 0.0)

    override fun getTitle() = mediaPostWidgetDataConfig.data?.title ?: ""
    fun getReplyCount() = "${mediaPostWidgetDataConfig.data?.totalComment} जवाब"
    /**
     * A missing media list yields an empty list; null items yield null entries.
     */
    fun getThumbnails() = mediaPostWidgetDataConfig.data?.mediaItems?.map {
        it?.thumbnailPath
    } ?: emptyList()
}
