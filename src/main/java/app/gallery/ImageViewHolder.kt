package app.gallery

import android.view.View
import android.widget.ImageView
import com.beltelio.uwmediapicker.R

internal class ImageViewHolder(view: View) : MediaViewHolder(view) {
    /**
     * A missing thumbnail id throws here; a missing indicator stays null, which bind accepts.
     */
    val thumbnail = view.findViewById<ImageView>(R.id.item_gallery_image_img_thumbnail)!!
    val selectedIndicator = view.findViewById<ImageView>(R.id.item_gallery_image_img_selected)
}
