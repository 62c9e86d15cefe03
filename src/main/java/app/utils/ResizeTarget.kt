/*
 * A Glide target that scales each loaded bitmap to 40 by 40 pixels. It hands the result to the
 * callback, or null when scaling throws.
 */
package app.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ResizeTarget(val onResource: (Bitmap?) -> Unit) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val width = resource.width
        val height = resource.height
        val size = 40f
        // Scale the loaded bitmap down to 40x40; null is passed on when scaling fails
        val matrix = Matrix()
        // Each axis gets its own factor, so a 200x100 bitmap is scaled by 0.2 and 0.4 and its
        // aspect ratio is not kept.
        matrix.postScale(size / width, size / height)
        var resized: Bitmap? = null
        try {
            resized = Bitmap.createBitmap(resource, 0, 0, width, height, matrix, false)
        } catch (e: Exception) {
        }
        onResource.invoke(resized)
    }
    /**
     * No reference to the resource is kept, so clearing has nothing to release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
