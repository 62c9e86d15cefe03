/*
 * Shows the user's contacts as a vertical list loaded from the contacts endpoint, with
 * pull-to-refresh and a button that opens a share dialog. onCreateView inflates the layout and
 * keeps the binding. onViewCreated then uses that binding to set up the list, the refresh handling
 * and the button style before it starts the first load. The first load and every refresh both
 * clear the list and then request the same path with a count of 30.
 */
package contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import v4.AppContextHolder
import app.base.BaseActivity
import com.android.zero.R
import app.databinding.RefreshListBinding
import app.base.BaseFragment
import share.ShareDialogFragment
import app.utils.createBackground
import app.utils.dpToPx

class ContactsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; any use before that throws.
     */
    lateinit var binding: RefreshListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Vertical list with item prefetching
        val recyclerView = binding.list.recyclerView
        val manager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        manager.isItemPrefetchEnabled = true
        manager.initialPrefetchItemCount = 6
        recyclerView.layoutManager = manager

        binding.refreshLayout.setOnRefreshListener {
            binding.list.setEmpty()
            binding.list.loadFeed("/v1/link/getMyContacts?count=30")
        }

        // Set on click listener
        binding.container.setOnClickListener(this)
        // The 8 dp value is converted to pixels before it is passed, so the result scales with
        // screen density.
        binding.container.background = createBackground(
            R.color.callcall_primary_color,
            dpToPx(8.0f),
            context = requireContext(),
        )

        // Load the first page of contacts
        binding.list.setEmpty()
        binding.list.loadFeed("/v1/link/getMyContacts?count=30")

    }

    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.container.id -> {
                // The dialog is shown on the activity's fragment manager, reached through the
                // app-wide activity context, which must be a BaseActivity or the cast throws.
                val dialog = ShareDialogFragment()
                dialog.show((AppContextHolder.activityContext as BaseActivity).supportFragmentManager,"")
            }
        }
    }

    override fun getFragmentName(): String {
        return "ContactsFragment"
    }
}
