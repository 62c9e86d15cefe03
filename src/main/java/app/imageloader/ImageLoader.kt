/*
 * Glide helper that loads a URL as a bitmap into an ImageView and reports the result to listeners.
 */
package app.imageloader

import android.graphics.Bitmap
import android.widget.ImageView
import app.base.ImageLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * Loads a bitmap URL into a view with Glide; [listener] sees the result, and [loadCallback], when
 * given, is told whether the load succeeded. Written from its caller, ImageSlidePageFragment.
 */
object ImageLoader {
    fun load(
        view: ImageView,
        url: String?,
        listener: RequestListener<Bitmap>,
        loadCallback: ((Boolean) -> Unit)? = null,
    ) {
        var request = Glide.with(view).asBitmap().load(url).listener(listener)
        // addListener keeps the listener set above, whereas a second listener call would replace
        // it, so both get called.
        if (loadCallback != null) request = request.addListener(ImageLoadListener(loadCallback))
        request.into(view)
    }
}
