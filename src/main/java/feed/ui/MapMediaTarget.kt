/*
 * Receives a loaded marker image from Glide and stores it on the media config. It then hands the
 * config to the cluster provider so the marker is drawn with that image.
 */
package feed.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.android.zero.feed.domain.data.ClusterWidgetViewConfig
import com.android.zero.feed.domain.data.MapMediaPostWidgetViewConfig
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MapMediaTarget(
    private val config: ClusterWidgetViewConfig?,
    private val provider: MarkerClusterProvider,
    private val position: Int
) :
    CustomTarget<Bitmap>() {
    /**
     * Nothing is released here, because the renderer takes the bitmap from the config.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
    override fun onResourceReady(
        resource: Bitmap,
        t: Transition<in Bitmap>?
    ) {
        (config as MapMediaPostWidgetViewConfig?)!!.mediaPostWidgetDataConfig.bitmap = resource
        provider.addItemAt(position, config)
    }

}
