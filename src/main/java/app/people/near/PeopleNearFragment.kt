/*
 * Shows a paged list of nearby users above an embedded people tab. When the view is created, the
 * fragment sets up the list and its load-state listener, clears the list, starts the first load
 * and embeds a PeopleTabFragment. The swipe refresh, a tap on the empty text and the error view's
 * retry all reload the list and then the tab. loadFeedData checks connectivity first: when online
 * it collects a paging flow into the adapter, and when offline it shows the error view. The view
 * model is assigned before the first loadFeedData call, which reads it.
 */
package app.people.near

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchListBinding
import app.feed.WidgetPagingAdapter
import app.utils.AppInstallChecker
import app.utils.createBackground
import app.utils.hide
import app.utils.pxToDp
import app.utils.show
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.common.views.GenericErrorView
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.people.PeopleTabFragment
import com.android.zero.people.viewModel.PeopleNearVeiwModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import v4.AppContextHolder
import java.util.UUID

class PeopleNearFragment : BaseFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; PeopleTabCallbacks also reads it, so any read before inflation
     * throws.
     */
    lateinit var binding: SearchListBinding
    /**
     * Set in onViewCreated; loadFeedData reads it, so a load must not start earlier.
     */
    lateinit var notificationsViewModel: PeopleNearVeiwModel
    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached.
     */
    private val listAdapter by lazy { WidgetPagingAdapter(requireContext(), null) }
    /**
     * Null until onViewCreated; the reload paths reach it with safe calls.
     */
    var peopleTab: PeopleTabFragment? = null

    /**
     * Loads nearby users only when a Wi-Fi, cellular or Ethernet connection is reported; otherwise
     * it shows the error view.
     */
    fun loadFeedData() {
        val connectivityManager = requireContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isOnline = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
            capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            )
        } else {
            // With no active network, networkInfo?.type is null, so none of the comparisons match
            // and isOnline is false.
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo?.type == ConnectivityManager.TYPE_MOBILE || networkInfo?.type == ConnectivityManager.TYPE_WIFI || networkInfo?.type == ConnectivityManager.TYPE_ETHERNET
        }
        if (isOnline) {
            lifecycleScope.launch {
                // Each call uses a fresh random key and a request with longitude-then-latitude
                // style indexes 0 and 1, each defaulting to 0; with no stored address it sends
                // location=0,0. collectLatest drops an unfinished block when newer paging data
                // arrives.
                notificationsViewModel.pager.createPagingFlow(UUID.randomUUID().toString(), Request("/v1/user/nearby?location=${CurrentLocationStore.currentAddressObj?.coordinates?.get(0) ?: 0},${CurrentLocationStore.currentAddressObj?.coordinates?.get(1) ?: 0}")).collectLatest {
                    // Submitting empty data first clears the previous list before the new pages
                    // appear.
                    listAdapter.submitData(PagingData.empty())
                    listAdapter.submitData(it)
                }
            }
        } else {
            showNoNetworkError()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_people_near, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding.bottomCard.visibility = View.GONE
        notificationsViewModel = ViewModelProvider(this)[PeopleNearVeiwModel::class.java]

        binding.peopleList.apply {
            // Vertical list that prefetches 4 items ahead when nested scrolling allows it.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
                isItemPrefetchEnabled = true
                initialPrefetchItemCount = 4
            }
            adapter = listAdapter
            listAdapter.addLoadStateListener { loadState ->
                Log.d("ListFeedFragment", "Loading states = ${loadState.refresh} eop = ${loadState.append.endOfPaginationReached}")
                // While the refresh is loading, the error view is reset; the progress bar appears
                // only when the swipe spinner is not already showing.
                if (LoadState.Loading == loadState.refresh) {
                    binding.errorView.reset(null)
                    if(!binding.refreshLayout.isRefreshing){
                        show(binding.progressBar)
                    }
                } else {
                    // Any non-loading refresh stops the swipe spinner and shows the list; for an
                    // Error the next check hides it again.
                    binding.refreshLayout.isRefreshing = false
                    hide(binding.progressBar)
                    show(binding.peopleList)
                }

                if (loadState.refresh is LoadState.Error) {
                    showNoNetworkError()
                }

                // empty view
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    // adapter was assigned above, so the non-null assertion holds here.
                    if (adapter?.itemCount!! < 1) {
                        Log.d("ListFeedFragment", "No data received from backend")
                    } else {
                        Log.d("ListFeedFragment", "Some data received from backend count = ${adapter?.itemCount}")
                    }
                } else {
                    Log.d("ListFeedFragment", "Some data received from backend count = ${adapter?.itemCount}")
                }
            }

            setHasFixedSize(true)
            setItemViewCacheSize(1)

            // Clears the adapter before the first load.
            lifecycleScope.launch {
                listAdapter.submitData(PagingData.empty())
                loadFeedData()
            }
        }

        // The spinner started by this gesture is stopped by the load-state listener once the
        // refresh leaves Loading.
        binding.refreshLayout.setOnRefreshListener {
            lifecycleScope.launch {
                loadFeedData()
                peopleTab?.loadData(true)
            }

        }

        val bottomCornerRadius = pxToDp(150f)
        val topCornerRadius = pxToDp(0f)
        val color = R.color.orange_text_color
        val activityContext = AppContextHolder.activityContext
        binding.emptyText.background = createBackground(color, bottomCornerRadius,topCornerRadius,0,activityContext)
        // Unlike the swipe refresh, this path empties the list before reloading.
        binding.emptyText.setOnClickListener {

            lifecycleScope.launch {
                listAdapter.submitData(PagingData.empty())
                loadFeedData()
                peopleTab?.loadData(true)
            }
        }
        binding.headerText.background = createBackground(color, bottomCornerRadius,topCornerRadius,0,activityContext)
        binding.headerText.setOnClickListener(this)

        // The tab is built with callbacks bound to this fragment and then placed in the flPreview
        // container.
        peopleTab = PeopleTabFragment(true, PeopleTabCallbacks(this))
        AppInstallChecker.replaceFragment(childFragmentManager, peopleTab!!, R.id.flPreview, false)
    }

    /**
     * Hides the list and progress bar and shows a retry error view whose button calls
     * onPullToRefresh.
     */
    fun showNoNetworkError() {
        hide(binding.peopleList)
        hide(binding.progressBar)
        var message = requireContext().getString(R.string.unable_to_connect_computer)
        binding.errorView.setVisible(
            GenericErrorView.createArguments(
                requireContext().getString(R.string.check_internet),
                message,
                requireContext().getString(R.string.try_again),
                onClick = ::onPullToRefresh
            )
        )
    }

    /**
     * Reloads the list and the tab without clearing the adapter first.
     */
    private fun onPullToRefresh() {
        loadFeedData()
        peopleTab?.loadData(true)
    }

    override fun getFragmentName(): String {
        return "PeopleTabFragment"
    }

    override fun onClick(view: View?) {

    }
}
