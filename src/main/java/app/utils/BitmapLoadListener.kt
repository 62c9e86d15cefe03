/*
 * A Glide request listener for bitmap loads that reports each failure by calling the given
 * callback with a null bitmap.
 */
package app.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

class BitmapLoadListener(val onLoadFailed: (Bitmap?) -> Unit) : RequestListener<Bitmap> {
    override fun onResourceReady(resource: Bitmap?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide deliver the bitmap to its target as usual; a successful load
        // never calls the callback.
        return false
    }
    override fun onLoadFailed(e: GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        onLoadFailed.invoke(null)
        return false
    }
}
