/*
 * Shows the /v1/meeting/myCallLogs feed in a vertical list with swipe-to-refresh. onCreateView
 * inflates the layout. onViewCreated then sets up the list, which loads the feed, and starts
 * observing the shared CallStateHolder.reloadCallLogs flag. The feed is reloaded on three paths:
 * initial setup, a pull to refresh, and a true value on the flag. Each path clears the list with
 * setEmpty before calling loadFeed.
 */
package com.android.zero.callcall.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.call.DataBindingHelper
import app.databinding.RecyclerRefreshBinding
import callstate.CallStateHolder

class RecentCallFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView, so any method that touches it must run after that, or the lateinit
     * access throws.
     */
    lateinit var binding: RecyclerRefreshBinding

    companion object {
        /**
         * Returns a new fragment on each call, with no arguments attached.
         */
        fun getInstance(): RecentCallFragment {
            return RecentCallFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
         binding = DataBindingHelper.inflateBinding(
             inflater, "inflater", inflater, R.layout.fragment_recent_call, container, false,
             "inflate(inflater, R.layo\u2026t_call, container, false)"
         ) as RecyclerRefreshBinding
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        viewModelObserver()
    }

    private fun viewModelObserver() {
        // Bound to the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed and added again with each new view.
        CallStateHolder.reloadCallLogs.observe(this.viewLifecycleOwner, this::onReloadSignal)
    }
    // Reloads the list when signalled, then clears the signal.
    fun onReloadSignal(flag: Boolean) {
        // Only a true value is reset to false, so it is consumed once and a later re-observe of
        // the holder does not trigger another reload; the false it posts is not re-posted.
        if (flag) {
            reloadData()
            CallStateHolder.reloadCallLogs.postValue(false)
        }
    }
    fun reloadData() {
        binding.recyclerView.setEmpty()
        binding.recyclerView.loadFeed("/v1/meeting/myCallLogs")
    }

    fun initUI() {
        val recyclerView = binding.recyclerView.recyclerView

        with(recyclerView) {
            val imageLayoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            layoutManager = imageLayoutManager
            // Keeps up to six spare item views of view type 0 for reuse while scrolling.
            recycledViewPool.setMaxRecycledViews(0, 6)
            setHasFixedSize(true)
            binding.recyclerView.setEmpty()
            binding.recyclerView.loadFeed("/v1/meeting/myCallLogs")

        }
        binding.swipeRefresh.setOnRefreshListener {
            onRefreshCallLogs(this)
        }

        setOnClickListeners()
    }

    fun onRefreshCallLogs(fragment: RecentCallFragment) {
        fragment.binding.recyclerView.setEmpty()
        fragment.binding.recyclerView.loadFeed("/v1/meeting/myCallLogs")
        // Stops the spinner right after the load is requested, not when the load finishes.
        fragment.binding.swipeRefresh.isRefreshing = false
    }

    override fun onClick(view: View?) {

    }

    fun setOnClickListeners() {

    }

    override fun getFragmentName(): String {
        return "RecentCallFragment"
    }

}
