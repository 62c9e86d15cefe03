package app.render.egl

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import app.render.egl.core.EglContextHolder
import app.render.egl.core.EglUtils
import app.render.egl.types.EGL_NONE
import app.render.egl.types.EGL_NO_SURFACE
import app.render.egl.types.EglSurface

/**
 * Encodes pixels from an EGL window surface.
 */
open class WindowPixelSource(context: EglContextHolder, texture: SurfaceTexture) :
    PixelReadbackSource(context, createWindowSurface(context, texture)) {
    /**
     * This is called in the superclass constructor argument, so the surface exists before
     * PixelSource stores it.
     */
    private companion object {

        /** Creates an EGL window surface using the provided SurfaceTexture as the window.  */
        fun createWindowSurface(context: EglContextHolder, texture: SurfaceTexture): EglSurface {
            // Create a window surface, and attach it to the Surface we received.
            val surfaceAttribs = intArrayOf(EGL_NONE)
            // EGL_NONE alone means no extra attributes. A null context.config throws here.
            val surface = EglSurface(
                EGL14.eglCreateWindowSurface(
                    context.display.handle,
                    context.config!!.handle,
                    texture,
                    surfaceAttribs,
                    0
                )
            )
            EglUtils.checkEglError("eglCreateWindowSurface")
            // A call that reports no error can still return no surface, so that case also fails.
            if (surface === EGL_NO_SURFACE) {
                throw RuntimeException("surface was null")
            }
            return surface
        }
    }
}
