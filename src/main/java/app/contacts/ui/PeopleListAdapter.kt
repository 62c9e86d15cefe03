/*
 * Shows a mixed list of app users and synced phone contacts in a RecyclerView, using one row
 * layout for both. The adapter keeps a full list and a filtered list. Row count and binding read
 * only the filtered one, and ContactFilter replaces it and refreshes the view when a search runs.
 * Users get a connect button and a profile action, while contacts get an invite action.
 */
package app.contacts.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FollowItemBinding2
import app.feed.widget.NavigationClickListener
import app.utils.createBackground
import app.utils.dpToPx
import app.utils.hide
import app.utils.pxToDp
import app.utils.show
import com.android.zero.R
import com.android.zero.feed.data.models.User
import com.android.zero.onboard.models.SyncContactData
import feed.ui.ActionClickListener
import v4.AppContextHolder

/**
 * list is the source ContactFilter searches, while filterList is what rows are built from, so it
 * must start out holding the items to display.
 */
class PeopleListAdapter (
    val list: ArrayList<Any>,
    var filterList: ArrayList<Any>,
    private val listener: ContactSelectionListener?
) :
    RecyclerView.Adapter<PeopleListAdapter.PeopleViewHolder>(), Filterable {
    interface ContactSelectionListener {
    }

    override fun getFilter(): Filter {
        // A new filter is made on each call and holds this adapter, so its results land in
        // filterList.
        return ContactFilter(this)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }

    class PeopleViewHolder(val binding: FollowItemBinding2) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {
        override fun onClick(view: View?) {
        }

        companion object{
            const val viewType = 0
        }
    }

    override fun onBindViewHolder(holder: PeopleViewHolder, position: Int) {
        val item = filterList[position]
        // Holders are recycled, so the row click listener left by an earlier item is cleared
        // before the new one is set.
        holder.binding.rootLayout.setOnClickListener(null)
        when (item) {
            is User -> {
                holder.binding.userImage.bindUser(item, 18, true)
                holder.binding.handleText.text = item.name
                //make follow available
                holder.binding.connectButton.apply {
                    show(this)
                    hide(holder.binding.tvOperationBtn)
                }.bind(item, true, true, false)
                holder.binding.rootLayout.setOnClickListener(NavigationClickListener(item, 2))
                //shows is user has already followed
                if(item.followed == true){
                    show(holder.binding.tvOperationBtn)
                    holder.binding.tvOperationBtn.text = AppContextHolder.activityContext.getString(R.string.check_profile)
                }
            }
            is SyncContactData -> {
                holder.binding.handleText.text = item.name
                holder.binding.userImage.bind(null, item?.initials, dpToPx(55f), R.drawable.dummy_profile, fontSize = 18f)
                //update ui to show invite
                holder.binding.connectButton.apply {
                    hide(this)
                    show(holder.binding.tvOperationBtn)
                }
                holder.binding.tvOperationBtn.text =
                    holder.binding.tvOperationBtn.context.getString(R.string.invite)
                //when click is given for invite
                holder.binding.rootLayout.setOnClickListener(ActionClickListener(item, 2))
                // Contact rows also drop any click listener on the name text that a recycled
                // holder may carry.
                holder.binding.handleText.setOnClickListener(null)
            }
        }
        // The same outlined background is applied to the operation button whatever the item type.
        holder.binding.tvOperationBtn.background = createBackground(0, radius = pxToDp(150f), strokeWidth = pxToDp(6f), strokeColorRes = R.color.orange_text_color, context = AppContextHolder.activityContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType is not overridden, so RecyclerView passes 0; both branches inflate the
        // same layout anyway.
        return when(viewType){
            PeopleViewHolder.viewType -> {
                val binding: FollowItemBinding2 = FollowItemBinding2.inflate(inflater, parent, false)
                PeopleViewHolder(binding)
            }
            else -> {
                val binding: FollowItemBinding2 = FollowItemBinding2.inflate(inflater, parent, false)
                PeopleViewHolder(binding)
            }
        }
    }
}
