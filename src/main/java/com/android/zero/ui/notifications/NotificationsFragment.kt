/*
 * Shows a paged notifications feed to logged-in users and a create-account prompt to everyone
 * else. setupContent styles the pull-to-refresh spinner, list and buttons, then calls
 * loadFeedData. loadFeedData checks connectivity and a login flag in shared preferences, then
 * either streams paging data from NotificationsViewModel into the adapter or shows the sign-in
 * view. A successful login, whether from an activity result or the login LiveData, runs setup or
 * the load again. binding is assigned in onCreateView, so setupContent, loadFeedData and
 * onPageChanged must only run after that.
 */
package com.android.zero.ui.notifications

import app.resource.Resource
import app.base.BaseActivity
import app.feed.WidgetPagingAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import callstate.CallStateHolder
import com.android.zero.R
import com.android.zero.common.base.data.Request
import com.android.zero.onboard.ui.LoginActivity
import com.android.zero.onboard.viewmodels.OnBoardingViewModel
import app.databinding.FeedListBinding
import app.base.BaseFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import feed.listener.ProfileListener
import app.feed.navigation.NavigationContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import feed.list.FeedCallbacks
import feed.list.PageSnapListener
import app.utils.AppPreferences
import app.utils.createBackground
import app.utils.pxToDp
import app.utils.setClickListener
import java.util.UUID

class NotificationsFragment : BaseFragment() {

  private lateinit var notificationsViewModel: NotificationsViewModel
  lateinit var binding: FeedListBinding

  private val onBoardingViewModel: OnBoardingViewModel by viewModel()

  /**
   * Lazy because baseActivity is only usable once the fragment is attached.
   */
  private val navigationContext: NavigationContext by lazy {
    NavigationContext(baseActivity, this)
  }

  private val widgetAdapter: WidgetPagingAdapter by lazy {
    WidgetPagingAdapter(requireContext(), ProfileListener(navigationContext))
  }

  private val pageSnapListener: PageSnapListener by lazy {
    PageSnapListener(
      onPageChanged
    )
  }

  /**
   * Tells the newly snapped page to retry and the page left behind to refresh. If
   * findViewByPosition has no view, getChildAt treats the index as a position among attached
   * children rather than an adapter position. Views that are not FeedCallbacks, or null results,
   * are ignored.
   */
  private val onPageChanged: (Int, Int) -> Unit = { oldIndex, newIndex ->

    // Current page.
    (binding.notificationRecycleView.layoutManager as LinearLayoutManager)
        .let { it.findViewByPosition(newIndex) ?: it.getChildAt(newIndex) }
        .also { if (it is FeedCallbacks) it.onRetry() }

    // Last page.
    (binding.notificationRecycleView.layoutManager as LinearLayoutManager)
        .let { it.findViewByPosition(oldIndex) ?: it.getChildAt(oldIndex) }
        .also { if (it is FeedCallbacks) it.onRefresh() }
  }

  private fun setupContent() {
    /**
     * Setup swipe refresh layout.
     */
    val color = ContextCompat.getColor(requireContext(), R.color.blue_bar)
    // The same colour is passed three times so every frame of the spinner animation is blue.
    binding.pullToRefresh.setColorSchemeColors(color, color, color)
    // Each branch of loadFeedData turns the spinner off again, so a pull cannot leave it running.
    binding.pullToRefresh.setOnRefreshListener {
      loadFeedData()
    }

    /**
     * Configure recycle view.
     */
    binding.notificationRecycleView.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
        isItemPrefetchEnabled = true
        // Up to 4 upcoming rows are laid out ahead of time when the list is nested, while the view
        // cache keeps only 1 off-screen row.
        initialPrefetchItemCount = 4
      }
      adapter = widgetAdapter
      setHasFixedSize(true)
      setItemViewCacheSize(1)
    }

    /**
     * Fetch feed data and submit it to paging adapter.
     */
    lifecycleScope.launch {
      loadFeedData()
    }

    binding.createAccountView.loginCta.background =
        createBackground(R.color.purple_primary, 60f.pxToDp(), 0f.pxToDp(), 0, requireContext())

    binding.createAccountView.signINCTA.background =
        createBackground(0, 60f.pxToDp(), 3f.pxToDp(), R.color.purple_primary, requireContext())
  }


  /**
   * Safe to call repeatedly, because each call re-reads connectivity and the login flag instead of
   * caching them.
   */
  fun loadFeedData() {
    // Skips the whole load when detached, since requireContext would throw there.
    if (isAdded && context != null) {
      val isNetworkAvailable = requireContext().run {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network counts as online only if it has a Wi-Fi, cellular or
        // ethernet transport. For example, a network with only a Bluetooth transport is reported
        // as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          val activeNetwork = connectivityManager.activeNetwork
          if (activeNetwork == null) {
            false
          } else {
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
          }
        } else {
          // Older devices use the deprecated NetworkInfo type checks for the same three kinds of
          // network.
          @Suppress("DEPRECATION")
          val activeNetworkInfo = connectivityManager.activeNetworkInfo
          if (activeNetworkInfo == null) {
            false
          } else {
            @Suppress("DEPRECATION")
            activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE ||
                    @Suppress("DEPRECATION")
                    activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI ||
                    @Suppress("DEPRECATION")
                    activeNetworkInfo.type == ConnectivityManager.TYPE_ETHERNET
          }
        }
      }
      if (isNetworkAvailable) {
        val sharedPreferences =
          requireContext().getSharedPreferences("USER_PREF", Context.MODE_PRIVATE)
        val isUserLoggedIn = sharedPreferences.getBoolean("PREF_IS_USER_LOGIN", false)
        if (isUserLoggedIn) {
          // Each load starts a new paging flow keyed by a fresh random UUID. collectLatest drops
          // work on an older PagingData as soon as a newer one arrives.
          lifecycleScope.launch {
            notificationsViewModel.feedUseCase.createPagingFlow(
              UUID.randomUUID().toString(),
              Request( uri = "https://api.service.example/v1/user/${AppPreferences.getUid(requireContext())}/notifications")
            ).collectLatest {
              widgetAdapter.submitData(it)
              binding.pullToRefresh.isRefreshing = false
            }
          }
          binding.notificationRecycleView.visibility = View.VISIBLE
          binding.createAccountView.root.visibility = View.GONE
          // Runs right after the collector is launched, not after the first page has loaded.
          CallStateHolder.callStatus.postValue(0)
        } else {
          binding.pullToRefresh.isRefreshing = false
          binding.createAccountView.root.visibility = View.VISIBLE
          binding.createAccountView.loginCta.setClickListener {

          }
          // Reads the login flag again at click time, because the user may have logged in after
          // this listener was set.
          binding.createAccountView.signINCTA.setClickListener {
            if(!sharedPreferences.getBoolean("PREF_IS_USER_LOGIN", false)) {
              val singleUseToken = sharedPreferences.getString(AppPreferences.PREF_USER_SINGLE_USE_TOKEN, "")
              binding.root.context?.let {
                val intent = Intent(it, LoginActivity::class.java)
                intent.putExtra(LoginActivity.PAGE_KEY, LoginActivity.LOGIN_SCREEN)
                intent.putExtra(BaseActivity.FROM_SCREEN_ID, getFragmentName())
                intent.putExtra(AppPreferences.PREF_USER_SINGLE_USE_TOKEN, singleUseToken)
                // The result comes back to onActivityResult under LOGIN_RESULT.
                startActivityForResult(intent, BaseActivity.LOGIN_RESULT)
              }
            }
          }
        }
      } else {
        // When offline, the spinner is stopped and a toast is shown, but the current list content
        // is left as it is.
        binding.pullToRefresh.isRefreshing = false
        Toast.makeText(
          requireContext(),
          requireContext().getString(R.string.check_internet),
          Toast.LENGTH_LONG
        ).show()
      }
    }
  }

  override fun getFragmentName(): String {
    return "NotificationsFragment"
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled or failed results are ignored. Both accepted request codes rebuild the content,
    // which also reloads the feed.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == BaseActivity.LOGIN_RESULT) {
        setupContent()
      } else if (requestCode == 10001) {
        setupContent()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // ViewModelProvider(this) scopes the view model to this fragment, so the feed use case
    // survives view recreation.
    notificationsViewModel =
            ViewModelProvider(this).get(NotificationsViewModel::class.java)

    // The notifications layout is bound through FeedListBinding, so it must contain the views that
    // binding expects.
    binding = FeedListBinding.bind(inflater.inflate(R.layout.fragment_notifications, container, false))
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupContent()
    // One observer per view, not per load: a successful login result reloads the feed once.
    onBoardingViewModel.loginUserLiveData.observe(viewLifecycleOwner) { result ->
      if (result?.status == Resource.Status.SUCCESS) {
        loadFeedData()
      }
    }
  }

  companion object {
    const val INDEX = 0
  }
}
