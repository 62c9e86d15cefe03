/*
 * Bitmap helpers that load a drawable resource as a bitmap and resize it, draw one bitmap over
 * another on a coloured background, and forward a message to Unity by reflection. loadScaledBitmap
 * feeds its result into scaleBitmap; the other functions stand alone.
 */
package app.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.util.Log

/**
 * When decodeResource returns null, falls back to the Drawable: it uses a BitmapDrawable's own
 * bitmap, or else draws the drawable onto a new ARGB_8888 bitmap of its intrinsic size. A decoded
 * bitmap is copied as mutable. resources must be non-null on the fallback path.
 */
fun loadScaledBitmap(imageId: Int, width: Int, height: Int, resources: Resources?): Bitmap? {
    var bm = BitmapFactory.decodeResource(resources, imageId)
    if (bm == null) {

        @Suppress("DEPRECATION")
        val drawable = resources!!.getDrawable(
            imageId,
            null
        )
        if (drawable is BitmapDrawable) {
            bm = drawable.bitmap
        } else {
            bm =
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            val canvas = Canvas(bm)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
    } else {
        bm = bm.copy(bm.config!!, true)
    }
    return scaleBitmap(bm, width, height)
}

fun scaleBitmap(orgImage: Bitmap?, newWidth: Int, newHeight: Int): Bitmap? {
    if (orgImage == null) return null
    val width = orgImage.width
    val height = orgImage.height
    // Each scale factor is target over source, so 400x200 scaled to 200x200 gives 0.5 and 1.0 and
    // the aspect ratio is not kept. filter false means no smoothing, and any createBitmap
    // exception yields null.
    val scaleWidth = (newWidth.toFloat()) / width
    val scaleHeight = (newHeight.toFloat()) / height
    // CREATE A MATRIX FOR THE MANIPULATION
    val matrix = Matrix()
    // RESIZE THE BIT MAP
    matrix.postScale(scaleWidth, scaleHeight)

    return try {
        Bitmap.createBitmap(
            orgImage,
            0,
            0,
            width,
            height,
            matrix,
            false
        )
    } catch (e: Exception) {
        null
    }
}

fun overlayBitmap(
    bottomImage: Bitmap,
    topImage: Bitmap,
    x: Float,
    y: Float,
    offset: Float,
    strokeColor: Int
): Bitmap {
    val bitmap = Bitmap.createBitmap(
        bottomImage.width,
        bottomImage.height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The fill shows through wherever the bottom image is transparent. The top image lands at (x,
    // y + offset), and anything outside the bottom image's bounds is clipped.
    canvas.drawColor(strokeColor)
    canvas.drawBitmap(bottomImage, 0f, 0f, null)
    canvas.drawBitmap(topImage, x, y + offset, null)
    return bitmap
}

/**
 * The class is resolved once by name and cached for the process, but the method is looked up on
 * every call. UnitySendMessage is invoked as a static method. Any failure, including the class
 * being absent, is logged rather than thrown.
 */
lateinit var unityPlayer: Class<*>
fun sendUnityMessage(gameObject: String, methodName: String, message: String) {
    try {
        if (!::unityPlayer.isInitialized) {
            unityPlayer = Class.forName(
                "com.unity3d.player.UnityPlayer")
        }
        unityPlayer.getMethod(
            "UnitySendMessage",
            String::class.java,
            String::class.java,
            String::class.java
        ).invoke(unityPlayer, gameObject, methodName, message)
    } catch (e: Exception) {
        Log.e("d1.c", "Failed to send message to Unity", e)
    }
}
