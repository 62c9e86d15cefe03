/*
 * RecyclerView holder that wraps a bound media item layout and carries its context and delete and
 * click callbacks for callers to invoke.
 */
package ui.holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractMediaItemBinding

class MediaViewHolder(
    val context: Context,
    val binding: AbstractMediaItemBinding,
    val deleteItemCallback: (position: String) -> Unit,
    val clickItemCallback: (
        path: String,
        isGallery: Boolean,
        position: Int
    ) -> Unit
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {


    companion object {
        /**
         * Constant view type 0, shared by every holder.
         */
        val viewType = 0
    }

}
