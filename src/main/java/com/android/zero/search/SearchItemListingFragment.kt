/*
 * Shows search results as scrollable tabs, one page per tab, over a single shared `list` of `Tab`.
 * `initUI` builds `TabFragmentAdapter` over that list and attaches a mediator that titles each tab
 * from `list[position].name`. `search` asks this fragment's own `SearchItemListingViewModel` for
 * results. The observer then passes each posted `SearchModel` to `applySearchModel`, which refills
 * the list and notifies the adapter.
 */
package com.android.zero.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.feed.domain.data.CurrentLocationStore
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerBinding

class SearchItemListingFragment : BaseFragment() {

  companion object {
    fun getInstance(): SearchItemListingFragment {
      return SearchItemListingFragment()
    }

    /** The search-result observer (CallObserver's default kind). */
    @JvmStatic
    fun applySearchModel(fragment: SearchItemListingFragment, model: SearchModel?) {
      // Replaces the contents in place rather than assigning a new list, because the adapter and
      // the tab-title lambda both hold this same instance. A model with null tabs leaves the
      // current tabs showing.
      with(fragment) {
      Log.d("TAG", "onChanged: $model")
      if (model?.data?.tabs !== null) {
        list.clear()
        list.addAll(model?.data?.tabs!!)
        tabFragmentAdapter.notifyDataSetChanged()
      }
      }
    }
  }

  private lateinit var binding: TabPagerBinding

  /**
   * Indexed by tab position both by the adapter and by the mediator's title lambda, so titles stay
   * in step with pages.
   */
  @JvmField val list = arrayListOf<Tab>()
  lateinit var tabFragmentAdapter: TabFragmentAdapter
  private lateinit var mViewModel: SearchItemListingViewModel
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = inflate(inflater, R.layout.fragment_search_item_listing, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initUI()
    // `initialiseViewModel` must run before `initialiseObserver`, which reads the lateinit
    // `mViewModel`. `initUI` creates the adapter that `applySearchModel` notifies.
    initialiseViewModel()
    initialiseObserver()
  }

  private fun initUI() {
    binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    binding.tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.purple_500))
    tabFragmentAdapter = TabFragmentAdapter(this, list)
    binding.pager.adapter = tabFragmentAdapter
    TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
      tab.text = list[position].name
    }.attach()
  }

  private fun initialiseObserver() {
    // Tied to `viewLifecycleOwner`, so the observer is removed with the view and re-added when the
    // view is recreated.
    mViewModel.response.observe(viewLifecycleOwner, Observer { model -> applySearchModel(this, model) })
  }

  private fun initialiseViewModel() {
    // `ViewModelProvider(this)` scopes the view model to this fragment, so it is not shared with
    // other fragments that use the same class.
    mViewModel = ViewModelProvider(this).get(SearchItemListingViewModel::class.java)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun getFragmentName(): String =
    SearchItemListingFragment::class.java.simpleName

  /**
   * Sends location as "lat,lng", for example 12.5 and 77.1 give "12.5,77.1". With no known
   * location each part falls back to 0, giving "0,0". Callable only after `onViewCreated`, since
   * `mViewModel` is lateinit.
   */
  fun search(searchWord: String) {
    mViewModel.getSearch(
      searchWord,
      "${CurrentLocationStore.currentLocationData?.currentLatLng?.latitude ?: 0},${
        CurrentLocationStore.currentLocationData?.currentLatLng?.longitude ?: 0
      }"
    )
  }

}
