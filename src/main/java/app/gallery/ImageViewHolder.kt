package app.gallery

import android.view.View
import android.widget.ImageView
import com.beltelio.uwmediapicker.R

internal class ImageViewHolder(view: View) : MediaViewHolder(view) {
    /**
     * Either view is null if the inflated layout lacks its id; bind accepts only a nullable
     * indicator.
     */
    val thumbnail = view.findViewById<ImageView>(R.id.item_gallery_image_img_thumbnail)
    val selectedIndicator = view.findViewById<ImageView>(R.id.item_gallery_image_img_selected)
}
