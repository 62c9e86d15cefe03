/*
 * Shows search results as a tab strip in `rvTabs`, plus a container where the chosen tab's
 * `SearchItemFragment` is placed through the child fragment manager's back stack. `search` records
 * the term and asks the view model. Each posted result first pops every stacked result fragment.
 * It then either fills the tabs and loads the first one, or shows a generic error with a retry
 * that repeats the last term. It may also show a no-results hint. `clearData` empties the tabs and
 * the stack the same way.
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
import com.android.zero.common.views.GenericErrorView
import com.android.zero.feed.domain.data.CurrentLocationStore
import app.databinding.AbstractTabsBinding
import app.utils.hide
import app.utils.show

class SearchItemTabFragment : BaseFragment() {
  /**
   * Set only by `search`. The retry action and the no-results check read it, and while it is null
   * neither acts.
   */
  var lastSearchedString: String? = null

  companion object {
    fun getInstance(): SearchItemTabFragment {
      return SearchItemTabFragment()
    }
  }

  private lateinit var binding: AbstractTabsBinding

  /**
   * The same instance is given to `TabsAdapter`, so it is changed in place and followed by
   * `notifyDataSetChanged`.
   */
  private val list = arrayListOf<Tab>()
  private lateinit var tabAdapter: TabsAdapter
  private lateinit var mViewModel: SearchItemListingViewModel
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = inflate(inflater, R.layout.fragment_search_item_tab, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initUI()
    initialiseViewModel()
    initialiseObserver()
  }

  private fun initUI() {
    tabAdapter = TabsAdapter(
      list, this,
      object : TabsAdapter.OnCategoryClicked {
        override fun OnClicked(data: Tab) {
          binding.noResults.hide()
          // On the back stack like loadFirstSection's entry, so the pop loops in the observer
          // and clearData remove this result too.
          childFragmentManager.beginTransaction()
            .replace(
              binding.flContainer.id,
              SearchItemFragment.getInstance(
                data.contentList,
                data.url,
                data.next
              )
            )
            .addToBackStack("search-result")
            .commit()
        }
      }
    )
    binding.rvTabs.setAdapter(tabAdapter)
    binding.noResults.hide()
  }

  private fun initialiseObserver() {
    mViewModel.response.observe(
      viewLifecycleOwner,
      Observer { model ->
        Log.d("TAG", "onChanged: $model")
        var backStackCount: Int = childFragmentManager.getBackStackEntryCount()
        // Each `popBackStack` call is queued and pops one entry. They run in order ahead of the
        // replace that `loadFirstSection` queues later, so earlier results leave and the new first
        // tab ends up alone on the stack.
        for (i in 0 until backStackCount) {
          childFragmentManager.popBackStack()
        }
        var dataMatched = false
        // Non-null tabs count as data even when the list is empty. In that case the list is
        // cleared, nothing is loaded, and the container stays visible.
        if (model?.data?.tabs !== null) {
          dataMatched = true

          binding.genericErrorView.reset(null)
          binding.flContainer.show()
          binding.noResults.hide()
          list.clear()
          list.addAll(model?.data?.tabs!!)
          if (list.size > 0) {
            // Marks the first tab so the strip shows it as chosen, matching the content
            // `loadFirstSection` puts in the container.
            list.get(0).isSelected = true
          }
          loadFirstSection()
          tabAdapter.notifyDataSetChanged()
        }
        // Reached when the model, its data or its tabs are null. The list is emptied and the
        // container hidden behind the error view.
        if (!dataMatched) {
          list.clear()
          tabAdapter.notifyDataSetChanged()
          binding.noResults.hide()
          binding.genericErrorView.setVisible(
            GenericErrorView
              .createArguments(
                requireContext().getString(R.string.check_internet),
                requireContext().getString(R.string.unable_to_connect_computer),
                requireContext().getString(R.string.try_again),
                onClick = {
                  lastSearchedString?.let {
                    // Going through `search` rather than `loadURL` keeps `lastSearchedString` as
                    // the retried term.
                    search(it)
                  }
                },
              ),
          )
          binding.flContainer.hide()
        }

        // Show the no-results hint when there are no tabs, or the first tab has neither content nor a next page
        if (lastSearchedString != null && !lastSearchedString.isNullOrBlank() && (model?.data !== null && (model?.data?.tabs.isNullOrEmpty() || (model?.data?.tabs?.get(0)?.contentList.isNullOrEmpty() && model?.data?.tabs?.get(0)?.next.isNullOrBlank())))) {
          binding.noResults.show()
          eventTracker.logAction("no_search", lastSearchedString)
        }
      }
    )
  }

  private fun initialiseViewModel() {
    mViewModel = ViewModelProvider(this).get(SearchItemListingViewModel::class.java)
  }

  override fun getFragmentName(): String =
    SearchItemTabFragment::class.java.simpleName

  /**
   * Loads first index topic to the view
   */
  private fun loadFirstSection() {
    // Only the first tab is loaded here. With an empty list the container is left as the earlier
    // pops leave it.
    if (list.size > 0) {
      childFragmentManager.beginTransaction().replace(
        binding.flContainer.id,
        SearchItemFragment.getInstance(
          list[0].contentList,
          list[0].url,
          list[0].next
        )
      ).addToBackStack("search-result").commit()
    }
  }

  /**
   * Needs the view created, since `binding` and `tabAdapter` are lateinit. A search already under
   * way can still post a result afterwards, which the observer then shows.
   */
  fun clearData() {
    list.clear()
    binding.noResults.hide()
    tabAdapter.notifyDataSetChanged()
    var backStackCount: Int = childFragmentManager.getBackStackEntryCount()
    for (i in 0 until backStackCount) {
      childFragmentManager.popBackStack()
    }
  }

  /**
   * Fetches like `search` but leaves `lastSearchedString` unchanged, so retry and the no-results
   * hint still use the previous term.
   */
  fun loadURL(searchWord: String) {

    mViewModel.getSearch(
      searchWord,
      "${CurrentLocationStore.currentLocationData?.currentLatLng?.latitude ?: 0},${
        CurrentLocationStore.currentLocationData?.currentLatLng?.longitude ?: 0
      }"
    )
  }

  fun search(searchWord: String) {
    // Recorded before the request so the observer's no-results check and the retry both see this
    // term.
    lastSearchedString = searchWord
    mViewModel.getSearch(
      searchWord,
      "${CurrentLocationStore.currentLocationData?.currentLatLng?.latitude ?: 0},${
        CurrentLocationStore.currentLocationData?.currentLatLng?.longitude ?: 0
      }"
    )
  }
}
