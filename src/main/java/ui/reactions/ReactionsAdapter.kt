/*
 * Lists users in a RecyclerView with one row per entry of users. Each row shows the name, the
 * avatar, a line with the location and an optional highlighted profession, and a connect control.
 * Taps on the avatar or the details area go through DispatchingClickListener2, which is given the
 * adapter and the user. For blocked users, binding registers a forever observer on
 * ProfileUpdateViewModel.errorEvents and stores it in the holder's observer field, so a later
 * rebind or a detach can unregister it.
 */
package ui.reactions

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.android.zero.feed.data.models.User
import com.android.zero.profile.ProfileUpdateViewModel
import app.databinding.FollowItemBinding
import app.callcall.timing.DispatchingClickListener2
import app.utils.hide
import app.utils.show

/**
 * Rows read users by index, so changes to this list must be reported to the adapter before the
 * next layout.
 */
class ReactionsAdapter(
    val users: ArrayList<User>,val listener: ItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ItemListener {
        fun onSelected(userId: String?)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is one view type, so every holder is a UserViewHolder; the casts in
        // onBindViewHolder and onViewDetachedFromWindow depend on this.
        return UserViewHolder(FollowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }



    inner class UserViewHolder(val binding: FollowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Stays null until a blocked user is bound to this holder; it then keeps that observer so
         * it can be removed later.
         */
        var observer: Observer<String>? = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UserViewHolder).apply {
            val user = users[position]
            // The name is trimmed and its newlines are removed; a null name shows as empty text.
            binding.tvProfileName.text = user.name?.trim()?.replace("\n", "").orEmpty()
            binding.ivUserImage.bindUser(
                user,
                imageSize = 45
            )
            // When displayLocation is present it fills the line and the view is shown. When it is
            // absent the line is cleared and hidden.
            user.location?.displayLocation?.let {
                binding.tvPostTime.text = it
                binding.tvPostTime.show()
            } ?: run {
                binding.tvPostTime.text = ""
                binding.tvPostTime.hide()
            }
            // The profession is appended after the location; the view is shown again for it when
            // the location hid it just above.
            if (!user.profession?.trim().isNullOrEmpty()) {
                binding.tvPostTime.append(" ")
                binding.tvPostTime.show()
                // The profession is made non-null before being placed into the HTML
                // string.
                binding.tvPostTime.append(Html.fromHtml(" \u2022 <font color=#FFA370><b>" + user.profession.orEmpty() + "</font></b>"))
            }
            // Both areas get the same arguments, so a tap on either one dispatches the same event
            // for this user.
            binding.ivUserImage.setOnClickListener(DispatchingClickListener2(this@ReactionsAdapter, user, 3))
            binding.userDetails.setOnClickListener(DispatchingClickListener2(this@ReactionsAdapter, user, 3))
            (binding.connectButton as com.android.zero.follow_connect.FollowCustomView).bind(user,true,true, false);
            // Before a new observer is stored, any observer this holder already has is
            // unregistered, so one holder never leaves two observers registered.
            if (user.isBlocked) {
                observer?.let { ProfileUpdateViewModel.errorEvents.removeObserver(it) }
                observer = UserObserver(user, this@ReactionsAdapter)
                // observeForever is not bound to any lifecycle, so this observer keeps receiving
                // events until removeObserver is called.
                ProfileUpdateViewModel.errorEvents.observeForever(observer!!)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // This cast needs every holder to come from onCreateViewHolder.
        val gHolder = holder as UserViewHolder
        super.onViewDetachedFromWindow(holder)
        // Only the most recent observer for this holder is registered; a rebind removes the
        // earlier one before replacing it.
        if (gHolder.observer != null) ProfileUpdateViewModel.errorEvents.removeObserver(gHolder.observer!!)
    }
}
