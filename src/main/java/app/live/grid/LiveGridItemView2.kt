package app.live.grid

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.android.zero.R
import conferencing.RtcChannelSource
import app.databinding.FrameContainerBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.grid.LiveGridItem
import live.grid.LiveHost
import live.grid.PauseItemCoroutine.pauseItem

class LiveGridItemView2(
    context: Context,
    attrs: AttributeSet?,
) : LiveGridItemBase(context, null), LiveGridItem {
    /**
     * Stays null until a scope is assigned elsewhere; release and resume launches are skipped
     * while it is null.
     */
    override var coroutineScope: CoroutineScope? = null

    override lateinit var liveHost: LiveHost

    override lateinit var rtcChannelSource: RtcChannelSource

    /**
     * Must be assigned, as the adapter does on attach, before anything reads it, or Kotlin throws
     * an uninitialized property exception.
     */
    override lateinit var surface: Any

    /**
     * A view binding with the grid item layout it can be accessed to get the container for the grid item.
     * */
    val binding: FrameContainerBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.live_grid_item_layout, this)
        // The layout must contain live_surface; otherwise construction fails with the resource
        // name in the message.
        val container = ViewBindings.findChildViewById<FrameLayout>(this, R.id.live_surface)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.live_surface)
            )
        binding = FrameContainerBinding(this, container)
    }

    /**
     * Releases the grid item by launching its pause coroutine in the item's scope.
     * */
    override fun release() {
        // Pause runs asynchronously, so release returns before the item has actually paused.
        coroutineScope?.launch { pauseItem() }
    }
}
