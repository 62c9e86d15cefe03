/*
 * Reloads the user list when tab 0 or 1 is selected. It records the current tab, clears that tab's
 * query and the shown items, and fetches users from that tab's URL. If the tab's count is positive
 * and its instruction is not empty, the instruction becomes the title. Any other position, or a
 * null tab, does nothing.
 */
package feed.ui

import feed.ui.JsonUtils as UserListFragment
import android.util.Log
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import feed.viewmodel.coroutines.likeReactionUsersFetcher

class ReactionTabListener(private val fragment: UserListFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (tab?.position) {
            0 -> {
                fragment.currentTab = 0
                fragment.firstTabQuery = ""
                fragment.items.clear()
                fragment.adapter.notifyDataSetChanged()
                // firstTabUrl must be non-null here, or the !! throws a NullPointerException when
                // the tab is selected.
                fragment.viewModel.getReactionUserList(fragment.userListArguments.firstTabUrl!!)

                if (fragment.userListArguments.firstTabCount > 0) {
                    if (!fragment.userListArguments.firstTabInstruction.isNullOrEmpty()) {
                        fragment.binding.titleText.text = fragment.userListArguments.firstTabInstruction
                    }
                }
            }
            1 -> {
                fragment.currentTab = 1
                fragment.secondTabQuery = ""
                fragment.items.clear()
                fragment.adapter.notifyDataSetChanged()

                val secondTabUrl = fragment.userListArguments.secondTabUrl!!

                // The second tab fetches through likeReactionUsersFetcher in a new CoroutineScope
                // on Dispatchers.IO. The URL is read before launching.
                CoroutineScope(Dispatchers.IO).launch { fragment.viewModel.likeReactionUsersFetcher(secondTabUrl) }

                if (fragment.userListArguments.secondTabCount > 0) {
                    if (!fragment.userListArguments.secondTabInstruction.isNullOrEmpty()) {
                        fragment.binding.titleText.text = fragment.userListArguments.secondTabInstruction
                    }
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        Log.d("TAG", "onTabUnselected: ")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // no-op
    }
}
