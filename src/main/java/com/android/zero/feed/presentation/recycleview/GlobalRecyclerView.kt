/*
 * A ConstraintLayout that inflates the search layout and shows paged widgets in a horizontal list.
 * loadFeed wraps a URL in a FeedListArgument, stores it and hands it to loadData. loadData starts
 * work only when a Wi-Fi, cellular or Ethernet network is found. Each load runs on one main-thread
 * scope, cancels the previous job and feeds every emitted PagingData into the shared adapter.
 * showError hides the list and offers a retry that reloads the stored argument.
 */
package com.android.zero.feed.presentation.recycleview

import app.feed.WidgetPagingAdapter
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.common.views.GenericErrorView
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.search.SearchItemViewModel
import app.databinding.SearchFragmentBinding
import feed.list.FeedScrollListener
import feed.list.LoadStateObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.utils.hide
import java.util.UUID

class GlobalRecyclerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Set by loadFeed or from outside. loadData uses its own parameter, but the retry in showError
     * reads this field, so it must be set before that retry runs.
     */
    lateinit var feedListArgument: FeedListArgument
    val recyclerView: RecyclerView
        get() = binding.recyclerView
    lateinit var binding: SearchFragmentBinding
    private lateinit var mViewModel: SearchItemViewModel

    /**
     * It is lazy, but init attaches it to the list, so it is created with the view and reused by
     * every load.
     */
    private val listAdapter: WidgetPagingAdapter by lazy {
        WidgetPagingAdapter(context, null)
    }

    /**
     * The Main dispatcher keeps submitData and view changes on the UI thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds the running load, so the next loadData call can cancel it before it starts its own.
     */
    private var loadJob: Job? = null

    init {
        binding = SearchFragmentBinding.inflate(LayoutInflater.from(context), this, true)
        mViewModel = SearchItemViewModel()

        // A horizontal, non-reversed list. A prefetch count of 4 applies when this list is nested
        // in another RecyclerView and lays out its first items ahead of time.
        val layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        layoutManager.isItemPrefetchEnabled = true
        layoutManager.initialPrefetchItemCount = 4
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = listAdapter
        listAdapter.addLoadStateListener(LoadStateObserver(this, recyclerView))
        recyclerView.addOnScrollListener(FeedScrollListener())
    }

    fun loadData(feedListArgument: FeedListArgument) {
        // Check if internet is available
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, the active network's capabilities are checked. A network that has
        // none of these three transports counts as offline.
        val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) == true || networkCapabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) == true || networkCapabilities?.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ) == true
            } else {
                false
            }
        } else {
            // Below API 23, the NetworkInfo type is checked for the same three kinds of network.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && (
                activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI ||
                    activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE ||
                    activeNetworkInfo.type == ConnectivityManager.TYPE_ETHERNET
                )
        }
        // When offline, nothing is shown and any earlier load keeps its job.
        if (isConnected) {
            // The scope runs on the main thread; a new call cancels the previous collector.
            // A model per load: its mapper's seen ids belong to this load only, so a reload
            // started while another runs does not drop that one's items as already seen.
            val model = SearchItemViewModel()
            loadJob?.cancel()
            loadJob = scope.launch {
                // setInitialData must finish first, because its result is passed to getSearchData
                // along with a fresh random UUID for each load.
                val data = model.setInitialData(feedListArgument)
                val searchData =
                    model.getSearchData(UUID.randomUUID().toString(), data)
                // collectLatest abandons work on an older PagingData once a newer one arrives.
                // Submitting an empty PagingData first clears the old items before the new stream
                // fills the list.
                searchData.collectLatest { item ->
                    listAdapter.submitData(PagingData.empty())
                    listAdapter.submitData(item)
                }
            }
        }
    }

    /**
     * Stores the argument as well as loading it, so a later retry reloads this same URL.
     */
    fun loadFeed(pageRequestUrl: String) {
        val page = Request(pageRequestUrl)
        feedListArgument = FeedListArgument(page)
        loadData(feedListArgument)
    }

    /**
     * Clears the list on the main scope. It does not cancel loadJob, so a load still running can
     * fill the list again.
     */
    fun setEmpty() {
        scope.launch {
            listAdapter.submitData(PagingData.empty())
        }
    }

    /**
     * Hides the list and progress bar, then shows the error view. Its button reruns loadData with
     * the stored feedListArgument.
     */
    fun showError() {
        binding.recyclerView.visibility = View.GONE
        binding.progressBar.hide()
        binding.errorView.setVisible(
            GenericErrorView.createArguments(
                title = context.getString(R.string.check_internet),
                message = context.getString(R.string.unable_to_connect_computer),
                negativeButtonText = context.getString(R.string.try_again),
                onClick = { loadData(feedListArgument) }
            )
        )
    }
}
