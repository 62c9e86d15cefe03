package app.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beltelio.uwmediapicker.R

internal class VideoViewHolder(view: View) : MediaViewHolder(view) {
    /**
     * Duration and size views are extra to the image holder; like the thumbnail, each must be in
     * the layout; only the indicator may be null.
     */
    val thumbnail = view.findViewById<ImageView>(R.id.item_gallery_video_img_thumbnail)!!
    val selectedIndicator = view.findViewById<ImageView>(R.id.item_gallery_video_img_selected)
    val txtDuration = view.findViewById<TextView>(R.id.item_gallery_video_tv_video_duration)!!
    val txtSize = view.findViewById<TextView>(R.id.item_gallery_video_tv_video_size)!!
}
