package app.render.egl

import android.graphics.Bitmap
import android.opengl.GLES20
import app.render.egl.core.EglContextHolder
import app.render.egl.core.EglUtils
import app.render.egl.types.EGL_HEIGHT
import app.render.egl.types.EGL_WIDTH
import app.render.egl.types.EglSurface
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Captures pixels for a specified EGL surface from the OpenGL ES frame buffer, and copies
 * them into a Bitmap.
 *
 * A `RuntimeException` is thrown when the expected EGL context and surface are not current.
 */
abstract class PixelReadbackSource(context: EglContextHolder, surface: EglSurface) : PixelSource(
    context, surface
) {

    /** Captures the pixels on the current EglSurface and encodes them to a stream.  */
    fun encodeTo(stream: OutputStream, format: Bitmap.CompressFormat) {
        // glReadPixels reads from whatever surface is current, so any other surface would give the
        // wrong frame.
        if (!context.isCurrent(surface)) {
            throw RuntimeException("Expected EGL context/surface is not current")
        }
        var w = width
        var h = height
        if (w < 0) {
            w = context.querySurface(surface, EGL_WIDTH)
        }
        if (h < 0) {
            h = context.querySurface(surface, EGL_HEIGHT)
        }
        // RGBA uses four bytes per pixel, so a 640x480 surface needs 1,228,800 bytes.
        val size = w * h
        // note its RGBA
        val buf = ByteBuffer.allocateDirect(size * 4)
        buf.order(ByteOrder.LITTLE_ENDIAN)
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf)
        EglUtils.checkGlError("glReadPixels")
        // copyPixelsFromBuffer reads from the buffer's position, so it must start at byte zero.
        buf.rewind()
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bmp.copyPixelsFromBuffer(buf)
        bmp.compress(format, BITMAP_QUALITY, stream)
        // The bitmap exists only for encoding, so its pixel memory is released at once.
        bmp.recycle()
    }

    private companion object {

        /** Quality for bitmap encoding. Max is 100.  */
        private const val BITMAP_QUALITY = 90
    }
}
