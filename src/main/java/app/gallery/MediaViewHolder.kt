/*
 * Base RecyclerView holder that binds one media item into a square cell. The caller passes in the
 * thumbnail and the optional indicator. bind sizes the thumbnail, loads the item's file through
 * Glide, mirrors the selection flag and sends clicks to the listener.
 */
package app.gallery

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.beltelio.uwmediapicker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.File
import gallery.listener.MediaSelectionListener
import gallery.model.MediaItem2

open class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        internal const val TYPE_BASE = 0
    }

    open fun bind(
        mediaItem: MediaItem2,
        mediaItemWidth: Int,
        itemSelectionListener: MediaSelectionListener?,
        mediaItemThumbnail: ImageView,
        selectedMediaIndicator: ImageView?,
    ) {
        // Set width and height equally, so that media items appears like a square
        mediaItemThumbnail.layoutParams.height = mediaItemWidth
        mediaItemThumbnail.layoutParams.width = mediaItemWidth

        // override makes the image decode at the cell size, for example 300×300 for a width of
        // 300. The colour placeholder shows until the load finishes.
        Glide.with(itemView)
            .load(mediaItem.mediaPath?.let { File(it) })
            .apply(
                RequestOptions()
                    .override(mediaItemWidth, mediaItemWidth)
                    .centerCrop().placeholder(
                        ColorDrawable(
                            ContextCompat.getColor(
                                this.itemView.context,
                                R.color.colorUwMediaPickerImagePlaceHolder
                            )
                        )
                    )
            )
            .into(mediaItemThumbnail)

        // A holder without an indicator skips this step.
        selectedMediaIndicator?.isActivated = mediaItem.selected

        // adapterPosition is read at click time, so it reflects moves made after binding. It is
        // NO_POSITION once the item has been removed.
        itemView.setOnClickListener { itemSelectionListener?.onMediaSelected(adapterPosition) }
    }
}
