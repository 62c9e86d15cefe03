/*
 * Shows a list of local media file paths as thumbnails in a RecyclerView. Each row gets a
 * MediaViewHolder carrying the delete and media callbacks. Binding guesses the MIME type from the
 * path to show or hide the play icon, loads the file with Glide, and attaches delete, item and
 * play listeners tied to that path and position. mList is public and read live, so the item count
 * follows its current size.
 */
package app.media.upload

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractMediaItemBinding
import app.media.ui.MultiViewClickListener
import app.utils.setClickListener
import com.android.zero.R
import com.bumptech.glide.Glide
import ui.holder.MediaItemClickListener
import ui.holder.MediaPlayClickListener
import ui.holder.MediaViewHolder
import java.io.File

class MediaUploadAdapter(
    private val context: Context,
    @JvmField val mList: ArrayList<String>,
    private val onDeleteClick: (type: String) -> Unit,
    private val onMediaClick: (filepath: String, video: Boolean, position: Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // create new views
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        // Inflated without attaching to parent, because RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<AbstractMediaItemBinding>(
            LayoutInflater.from(context),
            R.layout.item_upload_media,
            parent,
            false
        )
        return MediaViewHolder(context, binding, onDeleteClick, onMediaClick)
    }

    // binds the list items to a view holder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only returns MediaViewHolder.
        val viewHolder = holder as MediaViewHolder

        val path = mList[position]
        // The substring starts at the first '.', so for "/a.b/c.mp4" it is ".b/c.mp4". A path with
        // no '.' yields an empty string.
        val fileSuffix = if (path.indexOf(".") >= 0) path.substring(path.indexOf(".")) else ""
        // Example: "/sdcard/clip.mp4" gives ".mp4", then extension "mp4" and MIME type
        // "video/mp4", so the play icon shows; an unknown extension gives type "".
        val extension = MimeTypeMap.getFileExtensionFromUrl(fileSuffix)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""

        // A type that is neither image nor video leaves playIcon as this recycled holder last had
        // it.
        if (type.startsWith("image")) {
            viewHolder.binding.playIcon.visibility = View.GONE
        } else if (type.startsWith("video")) {
            viewHolder.binding.playIcon.visibility = View.VISIBLE
        }
        Log.e("mimeType", type)

        val uriFrom = Uri.fromFile(File(mList[position]))
        // Glide loads the file URI asynchronously into this view, and a later load into the same
        // view replaces the earlier request.
        Glide.with(viewHolder.context).load(uriFrom).into(viewHolder.binding.imageDelete)
        viewHolder.binding.deleteItem.setClickListener(
            MultiViewClickListener(
                viewHolder,
                mList[position], 1
            )
        )

        // These listeners capture the position at bind time, so they report the old position if
        // mList changes without a rebind.
        viewHolder.binding.root.setClickListener(
            MediaItemClickListener(
                viewHolder,
                mList[position],
                position
            )
        )

        viewHolder.binding.playIcon.setClickListener(
            MediaPlayClickListener(
                viewHolder,
                mList[position],
                position
            )
        )

    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
