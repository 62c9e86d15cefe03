/*
 * Shows search results as a paged, vertical widget list built from a parcelled FeedListArgument.
 * getInstance stores that argument in the bundle, onViewCreated reads it back, sets up the
 * RecyclerView and its load-state listener, then gets the view model and starts the first load.
 * loadFeedData first checks the active network and only then runs a coroutine that turns the
 * argument into the view model's search flow and submits each page to listAdapter. Load-state
 * changes switch between the progress bar, the list and the error view, whose retry button calls
 * loadFeedData again.
 */
package com.android.zero.search

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.databinding.SearchFragmentBinding
import app.feed.WidgetPagingAdapter
import app.utils.hide
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.common.base.data.WidgetDataConfig
import com.android.zero.common.views.GenericErrorView
import com.android.zero.feed.domain.data.FeedListArgument
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import v4.AppContextHolder
import java.util.UUID

class SearchItemFragment : BaseFragment() {
    private lateinit var mViewModel: SearchItemViewModel
    private lateinit var binding: SearchFragmentBinding
    /**
     * Set in onViewCreated; it must be set before loadFeedData launches, because the coroutine
     * passes it to setInitialData.
     */
    private lateinit var pageArguments: FeedListArgument


    /**
     * requireContext() throws if the fragment is detached, so the first access must come after
     * attach; setUpRV makes that first access.
     */
    internal val listAdapter: WidgetPagingAdapter by lazy {
        WidgetPagingAdapter(requireContext(), null)
    }
    companion object{
        const val ARG = "arg"
        fun getInstance(radioTab: List<WidgetDataConfig>?, defaultUrl: String?, radioUrl: String?): Fragment {
            // A null or empty radioTab picks defaultUrl; a list of two configs picks radioUrl
            // instead.
            val url = if (radioTab == null || radioTab.isEmpty()) defaultUrl else radioUrl
            val arguments = FeedListArgument(
                request = Request(url),
                initialList = radioTab
            )
            return SearchItemFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(ARG, arguments)
                this.arguments = bundle
            }
        }
        /**
         * Key read by initViewModel and loadFeedData(); getInstance puts only ARG, so for its
         * fragments the lookup falls back to the empty string.
         */
        val URL = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchFragmentBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the bundle has no parcelable under ARG.
        arguments?.let { bundle ->
            pageArguments = bundle.getParcelable(ARG)!!
        }
        // The adapter and its load-state listener are attached before initViewModel starts
        // loading, so the first load states reach the listener.
        initUI()
        initViewModel()
    }

    private fun initUI() {
        setUpRV()
    }

    private fun initViewModel() {
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        mViewModel = ViewModelProvider(this).get(SearchItemViewModel::class.java)
        val url = arguments?.getString(URL) ?: ""
        loadFeedData(url)
    }

    private fun internalShowErrorView() {
        showNoNetworkError()
    }

    private fun setUpRV() {
        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        layoutManager.isItemPrefetchEnabled = true
        layoutManager.initialPrefetchItemCount = 4
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = listAdapter
        // Runs on every load-state change from the adapter.
        listAdapter.addLoadStateListener { loadStates ->
            Log.d("ListFeedFragment",  "Loading states = ${loadStates.refresh} eop = ${loadStates.append.endOfPaginationReached}")
            if (loadStates.refresh is LoadState.Loading) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
            }
            if (loadStates.refresh is LoadState.Error) {
                internalShowErrorView()
            }
            // The source refresh has finished and no more pages exist; with zero items this is an
            // empty result, and the early return keeps the error view from being hidden by the
            // lines below.
            if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached) {
                if (recyclerView.adapter?.itemCount!! < 1) {
                    Log.d("ListFeedFragment","No data received from backend")
                    internalShowErrorView()
                    return@addLoadStateListener
                }
            }
            // Any state that does not take that return ends here, making the list visible and
            // hiding the error view.
            Log.d("ListFeedFragment","Some data received from backend count = ${recyclerView.adapter?.itemCount}")
            binding.recyclerView.visibility = View.VISIBLE
            binding.errorView.visibility = View.GONE
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(1)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                (AppContextHolder.activityContext as BaseActivity).hideKeyboard()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * No-argument form used as the retry callback from the error view.
     */
    fun loadFeedData() {
        val url = arguments?.getString(URL) ?: ""
        loadFeedData(url)
    }

    fun loadFeedData(url: String){
        // Only load when a Wi-Fi, cellular or ethernet connection is active
        var result = false
        val connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With no active network or capabilities, the method returns without loading and
            // without showing the error view.
            val actNw = connectivityManager.activeNetwork ?: return
            val nwCapabilities = connectivityManager.getNetworkCapabilities(actNw) ?: return
            result = when {
                nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else {
            connectivityManager.run {
                // A null activeNetworkInfo leaves result false.
                connectivityManager.activeNetworkInfo?.run {
                    result = when (type) {
                        ConnectivityManager.TYPE_WIFI -> true
                        ConnectivityManager.TYPE_MOBILE -> true
                        ConnectivityManager.TYPE_ETHERNET -> true
                        else -> false
                    }

                }
            }
        }
        if(result) {
            // Tied to the fragment lifecycle, so collection is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch {
                val data = mViewModel.setInitialData(pageArguments)
                // A new random UUID string is passed on each call; collectLatest cancels the block
                // still running for the previous emission when a new one arrives.
                mViewModel.getSearchData(UUID.randomUUID().toString(), data).collectLatest {
                    // Clear the list before showing the new results
                    listAdapter.submitData(PagingData.empty())
                    listAdapter.submitData(it)
                }
            }
        }
    }
    /**
     * Returns the literal text "javaClass", not the class name.
     */
    override fun getFragmentName() = "javaClass"
    private fun showNoNetworkError(){
        // Hides the list and progress bar and shows the error view with check-internet text and a
        // retry button that calls loadFeedData().
        binding.recyclerView.visibility = View.GONE
        binding.progressBar.hide()
        val errorText = requireContext().getString(R.string.unable_to_connect_computer)
        binding.errorView.setVisible(
            GenericErrorView.createArguments(
                requireContext().getString(R.string.check_internet),
                errorText,
                requireContext().getString(R.string.try_again),
                {loadFeedData()}
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
