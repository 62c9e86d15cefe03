/*
 * Reports a Glide bitmap load outcome to an optional callback: true when the image is ready and
 * false when loading fails.
 */
package app.base

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(private val csr: ((Boolean) -> Unit)?) : RequestListener<Bitmap> {
    override fun onResourceReady(
            resource: Bitmap?,
            model: Any?,
            target: Target<Bitmap>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
    ): Boolean {
        csr?.invoke(true)
        // Returning false lets Glide continue normally, delivering the bitmap to the target or
        // showing the error placeholder.
        return false
    }

    override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>?,
            isFirstResource: Boolean
    ): Boolean {
        csr?.invoke(false)
        return false
    }
}
