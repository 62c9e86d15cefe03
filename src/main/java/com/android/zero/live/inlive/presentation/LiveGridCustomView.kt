/*
 * Shows a RecyclerView grid whose single LiveGridAdapter is created lazily and shared by every
 * LiveGrid callback here. Each callback becomes an adapter operation: some bind or attach a
 * LocalHost or RemoteHost built from the string argument, and others release item views and notify
 * the adapter. Releasing goes through releaseItemAt, which acts only on views the layout manager
 * currently has laid out and only when they are LiveGridItem instances.
 */
package com.android.zero.live.inlive.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.zero.R
import conferencing.RtcChannelSource
import app.databinding.RecyclerBinding
import gridview.BaseLiveView
import app.live.grid.LiveGridAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import live.grid.LiveGrid
import live.grid.LiveGridItem
import live.grid.LocalHost
import live.grid.RemoteHost
import live.grid.ResumeGridCoroutine.resumeGrid

class LiveGridCustomView(context: Context, attrs: AttributeSet?) : BaseLiveView(context, attrs), LiveGrid {
    val binding: RecyclerBinding
    override var coroutineScope: CoroutineScope? = null
    override lateinit var rtcChannelSource: RtcChannelSource
    /**
     * This is declared above init, so it is set before init calls getLiveGridAdapter. The adapter
     * itself is built on that first call.
     */
    private val liveGridAdapterLazy = lazy { LiveGridAdapter(this) }

    override fun showToast(message: String) {
        getLiveGridAdapter().bindHost(RemoteHost(message), -1)
    }

    override fun hideProgress() {
        getLiveGridAdapter().release()
    }

    override fun showError(error: String?) {
        getLiveGridAdapter().attachHost(RemoteHost(error))
    }

    override fun onRtcClosed() {
        // If coroutineScope is still null after ensureActiveScope, the safe call skips the launch
        // and resumeGrid never runs.
        ensureActiveScope()
        coroutineScope?.launch { this@LiveGridCustomView.resumeGrid() }
    }

    override fun getLiveGridAdapter(): LiveGridAdapter = liveGridAdapterLazy.value


    override fun onProgress(percent: Int) {
        // Every host index is visited, but positions that are not laid out yield no view and are
        // skipped. For example, with 5 hosts and 3 visible, only those 3 are released. The full
        // refresh then rebinds all items.
        for (i in 0..getLiveGridAdapter().hosts.lastIndex) {
            releaseItemAt(i)
        }
        getLiveGridAdapter().notifyDataSetChanged()
    }

    override fun showRemoteStream(start: String) {
        getLiveGridAdapter().bindHost(LocalHost(start), -1)
    }

    override fun showStatus(end: String?) {
        getLiveGridAdapter().attachHost(LocalHost(end))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun clearGrid() {
        getLiveGridAdapter().notifyDataSetChanged()
    }

    override fun setGridPosition(selectedPosition: Int) {
        // The item's view is released before the removal is notified, while it can still be found
        // at selectedPosition.
        releaseItemAt(selectedPosition)
        getLiveGridAdapter().notifyItemRemoved(selectedPosition)
    }

    private fun releaseItemAt(position: Int) {
        // findViewByPosition returns null for positions that are not laid out, and a missing
        // layout manager also gives null. Either way the is-check fails and nothing happens.
        val vh = binding.recyclerView.layoutManager?.findViewByPosition(position)
        if (vh is LiveGridItem) vh.release()
    }

    init {
        // Fills the parent on both axes when placed in a ConstraintLayout.
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // Inflates into this view as root, so RecyclerBinding.bind(this) can find recyclerView
        // among its children.
        LayoutInflater.from(context).inflate(R.layout.live_grid_customview_layout, this)
        binding = RecyclerBinding.bind(this)
        // A span count of 2 with HORIZONTAL orientation gives two rows that scroll sideways.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = getLiveGridAdapter()
    }
}
