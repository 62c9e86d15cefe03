package app.live.grid

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.scope.CoroutineScopeHolder
import kotlinx.coroutines.launch
import live.grid.LiveGrid
import live.grid.LiveGridListener
import live.grid.LiveHost
import live.grid.ResumeItemCoroutine.resumeItem
import org.webrtc.SurfaceViewRenderer

/**
 * Adapter to generate and maintain live grid item views for the different participants
 */
class LiveGridAdapter constructor(val grid: LiveGrid) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    LiveGridListener {
    /**
     * A list of host in the grid
     */
    val hosts: MutableList<LiveHost> = ArrayList()

    //region View Holder Implementation

    /**
     * One time for each view in the grid
     * @param parent ViewGroup the root parent for the viewHolder
     * @param viewType Integer value representing the type of view in the list.
     * In Live Grid all the view types are the same.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Every item is the same full-size view, so viewType is ignored and each holder fills its
        // grid cell.
        val grid = LiveGridItemView2(parent.context, null)
        grid.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        return LiveGridViewHolder(grid)
    }

    /**
     * Adds a new surface view to the attached grid item's container and launches the item's coroutine.
     * */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // A fresh surface is created on every attach, so a recycled holder gets a new surface
        // rather than reusing one.
        val gridItem = (holder as LiveGridViewHolder).item
        val surfaceView = SurfaceViewRenderer(gridItem.context).also { surf ->
            surf.id = View.generateViewId()
            gridItem.binding.container.addView(surf, ConstraintLayout.LayoutParams(-1, -1))
        }
        gridItem.surface = surfaceView

        // The scope must exist before launch; if ensureActiveScope leaves it null, resume is
        // silently skipped.
        gridItem.ensureActiveScope()
        gridItem.coroutineScope?.launch { gridItem.resumeItem() }

        // The superclass is notified only after the surface is in place and resume has been
        // launched.
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val gridItem = (holder as LiveGridViewHolder).item
        // Detaching only pauses the item; the surface added on attach is not removed here.
        gridItem.release()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Adds the host to the grid unless a host with the same peer id is already there.
     * @param host The live host to add
     * @param position The position(index) reported to the grid; out of range values report the end of the list
     * */
    override fun bindHost(host: LiveHost, position: Int) {
        // The last match is used, but any match at all means the host is skipped, so duplicates by
        // peer id are never added.
        val existingHost = hosts.findLast { it.peerId == host.peerId }
        // if the host does not already exist in the grid.
        if (existingHost == null) {
            var index = position
            // Out-of-range positions are clamped to the end, e.g. position 7 with 3 hosts reports
            // 3. The host itself is always appended, whatever the index.
            if (index < 0 || index > hosts.size) index = hosts.size
            hosts.add(host)

            grid.onProgress(index)
        }
    }

    override fun attachHost(host: LiveHost) {
        val index = hosts.indexOfFirst {
            it.peerId == host.peerId
        }
        // Nothing happens when no host with this peer id is in the list.
        if (index >= 0) {
            hosts.removeAt(index)
            // The grid is told the index the host held before removal.
            grid.setGridPosition(index)
        }
    }

    override fun release() {
        hosts.clear()
        grid.clearGrid()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val gridItem = (holder as LiveGridViewHolder).item
        // Position must be within hosts, so the list and the adapter count have to stay in step.
        val host = hosts[position]
        gridItem.liveHost = host
    }

    override fun getItemCount() = hosts.size
}
