/*
 * Holds the cover, name and count views for one bucket row. Each lookup uses !!, so a layout that
 * lacks any of these ids throws when the holder is built.
 */
package app.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltelio.uwmediapicker.R

internal class BucketViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        internal const val TYPE_BUCKET = 0
    }

    val imgCover = view.findViewById<ImageView>(R.id.item_gallery_media_bucket_img_thumbnail)!!
    val txtName = view.findViewById<TextView>(R.id.item_gallery_media_bucket_tv_name)!!
    val txtCount = view.findViewById<TextView>(R.id.item_gallery_media_bucket_tv_media_count)!!
}
