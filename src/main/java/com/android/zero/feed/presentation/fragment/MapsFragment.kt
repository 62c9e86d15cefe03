/*
 * Hosts a Google map with a bottom sheet and a horizontal filter strip, and reacts to camera
 * movement with location, feed and widget requests. onViewCreated wires the views and asks for the
 * map asynchronously. onMapReady then centers the camera on the stored location, with a zoom
 * derived from the configured default area, and arms the idle listener. Camera idle and move
 * events pass the visible bounds to CurrentLocationStore and the activity-scoped
 * ListFeedViewModel, while loadWidgets reads CurrentLocationStore.currentBounds to open the feed
 * and fetch map and bottom widgets. The feed list lives in a child ListFeedFragment that loadFeed
 * or showFeed swaps into the bottom container.
 */
package com.android.zero.feed.presentation.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.feed.url.FeedUrlBuilder
import app.feed.navigation.ListFeedHolder
import app.feed.FilterAdapter
import app.feed.FilterDiffCallback
import app.base.BaseFragment

import com.android.zero.R
import com.android.zero.callcall.ui.MapWidgetObserver
import com.android.zero.common.base.data.Request
import com.android.zero.feed.data.models.CategoryFilters
import com.android.zero.feed.data.models.Coordinates
import com.android.zero.feed.data.models.Location
import com.android.zero.feed.domain.data.ClusterWidgetViewConfig
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.android.zero.feed.domain.data.FeedListArgument
import com.android.zero.feed.domain.data.MapArgument
import com.android.zero.feed.presentation.viewmodel.ListFeedViewModel
import app.utils.AppPreferences
import app.utils.AppInstallChecker.replaceFragment
import app.utils.setClickListener
import app.utils.showShortToast
import app.media.ui.WidgetConfigHolder
import feed.listener.CameraChangeCollector
import feed.listener.MapFilterListener
import share.DispatchingClickListener
import app.navigation.BottomSheetController
import app.navigation.BottomSheetHelper
import app.navigation.FeedActions
import app.navigation.FeedActionsImpl
import app.navigation.FeedListHost
import app.resource.Resource
import v4.AppContextHolder
import app.feed.usecase.BottomWidgetFetch
import app.feed.usecase.MapClusterWidgetFetch
import feed.ui.AddressObserver
import feed.ui.BottomWidgetsLoader
import feed.ui.ActionClickListener
import feed.ui.AppIndexingRunnable
import feed.ui.MapChangeObserver
import feed.ui.MapWidgetsLoader
import feed.ui.MarkerClusterProvider
import feed.ui.SeeAllFeedCollector
import feed.ui.UseCurrentLocationClickListener

import com.google.android.libraries.maps.CameraUpdateFactory
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.OnMapReadyCallback
import com.google.android.libraries.maps.SupportMapFragment
import com.google.android.libraries.maps.model.LatLngBounds
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.ln
import kotlin.math.min

@SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
class MapsFragment :
    BaseFragment(R.layout.fragment_maps), OnMapReadyCallback, GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveListener, FeedListHost {

    /**
     * Assigned only by loadFeed and showFeed, so it stays uninitialized until a feed is shown;
     * onBackPressed checks isInitialized before using it.
     */
    private lateinit var listFeedFragment: ListFeedFragment
    val binding by viewBinding(MapsFragmentBindingFactory)
    /**
     * Receives the openFeed request from loadWidgets and backs the ListFeedHolder adapter.
     */
    private val presenter: FeedActions = FeedActionsImpl(this)
    @JvmField
    val bottomSheetBehavior: BottomSheetController = BottomSheetHelper()
    /**
     * Set in onMapReady and cleared in onDestroyView, so every use goes through a null-safe call.
     */
    @JvmField
    var googleMap: GoogleMap? = null
    /**
     * Created around the map in onMapReady; onDestroyView clears its markers and drops it.
     */
    @JvmField
    var mapController: MarkerClusterProvider? = null
    /**
     * Null until the first successful filter result, which replaces it; every
     * FeedUrlBuilder.buildFeedUrl call in loadWidgets passes it.
     */
    var categoryFilters: CategoryFilters? = null
    private val mapAdapterLazy = lazy {
        ListFeedHolder(presenter)
    }
    /**
     * Scoped to the activity, so its feedPages and feedController are shared with anything else in
     * the activity that asks for ListFeedViewModel.
     */
    private val listFeedViewModelLazy = lazy {
        ViewModelProvider(requireActivity())[ListFeedViewModel::class.java]
    }
    /**
     * This single MapFilterListener, wrapping the same ListFeedHolder, is given to both the
     * MarkerClusterProvider and the FilterAdapter.
     */
    private val mapAdapterProvider = lazy {
        MapFilterListener(mapAdapterLazy.value, this)
    }

    /**
     * Null until the map is ready and after onDestroyView; otherwise the latitude/longitude box
     * currently on screen.
     */
    val visibleBounds: LatLngBounds?
        get() = googleMap?.projection?.visibleRegion?.latLngBounds

    val listFeedViewModel: ListFeedViewModel
        get() = listFeedViewModelLazy.value

    override fun getFragmentName(): String {
        return MapsFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears stored location state each time the fragment is created, before any camera event
        // can store new bounds.
        CurrentLocationStore.reset()
        // Runs in the fragment's own lifecycle scope rather than the view's, and starts only once
        // the fragment is resumed.
        lifecycleScope.launchWhenResumed { MapChangeObserver(this@MapsFragment).observe() }
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        val context = requireContext()

        mapController =
            MarkerClusterProvider(
                context,
                map,
                mapAdapterProvider.value
            ).also {
                it.startDemo(lifecycleScope)
            }

        val latLng = AppPreferences.getLatLng(context)
        // Config defaultArea times 1000, with 30 used when there is no config or value, so 30
        // becomes 30000.0 meters.
        val circleAreaMeters =
            ((AppContextHolder.getAppConfigModel()?.defaultArea ?: 30) * 1000).toDouble()
        // Each zoom level halves the meters per pixel, so zoom drops from 16 by log2 of the area
        // scaled by the shorter screen side. With 30000 m and a 1080 px side, 30000*1080/300000 =
        // 108 and log2(108) ≈ 6.75, giving zoom ≈ 9.25. A zero or negative area keeps zoom 16.
        val zoomLevel = if (circleAreaMeters > 0) {
            val metrics = context.resources.displayMetrics
            val size = min(metrics.widthPixels, metrics.heightPixels)
            (16 - ln(circleAreaMeters * size / 300000) / ln(2.0)).toFloat()
        } else {
            16f
        }
        val cameraPosition = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel)
        // The move listener is removed before the programmatic moveCamera so this initial jump
        // never reaches onCameraMove; markers are cleared after the move.
        googleMap?.apply {
            setOnCameraMoveListener(null)
            moveCamera(cameraPosition)
            mapController?.clearMarkers()
        }
        // Set after the move; onCameraIdle swaps itself out for the move listener, so camera moves
        // are forwarded only after this first idle.
        googleMap?.setOnCameraIdleListener(this)

        binding.myLocation.setClickListener(ActionClickListener(this@MapsFragment, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = listFeedViewModel
        val args = arguments
        val arg = args?.getParcelable<MapArgument>("arg")
        if (arg == null) {
            val appContext = requireContext()
            val latLng = AppPreferences.getLatLng(appContext)
            val coordinates = if (latLng != null) {
                Coordinates(latLng.longitude, latLng.latitude)
            } else {
                Location(
                    text = "Sector 15 part 2",
                    coordinates = Coordinates(76.911726, 28.380968),
                ).coordinates()!!
            }
            MapArgument(coordinates)
        }

        bottomSheetBehavior.setupBehavior(binding.bottomSheetContainer)
        binding.bottomSheetContainer.setClickListener(DispatchingClickListener(this, 2))

        binding.run {
            // A 12 px wide drawable with no fixed height leaves a 12 px gap between filter items
            // in the horizontal list.
            val itemDecor: DividerItemDecoration =
                DividerItemDecoration(
                    filters.context,
                    LinearLayoutManager.HORIZONTAL
                )
            itemDecor.setDrawable(
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setSize(12, -1)
                }
            )
            filters.addItemDecoration(itemDecor)
            filters.layoutManager =
                LinearLayoutManager(
                    filters.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            // Starts from FilterAdapter's own items; handleFiltersResult later replaces them
            // through a diff.
            filters.adapter = FilterAdapter(mapAdapterProvider.value)
        }
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The cast fails if R.id.map does not hold a SupportMapFragment; onMapReady is called back
        // once its map exists, and googleMap stays null until then.
        mapFragment.getMapAsync(this)

        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        WidgetConfigHolder.widgetConfig.observe(
            viewLifecycleOwner,
            MapWidgetObserver(this, 1),
        )

        viewLifecycleOwner.lifecycleScope.launch { SeeAllFeedCollector(this@MapsFragment).collect() }
        binding.retryView.setClickListener(UseCurrentLocationClickListener(this, 0))

        // Tied to the view lifecycle, so the address collection stops in onDestroyView, like
        // the feed collector above.
        viewLifecycleOwner.lifecycleScope.launch(
        ) {
            AddressObserver(
                this@MapsFragment,
            ).observe()
        }
    }

    /**
     * The old list is read before items are overwritten, and the diff is computed against it
     * afterwards, so dispatchUpdatesTo sends only inserts, removals, moves and changes rather than
     * a full rebind. A null data list goes to the diff callback unchanged. Errors show a toast,
     * and any other status is ignored.
     */
    fun handleFiltersResult(resource: Resource<CategoryFilters>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                categoryFilters = resource.data
                val adapter = (binding.filters.adapter as FilterAdapter)
                val oldList = adapter.items
                val newList = resource.data?.data
                val diffCallback = FilterDiffCallback(oldList, newList)
                adapter.items = newList
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                diffResult.dispatchUpdatesTo(adapter)
            }

            Resource.Status.ERROR -> {
                requireActivity().showShortToast("Loading failed")
            }

            else -> {}
        }
    }

    /**
     * Must be called only while the fragment has a view, since viewLifecycleOwner throws
     * otherwise.
     */
    fun loadWidgets() {
        viewLifecycleOwner.lifecycleScope.launch {
            val bounds = CurrentLocationStore.currentBounds
            // Nothing is requested until CurrentLocationStore holds bounds.
            if (bounds == null) {
                return@launch
            }
            // Opened before the connectivity check, so the feed is requested even when the widget
            // fetches below are skipped.
            presenter.openFeed(
                Request(
                    FeedUrlBuilder.buildFeedUrl(bounds, categoryFilters)
                )
            )
            val context = requireContext()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // On API 23+ a network counts as connected when its capabilities report a Wi-Fi,
            // cellular or Ethernet transport. Older releases use the deprecated NetworkInfo type.
            // Either way, no active network means offline.
            val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork == null) {
                    false
                } else {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                    networkCapabilities != null && (
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                }
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo == null) {
                    false
                } else {
                    @Suppress("DEPRECATION")
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_MOBILE -> true
                        ConnectivityManager.TYPE_WIFI -> true
                        ConnectivityManager.TYPE_ETHERNET -> true
                        else -> false
                    }
                }
            }

            // When offline, shows the retry view and skips both widget fetches.
            if (!isConnected) {
                binding.retryView.isVisible = true
                return@launch
            }
            // A mutable holder, starting as an empty list, that MapWidgetsLoader shares with this
            // coroutine.
            val responseData = Ref.ObjectRef<List<ClusterWidgetViewConfig>>()
            responseData.element = arrayListOf()
            val apiRequest = Request(
                FeedUrlBuilder.buildFeedUrl(bounds, categoryFilters, false, true)
            )

            // collectLatest suspends until this flow completes, so the bottom-widget fetch starts
            // only after the cluster widgets finish; a newer emission cancels loading of the
            // previous one.
            flow { MapClusterWidgetFetch(listFeedViewModel.feedPages, apiRequest)(this) }
                .collectLatest(MapWidgetsLoader(this@MapsFragment, responseData)::load)

            // Uses the same bounds and filters as the two requests above with a different flag
            // combination.
            val bottomRequest = Request(
                FeedUrlBuilder.buildFeedUrl(bounds, categoryFilters, true)
            )
            flow { BottomWidgetFetch(listFeedViewModel.feedPages, bottomRequest)(this) }
                .collectLatest(BottomWidgetsLoader(this@MapsFragment)::load)
        }
    }

    /**
     * Fires repeatedly while the camera moves, and each call launches a separate collector in the
     * camera channel's viewModelScope. Returns early when the map or its projection is
     * unavailable.
     */
    override fun onCameraMove() {
        val controller = listFeedViewModel.feedController
        val bounds = visibleBounds
        bounds ?: return
        controller.cameraChannel.viewModelScope.launch {
            CameraChangeCollector(controller.cameraChannel, bounds).collect()
        }
    }

    /**
     * Unregisters itself and registers the move listener, so later idles reach here only if the
     * idle listener is set again. The visible bounds are stored from the fragment's lifecycle
     * scope.
     */
    override fun onCameraIdle() {
        googleMap?.apply {
            setOnCameraIdleListener(null)
            setOnCameraMoveListener(this@MapsFragment)
            lifecycleScope.launch {
                visibleBounds?.let { CurrentLocationStore.setAddressData(it) }
            }
        }
    }

    /**
     * Markers are cleared and both references are dropped before super, so later null-safe uses of
     * googleMap and mapController do nothing once the view is gone.
     */
    override fun onDestroyView() {
        googleMap = null
        mapController?.clearMarkers()
        mapController = null
        super.onDestroyView()
    }

    /**
     * Each call builds a new ListFeedFragment with the argument under "arg" and replaces the
     * bottom container without a back-stack entry, so back never returns to an earlier list. When
     * fromNotify is true, an AppIndexingRunnable runs on the sheet container 500 ms later.
     */
    override fun loadFeed(argument: FeedListArgument, fromNotify: Boolean) {
        listFeedFragment = ListFeedFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg", argument)
            }
        }
        replaceFragment(
            childFragmentManager, listFeedFragment, R.id.bottom_fragment_container, addToBackStack = false
        )
        if (fromNotify) {
            binding.bottomSheetContainer.postDelayed(AppIndexingRunnable(this, 0), 500)
        }
    }

    /**
     * Performs the same replacement as loadFeed, without the delayed runnable.
     */
    override fun showFeed(argument: FeedListArgument) {
        listFeedFragment = ListFeedFragment().apply {
            arguments = Bundle().apply {
                putParcelable("arg", argument)
            }
        }
        replaceFragment(
            childFragmentManager, listFeedFragment, R.id.bottom_fragment_container, addToBackStack = false
        )
    }

    override fun onBackPressed(): Boolean {
        // The list fragment gets back presses first. Only when it declines, the back stack is
        // empty and the sheet is expanded does back collapse the sheet. Before any feed has been
        // loaded there is no list fragment to ask.
        return if ((!::listFeedFragment.isInitialized || !listFeedFragment.onBackPressed()) &&
            childFragmentManager.backStackEntryCount == 0 &&
            !bottomSheetBehavior.isCollapsed()
        ) {
            bottomSheetBehavior.collapse()
            true
        } else {
            super.onBackPressed()
        }
    }

    fun getTopLayout(): View {
        return binding.topLayout
    }

    companion object
}
