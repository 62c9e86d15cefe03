/*
 * Fragment that shows users in a list with up to two tabs, configured by a UserListArgument passed
 * in under the "pg_args" key. onCreateView inflates the layout and reads the arguments.
 * onViewCreated starts the first-tab request and observes two LiveData streams: one appends users
 * and the other replaces them. It also hands this fragment to the tab, scroll and bottom-sheet
 * listeners. Every change to the shared items list is followed by notifyDataSetChanged, because
 * the adapter reads that same list.
 */
package feed.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.FeedPostBinding
import app.base.BaseFragment
import com.android.zero.R
import com.android.zero.feed.data.models.User
import com.android.zero.feed.domain.data.UserListArgument
import com.android.zero.feed.presentation.viewmodel.ReactionInfoViewModel
import com.android.zero.profile.ProfileUpdateViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.reactions.ReactionsAdapter

/**
 * Displays lists of users, such as a post's reactions, in up to two tabs
 * described by a [UserListArgument].
 */

class JsonUtils : BaseFragment() {

    private var title = ""
    private var subtitle = ""
    private var firstTabLabel = ""
    private var secondTabLabel = ""
    var currentTab = DEFAULT_TAB
    var firstTabQuery = ""
    var secondTabQuery = ""
    var lastFirstQuery = ""
    var lastSecondQuery = ""

    companion object {
        private const val DEFAULT_TAB = 0
        fun newInstance(params: UserListArgument): JsonUtils {
            return JsonUtils().apply {
                // The key must match the one read in onCreateView, so build instances through this
                // factory.
                arguments = Bundle().apply { putParcelable("pg_args", params) }
            }
        }
    }

    lateinit var binding: FeedPostBinding
    lateinit var userListArguments: UserListArgument
    lateinit var adapter: ReactionsAdapter
    val items = ArrayList<User>()
    /**
     * This is recomputed on each access, and only users whose isAnon is exactly true count, so a
     * null isAnon is treated as not anonymous.
     */
    val guestUsers get() = items.filter { it.isAnon == true }
    val searchHandler get() = this
    /**
     * The ViewModel is scoped to this fragment and created on first access, which happens in
     * onViewCreated.
     */
    val viewModel by lazy { ViewModelProvider(this).get(ReactionInfoViewModel::class.java) }

    override fun getFragmentName() = JsonUtils::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reaction_info, container, false)
        // This throws if the fragment was created without newInstance or without the "pg_args"
        // parcelable.
        userListArguments =
            arguments?.getParcelable<UserListArgument>("pg_args")!!
        return binding.coordinator
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // This throws if firstTabUrl is null. The request can start before the observers below are
        // attached, because LiveData hands its latest value to a new observer.
        viewModel.getReactionUserList(userListArguments.firstTabUrl!!)
        viewModel.reactionUsers.observe(viewLifecycleOwner, Observer { contacts->
            items.addAll(contacts.users.orEmpty())
            adapter.notifyDataSetChanged()
        })

        viewModel.likeReactionUsers.observe(viewLifecycleOwner, Observer {
            // The divider is hidden only when the list is non-empty; an empty result leaves it as
            // it was.
            if(it.users.orEmpty().size != 0){
                binding.divider.visibility = View.GONE
            }
            // Unlike the reactionUsers observer, this one replaces the whole list.
            items.clear()
            items.addAll(it.users.orEmpty())
            this.adapter.notifyDataSetChanged()
        })
        binding.subtitleText.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // This resets the shared updateEvents value to null every time the view is created.
        ProfileUpdateViewModel.updateEvents.value = null

        binding.tabLayout.addOnTabSelectedListener(ReactionTabListener(this))

        // The adapter wraps the same items list, so in-place changes appear after a notify call.
        // It is assigned here, before any observer can run, because LiveData delivers only once
        // the view lifecycle is started, after this method returns.
        adapter = ReactionsAdapter(items, ProfileNavigator(this@JsonUtils))
        binding.recyclerView.adapter = adapter
        // show the first tab's instruction when that tab has entries
        if (userListArguments.firstTabCount > 0){
            val noText: String? = userListArguments.firstTabInstruction
            noText?.let {
                if(it.isNotEmpty()){
                    binding.titleText.setText(it)
                }
            }

        }

        // if the tabs list is less than 2 then remove the other tab
        if (userListArguments.tabList.size < 2) {
            // The code reaches into the TabLayout's tab strip and hides child 1. The tab still
            // exists, so getTabAt(1) below still finds it.
            val tab = (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
            tab.visibility = View.GONE
        }
        binding.tabLayout.getTabAt(0)?.setText(userListArguments.firstTabString)
        binding.tabLayout.getTabAt(1)?.setText(userListArguments.secondTabString)

        binding.recyclerView.addOnScrollListener(UserListScrollListener(this))

        binding.divider.setOnClickListener {
            requireActivity().finish()
        }
        // clParent must be a direct child of a CoordinatorLayout with a BottomSheetBehavior,
        // otherwise from throws IllegalArgumentException.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.clParent)

        bottomSheetBehavior.setBottomSheetCallback(SheetSlideCallback(this))

    }

    // Query searches asked for by UserListScrollListener narrow the loaded users by name.
    fun searchFirstTab(query: String) = searchLoaded(query)
    fun searchSecondTab(query: String) = searchLoaded(query)
    private fun searchLoaded(query: String) {
        // Filtering is in place and cannot be undone without reloading. For example, with Anna and
        // Ben loaded, the query "an" keeps only Anna. An empty query keeps every user with a
        // non-null name, and users with a null name are always dropped.
        items.retainAll { it.name?.contains(query, ignoreCase = true) == true }
        adapter.notifyDataSetChanged()
    }

    fun onTabChanged(selected: Int) {
        // The list is cleared only when the given index differs from the currently selected tab.
        // An equal index changes nothing.
        if (binding.tabLayout.selectedTabPosition != selected) {
            items.clear()
            adapter.notifyDataSetChanged()
        }
    }
}
