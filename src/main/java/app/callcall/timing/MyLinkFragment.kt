/*
 * Shows the user's own links in a vertical list loaded from "/v1/link/getMyLinks?count=30". The
 * list reloads on pull-to-refresh and whenever CallStateHolder reports that the links or a link's
 * status changed. binding is inflated in onCreateView, and both onViewCreated and onClick depend
 * on it being set first. Tapping the feed container opens LinkDetailFragment over the activity's
 * content with no link data.
 */
package app.callcall.timing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.databinding.RefreshRecyclerBinding
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.AppInstallChecker
import callstate.CallStateHolder
import com.android.zero.R
import app.base.BaseFragment
import v4.AppContextHolder

class MyLinkFragment: BaseFragment(), View.OnClickListener {

    lateinit var binding: RefreshRecyclerBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_link, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val feedView = binding.feedRV.recyclerView
        val layoutManager = LinearLayoutManager(feedView.context, LinearLayoutManager.VERTICAL, false)
        // Prefetch on, 6 items ahead, then the layout manager is set on the list.
        layoutManager.isItemPrefetchEnabled = true
        layoutManager.initialPrefetchItemCount = 6
        feedView.layoutManager = layoutManager

        // Every load is preceded by setEmpty, the same pair used by the refresh listener and by
        // both observers below.
        binding.feedRV.setEmpty()
        binding.feedRV.loadFeed("/v1/link/getMyLinks?count=30")


        binding.feedContainer.background = createBackground(R.color.callcall_primary_color, dpToPx(8f), context = requireContext())
        binding.feedRefreshLayout.setOnRefreshListener { // Reload data
            binding.feedRV.setEmpty()
            binding.feedRV.loadFeed("/v1/link/getMyLinks?count=30")
        }
        binding.feedContainer.setOnClickListener(this)

        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        CallStateHolder.linksChanged.observe(viewLifecycleOwner) {
            binding.feedRV.setEmpty()
            binding.feedRV.loadFeed("/v1/link/getMyLinks?count=30")
        }
        CallStateHolder.linkStatusChanged.observe(viewLifecycleOwner) {
            binding.feedRV.setEmpty()
            binding.feedRV.loadFeed("/v1/link/getMyLinks?count=30")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getFragmentName(): String =
        "MyLinkFragment"

    override fun onClick(v: View?) {
        if (v == binding.feedContainer) {
            // The activity held by AppContextHolder must be a BaseActivity, or this cast throws.
            val supportFragmentManager = (AppContextHolder.activityContext as BaseActivity).supportFragmentManager
            val linkFragment = LinkDetailFragment()
            val bundle = Bundle()
            // The "link_data" key is present but holds null here, unlike the item view, which
            // hands real link data to LinkDetailFragment.newInstance.
            bundle.putParcelable("link_data", null)
            linkFragment.arguments = bundle
            AppInstallChecker.addFragment(supportFragmentManager, linkFragment, android.R.id.content, true, false)
        }
    }
}
