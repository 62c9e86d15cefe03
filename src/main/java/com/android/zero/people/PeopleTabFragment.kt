/*
 * Hosts the people list: onCreateView inflates the data-binding layout, then onViewCreated hides
 * the search controls when isInitial is set, starts loading, attaches a PeopleListAdapter over
 * items and results, and wires the search field, the back button and the view model's users
 * LiveData. The binding has to exist before onViewCreated reads it, and the fragment lifecycle
 * calls onCreateView first. Loading runs in the view model's scope rather than the view's, so it
 * continues across view recreation.
 */
package com.android.zero.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.callcall.ui.DispatchObserver
import com.android.zero.people.viewModel.PeopleTabViewModel
import com.android.zero.people.viewModel.LoadDataCoroutine
import app.databinding.SearchFriendsBaseBinding
import kotlinx.coroutines.launch
import app.people.near.EmptyFilterListener
import app.people.near.SearchTextWatcher
import app.contacts.ui.PeopleListAdapter
import app.feed.ui.ClickHandler

class PeopleTabFragment(
    @JvmField val isInitial: Boolean = false,
    @JvmField val listener: Callback? = null,
) : BaseFragment() {

    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchFriendsBaseBinding
    lateinit var adapter: PeopleListAdapter

    /**
     * Scoped to this fragment by ViewModelProvider(this) and created on first access, which is the
     * loadData call in onViewCreated.
     */
    val viewModel: PeopleTabViewModel by lazy {
        ViewModelProvider(this).get(PeopleTabViewModel::class.java)
    }

    @JvmField val items = ArrayList<Any>()
    @JvmField val results = ArrayList<Any>()

    fun loadData(isInitial: Boolean) {
        // Launched in viewModelScope, not the view's lifecycle, so the load is cancelled only when
        // the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.LoadDataCoroutine(isInitial)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_people_tab,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun getFragmentName(): String {
        return "PeopleTabFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both branches load with the same value as isInitial; true also hides the search input
        // and divider and blanks the heading.
        isInitial.let {
            if(it) {
                binding.searchInput.visibility = View.GONE
                binding.tabDivider.visibility = View.GONE
                binding.headingText.text = ""
                loadData(true)
            } else
                loadData(false)


            adapter = PeopleListAdapter(items, results, EmptyFilterListener())
            binding.friendList.adapter = adapter
            val searchTextWatcher = SearchTextWatcher(this)

            binding.searchInput.addTextChangedListener(searchTextWatcher)

            binding.backButton.setOnClickListener(
                ClickHandler(this, 1))

            // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
            // so no update reaches a stale binding.
            viewModel.users.observe(
                viewLifecycleOwner,
                DispatchObserver(this, 2)
            )
        }
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }


    interface Callback {
        fun onAction()

        fun onDismiss()
    }
}
