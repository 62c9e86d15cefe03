/*
 * Glide target that waits for a bitmap load to finish and then tells the listener to add the
 * stored config at the stored position, without using the loaded bitmap; onLoadCleared does
 * nothing.
 */
package feed.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.android.zero.feed.domain.data.ClusterWidgetViewConfig
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ClusterWidgetTarget(
    private val listener: MarkerClusterProvider,
    private val position: Int,
    private val config: ClusterWidgetViewConfig
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        listener.addItemAt(position, config)
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
