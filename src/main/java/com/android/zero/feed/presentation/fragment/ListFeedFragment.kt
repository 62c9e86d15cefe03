/*
 * Shows a paged list of widgets in a RecyclerView whose orientation, header, filters and request
 * come from the FeedListArgument stored under ARG. onCreateView inflates the binding, picks the
 * view model and wires the list, then startDataObservation applies the argument and calls
 * loadFeedData. loadFeedData checks connectivity, clears cached pages and seen widget ids, and
 * streams PagingData from the view model's initialFeedLoader into the adapter. Pull-to-refresh,
 * comment requests, address changes, notification reads and a long pause before onResume all
 * reload through loadFeedData, which drops unforced calls made within two seconds of the last
 * load. Callbacks from the paging listener are passed to the view at scrollHelper.currentPage, and
 * setFilterListener, submitFeedPage and submitWidgets fill that view's own nested list.
 */
package com.android.zero.feed.presentation.fragment

import app.base.BaseActivity
import app.feed.WidgetPagingAdapter
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.common.views.GenericErrorView
import com.android.zero.creation.viewmodels.PostViewModel
import com.android.zero.feed.domain.data.AddCommentArgument
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.domain.data.UserListArgument
import com.android.zero.feed.domain.data.WidgetViewConfig
import com.android.zero.feed.presentation.viewmodel.ListFeedViewModel
import com.google.android.libraries.maps.model.LatLngBounds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import v4.AppContextHolder as ApplicationContext
import app.databinding.FeedFilterBinding
import deeplink.DeepLinkHandler
import feed.ui.FeedObserverCoroutine
import feed.ui.feedRefresh
import feed.ui.FeedListView
import feed.ui.FilterSelectionHandler
import feed.ui.LoadStateListener
import feed.ui.JsonUtils as UserListFragment
import feed.list.FeedCallbacks
import feed.list.PageSnapListener as FeedFilterScrollHelper
import feed.list.CommentListView as FeedListContainer
import feed.list.CommentActionListener as FeedListener
import java.util.UUID
import data.json.JsonMapper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.feed.navigation.FeedNavigator
import feed.listener.FeedViewListener
import player.MediaPlayerManager
import app.feed.cache.InMemoryPageSource
import analytics.SessionTracker
import app.utils.KeyboardAwarePopup
import app.utils.SlideDirection
import app.utils.addFragmentWithDirection as addFragment
import app.utils.hide
import app.utils.setClickListener
import app.utils.show
import app.feed.url.FeedUrlBuilder
import app.feed.widget.PageWidgetMapper

/**
 * Implements FeedListView so the FeedViewListener and LoadStateListener built here can call back
 * into it, and KeyboardListener so the popup can report the keyboard height.
 */
class ListFeedFragment :
    BaseFragment(R.layout.list_feed_fragment),
    FeedListView,
    KeyboardAwarePopup.KeyboardListener {
    /**
     * Set in onCreateView and never cleared here, so a later onCreateView finds it and returns the
     * same root view.
     */
    private var _binding: FeedFilterBinding? = null
    /**
     * Assigned in onCreateView; pagingHelper reads it on first use, so nothing may touch
     * pagingHelper before that.
     */
    lateinit var feedViewModel: ListFeedViewModel
    @JvmField
    var isFeedActive: Boolean = false

    /**
     * Filled in onViewStateRestored from the layout manager state that onSaveInstanceState stored
     * under "state_saved".
     */
    private var savedLayoutState: Parcelable? = null
    var refreshPending: Boolean = false
    /**
     * Time of the last load that passed the two-second guard in loadFeedData. A value of 0 means
     * no load yet: the guard then always lets the call through, and onResume skips its inactivity
     * check.
     */
    private var lastLoadTime: Long = 0
    /**
     * 20 × 60 × 1000 = 1,200,000 ms, compared in onResume against the time since lastLoadTime.
     */
    private val inactivityTimeoutMs = 20 * 60 * 1000L // 20 minutes

    /**
     * Throws through !! when read before the first onCreateView has set _binding.
     */
    val binding get() = _binding!!
    private val presenter by lazy { FeedNavigator(baseActivity, this) }

    private val popup: KeyboardAwarePopup by lazy {
        KeyboardAwarePopup(requireActivity(), this)
    }

    /**
     * Lazy because it needs feedViewModel.feedController, which exists only after onCreateView.
     * The same instance is also handed out as feedListener and getPagingHelper.
     */
    val pagingHelper: FeedViewListener by lazy {
        FeedViewListener(
            this,
            lifecycleScope,
            presenter,
            feedViewModel.feedController,
        )
    }

    /**
     * The one adapter of the top-level list; loadFeedData, startDataObservation and submitFeed all
     * submit to it.
     */
    private val adapter: WidgetPagingAdapter by lazy { WidgetPagingAdapter(requireContext(), pagingHelper) }
    /**
     * Lazy so that prefetchAction, declared below it, is already assigned when this runs; an eager
     * initializer would read it before assignment.
     */
    private val scrollHelper: FeedFilterScrollHelper by lazy { FeedFilterScrollHelper(prefetchAction) }
    /**
     * Called by scrollHelper with two positions. It calls onRetry on the item at nextPosition and
     * onRefresh on the item at lastPosition, but only when those views implement FeedCallbacks.
     */
    private val prefetchAction: (lastPosition: Int, nextPosition: Int) -> Unit = { lastPosition: Int, nextPosition: Int ->
        binding.feedRecycleView.run {
            (layoutManager as LinearLayoutManager).run {
                // findViewByPosition takes an adapter position; the fallback below runs only when
                // this let yields null.
                findViewByPosition(nextPosition)?.let { view ->
                    if (view is FeedCallbacks) {
                        view.onRetry()
                    } else {
                        // Unit, not null, so a found view that is not a FeedCallbacks does not
                        // fall through to the getChildAt lookup.
                        Unit
                    }
                } ?: run {
                    // getChildAt indexes the currently attached children, not adapter positions.
                    // With three children attached, getChildAt(1) is the second visible one,
                    // whatever its adapter position, and any index from 3 upward gives null.
                    val child = getChildAt(nextPosition)
                    if (child is FeedCallbacks) {
                        child.onRetry()
                    } else {
                        null
                    }
                }
            }
        }

        binding.feedRecycleView.run {
            (layoutManager as LinearLayoutManager).run {
                // The same lookup as above, for the page that was left.
                findViewByPosition(lastPosition)?.let { view ->
                    if (view is FeedCallbacks) {
                        view.onRefresh()
                    } else {
                        Unit
                    }
                } ?: run {
                    val child = getChildAt(lastPosition)
                    if (child is FeedCallbacks) {
                        child.onRefresh()
                    } else {
                        null
                    }
                }
            }
        }

    }

    /**
     * A private alias that the companion's getRecycleAdapter reads; a companion may reach the
     * private members of its class.
     */
    private val getPagingHelper: FeedViewListener
        get() = pagingHelper

    private val getFeedViewModel: ListFeedViewModel
        get() = feedViewModel

    private val getScrollHelper: FeedFilterScrollHelper
        get() = scrollHelper

    /**
     * Reads the argument again on each access. It is false when there are no arguments or no ARG
     * entry, and it gates the filters, the location header and the location and notification
     * observers.
     */
    private val isFeedMode: Boolean
        get() {
            val listArgument = arguments?.getParcelable<FeedListArgument>(ARG)
            return listArgument?.isForFeed ?: false
        }

    /**
     * Also false without an argument; isActive uses it to hide the title in profile lists.
     */
    val isProfileMode: Boolean
        get() {
            val listArgument = arguments?.getParcelable<FeedListArgument>(ARG)
            return listArgument?.isForProfile ?: false
        }

    companion object {
        private const val ARG = "arg"
        const val dummyIndex = 0

        /**
         * Returns the nested list's WidgetPagingAdapter if it already has one. Otherwise it
         * installs a new one that shares the fragment's pagingHelper, replacing any adapter of
         * another type, so repeated calls submit to the adapter on screen.
         */
        fun getRecycleAdapter(
            fragment: ListFeedFragment,
            view: RecyclerView,
        ): WidgetPagingAdapter =
            when (view.adapter) {
                is WidgetPagingAdapter -> view.adapter as WidgetPagingAdapter

                else -> {
                    view.adapter = WidgetPagingAdapter(fragment.requireContext(), fragment.getPagingHelper)
                    view.adapter as WidgetPagingAdapter
                }
            }

        /**
         * The only place that sets ARG. A fragment created without it gets a vertical list, a
         * shown title and blue refresh colors.
         */
        fun newInstance(argument: FeedListArgument) =
            ListFeedFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelable(ARG, argument)
                    }
            }
    }

    /**
     * Only a horizontal list (listOrientationType 2) responds, by going back; other lists ignore
     * the call.
     */
    override fun refresh() {
        if (arguments?.getParcelable<FeedListArgument>(ARG)?.listOrientationType == 2) {
            activity?.onBackPressed()
        }
    }

    /**
     * Only logs the query as a "like" action; searchQuery does not read it back.
     */
    override fun setSearchQuery(query: String) {
        eventTracker.logAction("like", query)
    }

    /**
     * The parent id of the FeedListContainer at the current page. When there is none, currentId
     * stays null and toString() returns the text "null".
     */
    override val searchQuery: String
      get() {
        var currentId: String? = null
        scrollHelper.currentPage.let { page ->
            withViewAtPosition(page) {
                if (it is FeedListContainer) {
                    currentId = it.getParentId()
                }
            }
        }
        return currentId.toString()
      }

    /**
     * commentMode set to true forces the load past the two-second guard. Every caller except
     * startDataObservation passes true.
     */
    fun loadFeedData(commentMode: Boolean) {
        // The code below needs the view's binding and viewLifecycleOwner, so a detached fragment
        // returns here.
        if (!isAdded || context == null) return

        val now = System.currentTimeMillis()
        // With the last load at 10,000 ms, an unforced call at 11,500 ms gives 1,500 < 2,000: it
        // only stops the refresh spinner and returns. A forced call at the same moment goes on.
        if (now - lastLoadTime < 2000 && !commentMode) {
            // The progress bar is hidden only when the pull-to-refresh spinner was showing.
            if (binding.pullToRefresh.isRefreshing) {
                binding.progressBar.visibility = View.GONE
            }
            binding.pullToRefresh.isRefreshing = false
            Log.d("ListFeedFragment", "Returning without Feed Call")
            return
        }

        // Stamped before the connectivity check, so an offline attempt also opens a new two-second
        // window.
        lastLoadTime = now

        val appContext = ApplicationContext.context
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // True only for Wi-Fi, cellular or Ethernet transports. A network with only other
        // transports, or no active network at all, counts as offline.
        val connected =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cm.activeNetwork?.let { network ->
                    val caps = cm.getNetworkCapabilities(network)
                    caps != null && (
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    )
                } ?: false
            } else {
                // Before API 23: a null activeNetworkInfo gives a null type, which is not in the
                // list, so the result is false.
                @Suppress("DEPRECATION")
                cm.activeNetworkInfo?.type in
                    listOf(
                        ConnectivityManager.TYPE_WIFI,
                        ConnectivityManager.TYPE_MOBILE,
                        ConnectivityManager.TYPE_ETHERNET,
                    )
            }

        if (connected) {
            // The progress bar appears only when the refresh spinner is not already showing.
            if (!binding.pullToRefresh.isRefreshing) binding.progressBar.show()
            binding.feedRecycleView.show()
            binding.pullToRefresh.show()

            // Tied to the view lifecycle, so collectLatest below stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Empties the list and scrolls to the top before the new flow starts, so old items
                // are not shown under the new load.
                listAdapter.submitData(PagingData.empty())
                binding.feedRecycleView.scrollToPosition(0)

                try {
                    feedViewModel.apply {
                        val contentId = listArgument?.tag
                        // Throws NullPointerException when the argument or its request is missing.
                        // The catch below reports it and shows the offline error.
                        val request = listArgument?.request!!
                        val antiIdempotent = listArgument?.filterHistory ?: false
                        // When localStore is not an InMemoryPageSource, the cast gives null and
                        // the reset below is skipped.
                        val repository =
                            initialFeedLoader.repository.localStore as? InMemoryPageSource<*>

                        repository?.let {
                            it.antiIdempotent = antiIdempotent
                            it.pages.clear()
                        }
                        // A new load is a new list: the mapper forgets the widget ids it saw.
                        (initialFeedLoader.pagingSource.pageMapper as? PageWidgetMapper)?.seenIds?.clear()

                        val pagingFlow = initialFeedLoader.createPagingFlow(contentId, request)

                        // Each emission goes first to pagingHelper and then to the adapter; a
                        // newer emission cancels the handling of the previous one. This suspends
                        // for the flow's lifetime, which is why it runs inside launch.
                        pagingFlow.collectLatest {
                            pagingHelper.updatePagingData(it)
                            listAdapter.submitData(it)
                        }
                    }
                } catch (e: NullPointerException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    showNoNetworkError()
                }
            }

            // A liked-post link also opens the list of users who viewed and liked the post.
            val uri = feedViewModel.listArgument?.request?.uri
            // Runs at once, without waiting for the launched load. Each return below ends the
            // whole function, which has nothing left to do after this block.
            if (uri != null) {
                val currentArgument = feedViewModel.listArgument ?: return
                // Continues only for a horizontal list whose uri contains "type=like".
                if (currentArgument.listOrientationType != 2 || !uri.contains(
                        "type=like",
                    )
                ) {
                    return
                }
                if (DeepLinkHandler.extractPathSegment(uri) != "post") {
                    return
                }
                val context = context ?: return
                // A null or empty post id stops here.
                DeepLinkHandler.extractId(uri)?.takeIf {
                    it.isNotEmpty()
                }?.let { postId ->

                    val views = context.getString(R.string.views)
                    val likes = context.getString(R.string.likes)
                    // Each tab pairs a label with an endpoint for this post: views reads /seen and
                    // likes reads /thumbsUp.
                    val tabViews =
                        UserListArgument.TabArguments(
                            views,
                            0L,
                            "/v1/post/$postId/seen",
                        )
                    val tabLikes =
                        UserListArgument.TabArguments(
                            likes,
                            0L,
                            "/v1/post/$postId/thumbsUp",
                        )

                    // The likes tab is added first, so it comes before views in the list.
                    val args =
                        mutableListOf<UserListArgument.TabArguments>().apply {
                            add(tabLikes)
                            add(tabViews)
                        }
                    val userListArgument =
                        UserListArgument(
                            postId,
                            ArrayList(args),
                        )
                    val supportFragmentManager =
                        (ApplicationContext.activityContext as BaseActivity).supportFragmentManager
                    // The arguments are stored under "pg_args".
                    val userListFragment =
                        UserListFragment().apply {
                            arguments =
                                Bundle().apply {
                                    putParcelable("pg_args", userListArgument)
                                }
                        }
                    addFragment(
                        supportFragmentManager,
                        userListFragment,
                        android.R.id.content,
                        true,
                        false,
                        SlideDirection.BOTTOM_TO_TOP,
                        false,
                    )
                }
            }
        } else {
            // The error view's retry button calls reloadFeed, which forces a new load.
            showNoNetworkError()
        }
    }

    /**
     * Pauses media, then waits for SessionTracker.markSeenOnServer before loading.
     */
    fun requestLocationThenLoad() {
        if (!isAdded || context == null) return
        MediaPlayerManager.getInstance(requireContext()).pause()
        SessionTracker.markSeenOnServer { isService ->
            if (isFeedMode) {
                // In feed mode the request is rebuilt with type "distance" from the current
                // category filters. If listArgument is null, the apply does nothing and the load
                // then takes the NullPointerException path.
                val request =
                    Request(
                        FeedUrlBuilder.buildFeedUrl(
                            filters = binding.viewCategoryFilters.categoryFilters,
                            type = "distance",
                        ),
                    )
                feedViewModel.listArgument?.apply { this.request = request }
            }
            // Posting to the main looper puts the forced load on the UI thread, whatever thread
            // the callback arrives on.
            Handler(Looper.getMainLooper()).post {
                loadFeedData(true)
            }
        }
    }

    fun startDataObservation() {
        // The argument has to be applied before loadFeedData runs, since that reads
        // feedViewModel.listArgument for its request.
        getFeedViewModel.applyArgument(
            listArgument = arguments?.getParcelable<FeedListArgument?>(ARG),
            filters = binding.viewCategoryFilters.categoryFilters,
        )

        // submitData suspends, so it runs inside launch before the unforced loadFeedData. On a
        // fresh view lastLoadTime is 0, so the guard lets it through.
        viewLifecycleOwner.lifecycleScope.launch {
            listAdapter.submitData(PagingData.empty())
            loadFeedData(false)
        }

        // A plain LiveData observe delivers a value that is already held, so a stored comment
        // request also triggers a forced load here, unlike observeNew.
        PostViewModel.commentRequest.observe(
            viewLifecycleOwner,
            Observer {
                loadFeedData(true)
            },
        )
    }

    /**
     * Passes the keyboard height and y to the current page's view as onPageSelected; nothing
     * happens when that view is not a FeedListener.
     */
    override fun onKeyboardChanged(
        keyboardHeight: Int,
        y: Int,
    ) {
        withViewAtPosition(getScrollHelper.currentPage) { view ->
            if (view is FeedListener) {
                view.onPageSelected(keyboardHeight, y)
            }
        }
    }

    /**
     * Hands itemId and type to the current page's FeedListener as onLikeClicked.
     */
    override fun showMessage(
        itemId: String,
        type: String,
    ) {
        withViewAtPosition(getScrollHelper.currentPage) { view ->
            if (view is FeedListener) {
                view.onLikeClicked(itemId, type)
            }
        }
    }

    /**
     * Hands id and name to the current page's FeedListener as onReportClicked.
     */
    override fun logEvent(
        id: String,
        name: String,
    ) {
        withViewAtPosition(getScrollHelper.currentPage) { view ->
            if (view is FeedListener) {
                view.onReportClicked(id, name)
            }
        }
    }

    /**
     * Launched because submitData suspends; it is cancelled with the view lifecycle.
     */
    override fun submitFeed(data: PagingData<WidgetViewConfig>) {
        viewLifecycleOwner.lifecycleScope.launch {
            listAdapter.submitData(data)
        }
    }

    val listAdapter: WidgetPagingAdapter
        get() = adapter

    fun getTopLayout(): View = binding.topLayout

    override fun showToast(
        @StringRes message: Int,
    ) {
        // Context is null once the fragment is detached.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * A null page is ignored. Otherwise the page goes only to the nested list of the
     * FeedListContainer at the current page, scrolled to its top first when scrollOnLoad is set.
     */
    override fun submitFeedPage(
        page: PagingData<WidgetViewConfig>?,
        scrollOnLoad: Boolean,
    ) {
        page ?: return
        // Unlike withViewAtPosition, this lookup has no getChildAt fallback.
        findViewAtPosition(getScrollHelper.currentPage)?.let {
            if (it is FeedListContainer) {
                if (scrollOnLoad) {
                    it.getRecycleView().smoothScrollToPosition(0)
                }

                // Suspends until the fragment is resumed. It uses the fragment's scope, not the
                // view's.
                lifecycleScope.launchWhenResumed {
                    getRecycleAdapter(this@ListFeedFragment, it.getRecycleView()).submitData(page)
                }
            }
        }
    }

    /**
     * Elvis binds tighter than &&, so this reads (showHeader ?: true) && !isProfileMode. With no
     * argument it is true, with showHeader false it is false, and a profile list is always false.
     * onCreateView uses it to decide whether the title shows.
     */
    override fun isActive(): Boolean =
        arguments?.getParcelable<FeedListArgument?>(ARG)?.showHeader ?: true && !isProfileMode

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // When the binding survives, the earlier view is returned as is, so the view model
        // and listeners below are not set up again. The events are observed again on the new
        // view lifecycle, skipping a value that was already there.
        if (_binding != null && _binding!!.root != null) {
            PostViewModel.commentRequest.observeNew { loadFeedData(true) }
            if (isFeedMode) {
                CurrentLocationStore.addressUpdated.observeNew { requestLocationThenLoad() }
                FeedObserverCoroutine.onNotificationRead.observeNew { loadFeedData(true) }
                FeedObserverCoroutine.login.observeNew { activity?.recreate() }
            }
            return binding.root
        }

        // Not attached to container; the fragment manager adds the returned root.
        _binding = FeedFilterBinding.inflate(inflater, container, false)

        // With useMapData the view model is scoped to the activity and shared with others that ask
        // the same provider. Otherwise NewInstanceFactory makes a fresh instance on each inflation
        // that no ViewModelStore keeps.
        feedViewModel =
            if (arguments?.getParcelable<FeedListArgument>(ARG)?.useMapData == true) {
                ViewModelProvider(requireActivity()).get(ListFeedViewModel::class.java)
            } else {
                ViewModelProvider.NewInstanceFactory().create(ListFeedViewModel::class.java)
            }
        // Reset so the first unforced load of the new view passes the two-second guard.
        lastLoadTime = 0
        // Restores the map bounds saved as JSON under "visible_bound" in "USER_PREF"; a missing or
        // empty value gives null.
        CurrentLocationStore.setAddressData(
            latLngBounds =
                requireContext().getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
                    .getString("visible_bound", "").let {
                        if (it.isNullOrEmpty()) {
                            null
                        } else {
                            JsonMapper.fromJson(it, LatLngBounds::class.java)
                        }
                    },
        )
        binding.feedRecycleView.apply {
            val orientation =
                if (arguments?.getParcelable<FeedListArgument>(ARG)?.listOrientationType == 2) {
                    LinearLayoutManager.HORIZONTAL
                } else {
                    LinearLayoutManager.VERTICAL
                }
            setLayoutManager(FeedLayoutManager(orientation, requireContext()))

            // Prefetch configuration
            (layoutManager as LinearLayoutManager).run {
                isItemPrefetchEnabled = true
                // Counts how many items a nested RecyclerView using this layout manager
                // prefetches; it takes effect only when this list sits inside another
                // RecyclerView.
                initialPrefetchItemCount = 4
            }
            this.adapter = listAdapter
            listAdapter.addLoadStateListener(
                LoadStateListener(
                    this@ListFeedFragment,
                    this,
                ),
            )
            // Declares that adapter changes do not change the RecyclerView's own size; only one
            // off-screen item view is kept cached.
            setHasFixedSize(true)
            setItemViewCacheSize(1)
        }

        binding.back.setClickListener {
            activity?.onBackPressed()
        }

        val commentMode = isActive()
        // A horizontal list snaps through scrollHelper, hides the location header, logs
        // "post_page_open" and starts loading right away. Other lists start loading from a
        // coroutine on the view lifecycle.
        if (arguments?.getParcelable<FeedListArgument?>(ARG)?.listOrientationType == 2) {
            scrollHelper.attachToRecyclerView(binding.feedRecycleView)
            binding.changeLocationView.hide()
            if (commentMode) {
                binding.titleLayout.show()
            } else {
                binding.titleLayout.hide()
            }
            eventTracker.logEvent("post_page_open")
            startDataObservation()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                if (commentMode) {
                    binding.titleLayout.show()
                } else {
                    binding.titleLayout.hide()
                }
                startDataObservation()
            }
        }

        if (isFeedMode) {
            // The store keeps its last event (a map opened before this list was): that one is no
            // news to a list about to load, and a second load over the first would share its seen
            // post ids and drop the page as repeats.
            var eventBefore = CurrentLocationStore.addressUpdated.value != null
            CurrentLocationStore.addressUpdated.observe(
                viewLifecycleOwner,
                Observer {
                    // Only the first delivery, the stored event, is skipped; each later change
                    // reloads by location.
                    if (eventBefore) eventBefore = false else requestLocationThenLoad()
                },
            )
            // A read notification forces a reload, and a login event recreates the activity. These
            // observe calls also deliver any value already held.
            FeedObserverCoroutine.onNotificationRead.observe(
                viewLifecycleOwner,
                Observer {
                    loadFeedData(true)
                },
            )

            FeedObserverCoroutine.login.observe(
                viewLifecycleOwner,
                Observer {
                    activity?.recreate()
                },
            )
        }

        if (isFeedMode) {
            binding.viewCategoryFilters.show()
            // Shows the category filters, whose selections go through FilterSelectionHandler to
            // this fragment.
            binding.viewCategoryFilters.setup(FilterSelectionHandler(this))
            // The home header (ChangeLocationView) tells where the feed is.
            CurrentLocationStore.currentLocationDataObject?.let { binding.changeLocationView.setCurrentLocation(it) }
        } else {
            binding.viewCategoryFilters.hide()
            // The home header (location, search, my link, more, recent calls) heads the home feed
            // only, not a profile's, a post's, a link's or the map's list.
            binding.changeLocationView.hide()
        }

        // Only a fragment created without arguments gets the blue spinner colors.
        if (arguments == null) {
            val color = ContextCompat.getColor(requireContext(), R.color.blue_bar)
            binding.pullToRefresh.setColorSchemeColors(color, color, color)
        }
        // Pull-to-refresh forces a load past the two-second guard.
        binding.pullToRefresh.setOnRefreshListener {
            loadFeedData(true)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // With lastLoadTime at 0 nothing happens. Otherwise, once more than 1,200,000 ms have
        // passed, a forced load runs one second later on the main thread's handler.
        if (lastLoadTime != 0L && System.currentTimeMillis() - lastLoadTime > inactivityTimeoutMs) {
            Log.d("ListFeedFragment", "Inactivity Feed call")
            Handler().postDelayed({
                loadFeedData(true)
            }, 1000)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the current layout state
        outState.putParcelable("state_saved", binding.feedRecycleView.layoutManager?.onSaveInstanceState())
    }

    override fun onStart() {
        super.onStart()
        popup.run {
            // The popup is shown only once the content root has a window token, with a transparent
            // background. Its layout listener reports keyboard changes through onKeyboardChanged.
            if (!isShowing && contentRoot.windowToken != null) {
                setBackgroundDrawable(ColorDrawable(0))
                showAtLocation(contentRoot, Gravity.NO_GRAVITY, 0, 0)
                contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            }
        }
    }

    override fun onStop() {
        popup.run {
            // The listener is removed before the popup is dismissed and before super.onStop.
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            dismiss()
        }
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { savedState ->
            savedLayoutState = savedState.getParcelable("state_saved")
        }
    }

    /**
     * The same FeedNavigator instance as presenter.
     */
    override val eventTracker2: FeedNavigator get() = presenter

    override fun addComment(
        itemId: String,
        parentId: String,
        type: String?,
        data: AddCommentArgument,
    ) {
        // Passes the comment on to the current page's FeedListener, reordered as (type, parentId,
        // true, itemId, data).
        withViewAtPosition(getScrollHelper.currentPage) { view ->
            if (view is FeedListener) {
                view.onAddComment(type, parentId, true, itemId, data)
            }
        }
    }

    fun refreshFeed() = feedRefresh()

    val feedListener: FeedViewListener
        get() = pagingHelper

    /**
     * Forced, so the retry button in the error view always loads.
     */
    private fun reloadFeed() {
        loadFeedData(true)
    }

    /**
     * Hides the list, spinner and progress bar, and shows an error whose retry button calls
     * reloadFeed.
     */
    fun showNoNetworkError() {
        binding.pullToRefresh.hide()
        binding.feedRecycleView.hide()
        binding.progressBar.hide()
        binding.apply {
            genericErrorView.setVisible(
                GenericErrorView.createArguments(
                    getString(R.string.check_internet),
                    getString(R.string.unable_to_connect_computer),
                    getString(R.string.try_again),
                    onClick = this@ListFeedFragment::reloadFeed,
                ),
            )
        }
    }

    /**
     * Works like submitFeedPage, but scrollOnLoad is not used.
     */
    override fun submitWidgets(
        page: PagingData<WidgetViewConfig>?,
        scrollOnLoad: Boolean,
    ) {
        page ?: return
        findViewAtPosition(getScrollHelper.currentPage)?.let {
            if (it is FeedListContainer) {
                lifecycleScope.launchWhenResumed {
                    getRecycleAdapter(this@ListFeedFragment, it.getRecycleView()).submitData(page)
                }
            }
        }
    }

    override fun getFragmentName(): String = "ListFeedFragment"

    /**
     * Called with a page's nested list. It first applies any pending scrollToPostIndex, then fills
     * that list in horizontal mode, then sets the loading state from the argument's flags.
     */
    override fun setFilterListener(feedView: FeedListContainer) {
        lifecycleScope.launch {
            delay(10)
            feedViewModel.listArgument?.let { argument ->
                if (argument.scrollToPostIndex != -1) {
                    val position: Int = argument.scrollToPostIndex
                    val recyclerView = binding.feedRecycleView
                    if ((recyclerView.adapter?.itemCount ?: 0) > position) {
                        recyclerView.scrollToPosition(position)
                        scrollHelper.currentPage = position
                    }
                    argument.scrollToPostIndex = -1
                }
            }
            if (arguments?.getParcelable<FeedListArgument?>(ARG)?.listOrientationType == 2) {
                val adapter = getRecycleAdapter(this@ListFeedFragment, feedView.getRecycleView())
                // A separate launch, because collectLatest suspends for the flow's life and would
                // otherwise hold back the scrollToComments and openReplyPopup steps below.
                lifecycleScope.launch {
                    val pageResponse = feedView.getPageResponse()
                    val pagingFlow: Flow<PagingData<WidgetViewConfig>>? =
                        if (pageResponse == null) {
                            null
                        } else {
                            val cachedPage =
                                feedViewModel.reactionLoader.pagesByKey[pageResponse.request?.uri]
                            // A page cached under the request uri is reused. No initial list gives
                            // an empty page. Otherwise a reaction loader flow is built from the
                            // initial list.
                            when {
                                cachedPage != null -> flowOf(cachedPage)

                                pageResponse.initialList == null ->
                                    flowOf(PagingData.empty<WidgetViewConfig>())

                                else -> {
                                    val initialList = pageResponse.initialList!!
                                    // The initial comments are stored under a fresh key that the loader reads as its request.
                                    val key = UUID.randomUUID().toString()
                                    feedViewModel.mapFeedLoader.localStore.pages[key] = initialList
                                    feedViewModel.reactionLoader.createPagingFlow(
                                        pageResponse.request?.uri,
                                        Request(key),
                                    )
                                }
                            }
                        }
                    // Each emission is stored in pagesByKey under the view's parent id and then
                    // shown in the nested list.
                    pagingFlow?.collectLatest { pagingData ->
                        feedViewModel.reactionLoader.pagesByKey[feedView.getParentId()] = pagingData
                        adapter.submitData(pagingData)
                    }
                }
            }
            // scrollToComments calls hideLoading on the current container, and openReplyPopup
            // calls showLoading.
            if (arguments?.getParcelable<FeedListArgument?>(ARG)?.scrollToComments == true) {
                withViewAtPosition(scrollHelper.currentPage) { view ->
                    if (view is FeedListContainer) {
                        view.hideLoading()
                    }
                }
            }
            if (arguments?.getParcelable<FeedListArgument?>(ARG)?.openReplyPopup == true) {
                withViewAtPosition(scrollHelper.currentPage) { view ->
                    if (view is FeedListContainer) {
                        view.showLoading()
                    }
                }
            }
        }
    }

    /**
     * Skips only the delivery of a value already held at subscription, so only later changes run
     * action. With "x" stored, the first callback (for "x") is ignored and the next setValue runs
     * action; with nothing stored, every delivery runs it.
     */
    private fun <T> LiveData<T>.observeNew(action: () -> Unit) {
        var eventBefore = value != null
        observe(viewLifecycleOwner, Observer { if (eventBefore) eventBefore = false else action() })
    }

    /**
     * Takes an adapter position; returns null when that item is not laid out.
     */
    private fun findViewAtPosition(index: Int): View? =
        (binding.feedRecycleView.layoutManager as LinearLayoutManager)
            .findViewByPosition(index)

    private fun withViewAtPosition(
        index: Int,
        action: (View) -> Unit,
    ) {
        (binding.feedRecycleView.layoutManager as LinearLayoutManager).run {
            // Falls back to the index among attached children when no view is laid out at that
            // adapter position; when both lookups fail, action does not run.
            findViewByPosition(index)?.let { action(it) } ?: getChildAt(index)?.let { action(it) }
        }
    }
}
