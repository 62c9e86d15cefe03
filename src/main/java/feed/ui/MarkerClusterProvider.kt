/*
 * Shows feed widget configs as markers on a Google map through a ClusterManager. The caller fills
 * items, then startDemo walks the list. For media posts it loads a thumbnail or profile image with
 * Glide and adds the config to the manager once the image is ready. Other configs are added at
 * once. The inner renderer draws each item as its own marker by rendering the widget view for its
 * type into a bitmap. Marker clicks open a post or a feed through the MapFilterListener.
 */
package feed.ui

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.utils.dpToPx
import app.feed.widget.MapMediaPostWidgetView
import com.android.zero.common.base.data.Request
import com.android.zero.feed.domain.data.ClusterWidgetViewConfig
import com.android.zero.feed.domain.data.MapMediaPostWidgetViewConfig
import com.android.zero.feed.domain.data.PostClusterWidgetViewConfig
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.BitmapDescriptor
import com.google.android.libraries.maps.model.BitmapDescriptorFactory
import com.google.android.libraries.maps.model.Marker
import com.google.android.libraries.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import feed.helper.WidgetHelper
import feed.widget.BaseViewFactory
import feed.listener.WidgetListener
import com.android.zero.feed.domain.data.WidgetViewConfig
import feed.listener.MapFilterListener

class MarkerClusterProvider(
    private val context: Context,
    private val map: GoogleMap,
    private val actions: MapFilterListener?
) :
    ClusterManager.OnClusterClickListener<ClusterWidgetViewConfig>,
    ClusterManager.OnClusterInfoWindowClickListener<ClusterWidgetViewConfig>,
    ClusterManager.OnClusterItemClickListener<ClusterWidgetViewConfig>,
    ClusterManager.OnClusterItemInfoWindowClickListener<ClusterWidgetViewConfig> {
    private val clusterManager: ClusterManager<ClusterWidgetViewConfig>
    @JvmField
    val items: MutableList<ClusterWidgetViewConfig?> = ArrayList()

    init {
        clusterManager = ClusterManager(context, map)
        // These map listeners are routed to the manager, so it reclusters when the camera stops
        // and passes clicks to the listeners set below.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)
        map.setOnInfoWindowClickListener(clusterManager)
        clusterManager.renderer = WidgetClusterRenderer()
        clusterManager.setOnClusterClickListener(this)
        clusterManager.setOnClusterInfoWindowClickListener(this)
        clusterManager.setOnClusterItemClickListener(this)
        clusterManager.setOnClusterItemInfoWindowClickListener(this)
    }

    fun addItemAt(i: Int, config: ClusterWidgetViewConfig?) {
        clusterManager.addItem(config)
        // Reclusters on every arrival, since image loads can finish out of order and the item at
        // the last index may never arrive.
        clusterManager.cluster()
    }

    /**
     * Removes every item from the manager, and reclustering afterwards is what takes the markers
     * off the map.
     */
    fun clearMarkers() {
        clusterManager.clearItems()
        clusterManager.cluster()
    }

    fun startDemo(lifecycleScope: LifecycleCoroutineScope) {
        // The loop runs only once the lifecycle is resumed, so items must be filled before then.
        // Nothing in it suspends, so it runs in one pass.
        lifecycleScope.launchWhenResumed {
            // i is the item's index in items and is passed to each target and to addItemAt.
            // Items of other types still advance it.
            var i = 0
            // For items [media with thumbnail, other type, post cluster], i goes 0, 1, 2. The
            // first is added when its image loads, the second is skipped, and the third is added
            // at once, often before the first.
            for (pw in items) {
                if (pw is MapMediaPostWidgetViewConfig) {
                    val thumb = pw.getThumbnails().getOrNull(0)
                    val data = pw.mediaPostWidgetDataConfig.data
                    val userPic = data?.userData?.imageUrl
                    if (thumb != null) {
                        // Corners are given as top-left, top-right, bottom-right, bottom-left, so
                        // only the left side is rounded: 10 dp at the top and 12.5 dp at the
                        // bottom.
                        val cornerRadii = GranularRoundedCorners(
                            dpToPx(10f).toFloat(),
                            0.0f,
                            0.0f,
                            dpToPx(12.5f).toFloat()
                        )
                        val transform = MultiTransformation(
                            CenterCrop(),
                            cornerRadii
                        )
                        // The bitmap is sized to 72 by 72 dp and center-cropped to fill that size
                        // before the corners are cut.
                        val request = Glide.with(context).asBitmap()
                            .transform(transform)
                            .override(dpToPx(72f), dpToPx(72f))
                            .load(thumb)
                        // The result is delivered on the main thread, where the markers are drawn.
                        request.into(MapMediaTarget(pw, this@MarkerClusterProvider, i))
                    } else if (userPic != null) {
                        // Without a thumbnail, the poster's profile picture is used, cut to a
                        // circle.
                        val request =
                            Glide.with(context).asBitmap()
                                .transform(CircleCrop())
                                .load(userPic)
                        request.into(ClusterWidgetTarget(this@MarkerClusterProvider, i, pw))
                    } else {
                        addItemAt(i, pw)
                    }
                } else if (pw is PostClusterWidgetViewConfig) {
                    addItemAt(i, pw)
                }
                i++
            }
        }
    }

    /**
     * Returning true consumes the click, so the map's default marker handling does not run.
     */
    override fun onClusterClick(cluster: Cluster<ClusterWidgetViewConfig>): Boolean {
        return true
    }

    override fun onClusterItemClick(item: ClusterWidgetViewConfig?): Boolean {
        val listener = actions
        if (listener != null) {
            val pw = item!!
            // Type 103 opens the post by its key, and type 107 opens the feed at the cluster
            // config's data URL. Other types do nothing, and the click is consumed either way.
            if (pw.typeInt == 103) {
                val key = pw.key
                listener.mapNavigator.listFeedController.openPost(key, false)
            } else if (pw.typeInt == 107) {
                pw as PostClusterWidgetViewConfig
                val url = pw.config.data.url
                listener.mapNavigator.listFeedController.openFeed(Request(url))
            }
        }
        return true
    }

    override fun onClusterInfoWindowClick(cluster: Cluster<ClusterWidgetViewConfig>) {}
    override fun onClusterItemInfoWindowClick(item: ClusterWidgetViewConfig?) {
    }

    private inner class WidgetClusterRenderer : DefaultClusterRenderer<ClusterWidgetViewConfig>(
        context.applicationContext,
        map,
        clusterManager
    ) {
        /**
         * Caches one view factory per widget type. One view is therefore reused for every marker
         * of that type and must be rebound before each icon is made.
         */
        private val viewFactories = HashMap<Int, BaseViewFactory<*, WidgetViewConfig, WidgetListener>>()
        private val iconGenerator: IconGenerator = IconGenerator(context.applicationContext).apply {
            setBackground(null)
        }
        private fun createIcon(pw: ClusterWidgetViewConfig): BitmapDescriptor {
            var entry = viewFactories[pw.typeInt]
            if (entry == null) {
                // Throws when WidgetHelper has no factory for the type.
                entry = WidgetHelper.create(pw.typeInt, context, actions)
                viewFactories[pw.typeInt] = entry
            }
            val vw = entry!!.widgetView
            iconGenerator.setContentView(vw)
            if (vw is MapMediaPostWidgetView
                && pw is MapMediaPostWidgetViewConfig
            ) {
                // The loaded bitmap is moved into the view and cleared on the config, so a later
                // render of the same item gets null.
                vw.postImageResource = pw.mediaPostWidgetDataConfig.bitmap
                pw.mediaPostWidgetDataConfig.bitmap = null
            }
            WidgetHelper.bind(entry, pw)
            // makeIcon measures and draws the bound view into a bitmap, which becomes the marker
            // icon.
            return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
        }

        override fun onBeforeClusterItemRendered(item: ClusterWidgetViewConfig, markerOptions: MarkerOptions) {
            markerOptions.icon(createIcon(item))
        }

        override fun onClusterItemUpdated(item: ClusterWidgetViewConfig, marker: Marker) {
            marker.setIcon(createIcon(item))
        }

        override fun onBeforeClusterRendered(
            cluster: Cluster<ClusterWidgetViewConfig>,
            markerOptions: MarkerOptions
        ) {
        }

        override fun onClusterUpdated(cluster: Cluster<ClusterWidgetViewConfig>, marker: Marker) {}
        /**
         * Returning false draws every item as its own marker however close the items are, which is
         * why the cluster callbacks above are empty.
         */
        override fun shouldRenderAsCluster(cluster: Cluster<ClusterWidgetViewConfig>): Boolean {
            return false
        }

    }

}
