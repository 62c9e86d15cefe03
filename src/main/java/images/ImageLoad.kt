/*
 * A null or empty url is reported as false and starts no load, so the view keeps any image it
 * already had.
 */
package images

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [url] into this view; [visibilityAction] is told whether there is an image to show.
 * Written from its caller, GenericWidgetView.
 */
fun ImageView.load(url: String?, visibilityAction: ((Boolean) -> Unit)? = null) {
    visibilityAction?.invoke(!url.isNullOrEmpty())
    if (!url.isNullOrEmpty()) Glide.with(this).load(url).into(this)
}
