/*
 * Builds Glide request options from only the arguments that are set, so the defaults add nothing.
 * For example, width 300 with height 0 sets no override and Glide sizes to the view; only when
 * both are positive is the decode size fixed. Glide.with(this) ties the request to the host of
 * this view.
 */
package imageloader

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

/**
 * Loads data (a URL/path or a drawable id) into this view with Glide. A placeholder id of 0, a
 * null transformation or a zero size each leave that option unset.
 */
fun ImageView.loadImage(
    data: Any?,
    placeholderResId: Int = 0,
    transformation: Transformation<Bitmap>? = null,
    height: Int = 0,
    width: Int = 0
) {
    var options = RequestOptions()
    if (placeholderResId != 0) options = options.placeholder(placeholderResId)
    if (transformation != null) options = options.transform(transformation)
    if (width > 0 && height > 0) options = options.override(width, height)
    Glide.with(this).load(data).apply(options).into(this)
}
